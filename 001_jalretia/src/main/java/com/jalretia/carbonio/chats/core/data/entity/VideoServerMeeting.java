/*
 * JPA entity for one row of the CHATS.VIDEOSERVER_MEETING table, keyed by meeting id and holding
 * the server, connection, audio/video handle and audio/video room ids, plus the meeting's
 * sessions. Instances start empty from create() and are filled through chained setters that each
 * return this. equals and hashCode both use every field, the session list included.
 */
package com.jalretia.carbonio.chats.core.data.entity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.List;
import java.util.Objects;

@Table(name = "VIDEOSERVER_MEETING", schema = "CHATS")
@Entity
public class VideoServerMeeting {

  /**
   * The primary key; like the other id columns, it is declared non-null and at most 64 characters,
   * so the database rejects longer or missing values when the row is persisted.
   */
  @Id
  @Column(name = "MEETING_ID", nullable = false, length = 64)
  private String meetingId;

  @Column(name = "SERVER_ID", nullable = false, length = 64)
  private String serverId;

  @Column(name = "CONNECTION_ID", nullable = false, length = 64)
  private String connectionId;

  @Column(name = "AUDIO_HANDLE_ID", nullable = false, length = 64)
  private String audioHandleId;

  @Column(name = "VIDEO_HANDLE_ID", nullable = false, length = 64)
  private String videoHandleId;

  @Column(name = "AUDIO_ROOM_ID", nullable = false, length = 64)
  private String audioRoomId;

  @Column(name = "VIDEO_ROOM_ID", nullable = false, length = 64)
  private String videoRoomId;

  /**
   * The VideoServerSession side owns the foreign key through its videoServerMeeting field. Cascade
   * ALL carries persist, merge and remove from the meeting to its sessions. LAZY defers loading
   * the list until it is first accessed.
   */
  @OneToMany(mappedBy = "videoServerMeeting", cascade = CascadeType.ALL, fetch = FetchType.LAZY)
  private List<VideoServerSession> videoServerSessions;

  /**
   * Returns an instance whose fields are all null; set the non-null columns before persisting.
   */
  public static VideoServerMeeting create() {
    return new VideoServerMeeting();
  }

  public String getMeetingId() {
    return meetingId;
  }

  /**
   * Each setter assigns one field and returns this, so the fields can be set in one chained call.
   */
  public VideoServerMeeting meetingId(final String meetingId) {
    this.meetingId = meetingId;
    return this;
  }

  public String getServerId() {
    return serverId;
  }

  public VideoServerMeeting serverId(final String serverId) {
    this.serverId = serverId;
    return this;
  }

  public String getConnectionId() {
    return connectionId;
  }

  public VideoServerMeeting connectionId(final String connectionId) {
    this.connectionId = connectionId;
    return this;
  }

  public String getAudioHandleId() {
    return audioHandleId;
  }

  public VideoServerMeeting audioHandleId(final String audioHandleId) {
    this.audioHandleId = audioHandleId;
    return this;
  }

  public String getVideoHandleId() {
    return videoHandleId;
  }

  public VideoServerMeeting videoHandleId(final String videoHandleId) {
    this.videoHandleId = videoHandleId;
    return this;
  }

  public String getAudioRoomId() {
    return audioRoomId;
  }

  public VideoServerMeeting audioRoomId(final String audioRoomId) {
    this.audioRoomId = audioRoomId;
    return this;
  }

  public String getVideoRoomId() {
    return videoRoomId;
  }

  public VideoServerMeeting videoRoomId(final String videoRoomId) {
    this.videoRoomId = videoRoomId;
    return this;
  }

  public List<VideoServerSession> getVideoServerSessions() {
    return videoServerSessions;
  }

  /**
   * The list is stored as given. Each session must also point back to this meeting, because the
   * session side maps the relation.
   */
  public VideoServerMeeting videoServerSessions(final List<VideoServerSession> videoServerSessions) {
    this.videoServerSessions = videoServerSessions;
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    // A null or foreign-typed argument fails the pattern match and yields false.
    if (!(o instanceof VideoServerMeeting that)) {
      return false;
    }
    // Comparing the session list reads the lazy collection, which may load it.
    return Objects.equals(getMeetingId(), that.getMeetingId()) && Objects.equals(getServerId(),
      that.getServerId()) && Objects.equals(getConnectionId(), that.getConnectionId())
      && Objects.equals(getAudioHandleId(), that.getAudioHandleId()) && Objects.equals(
      getVideoHandleId(), that.getVideoHandleId()) && Objects.equals(getAudioRoomId(),
      that.getAudioRoomId()) && Objects.equals(getVideoRoomId(), that.getVideoRoomId())
      && Objects.equals(getVideoServerSessions(), that.getVideoServerSessions());
  }

  @Override
  public int hashCode() {
    // The hash uses the same fields as equals, so it changes whenever a setter changes one of
    // them.
    return Objects.hash(getMeetingId(), getServerId(), getConnectionId(), getAudioHandleId(),
      getVideoHandleId(), getAudioRoomId(), getVideoRoomId(), getVideoServerSessions());
  }
}
