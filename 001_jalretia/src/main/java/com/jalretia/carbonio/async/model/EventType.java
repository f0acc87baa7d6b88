/*
 * Closed set of event kinds, each paired with the string used for it in JSON. That string is both
 * written and read through toString, and it matches the subtype names registered on DomainEvent.
 * fromString gives a separate lookup by constant name that reports failures as a bad request.
 */
package com.jalretia.carbonio.async.model;

import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModel;

import jakarta.ws.rs.BadRequestException;

/**
 * Type of event being published
 */

@ApiModel(description = "Type of event being published")

public enum EventType {

  /**
   * The argument is the wire value, which differs from the constant name. ROOM_CREATED travels as
   * "RoomCreated".
   */
  ROOM_CREATED("RoomCreated"),

  ROOM_UPDATED("RoomUpdated"),

  ROOM_DELETED("RoomDeleted"),

  ROOM_OWNER_PROMOTED("RoomOwnerPromoted"),

  ROOM_OWNER_DEMOTED("RoomOwnerDemoted"),

  ROOM_PICTURE_CHANGED("RoomPictureChanged"),

  ROOM_PICTURE_DELETED("RoomPictureDeleted"),

  ROOM_MEMBER_ADDED("RoomMemberAdded"),

  ROOM_MEMBER_REMOVED("RoomMemberRemoved"),

  ROOM_MUTED("RoomMuted"),

  ROOM_UNMUTED("RoomUnmuted"),

  ROOM_HISTORY_CLEARED("RoomHistoryCleared"),

  MEETING_CREATED("MeetingCreated"),

  MEETING_DELETED("MeetingDeleted"),

  MEETING_PARTICIPANT_JOINED("MeetingParticipantJoined"),

  MEETING_PARTICIPANT_LEFT("MeetingParticipantLeft"),

  MEETING_AUDIO_STREAM_CHANGED("MeetingAudioStreamChanged"),

  MEETING_AUDIO_ANSWERED("MeetingAudioAnswered"),

  MEETING_MEDIA_STREAM_CHANGED("MeetingMediaStreamChanged"),

  MEETING_SDP_OFFERED("MeetingSdpOffered"),

  MEETING_SDP_ANSWERED("MeetingSdpAnswered"),

  MEETING_STARTED("MeetingStarted"),

  MEETING_STOPPED("MeetingStopped"),

  MEETING_PARTICIPANT_TALKING("MeetingParticipantTalking"),

  MEETING_PARTICIPANT_CLASHED("MeetingParticipantClashed"),

  MEETING_WAITING_PARTICIPANT_JOINED("MeetingWaitingParticipantJoined"),

  MEETING_WAITING_PARTICIPANT_CLASHED("MeetingWaitingParticipantClashed"),

  MEETING_WAITING_PARTICIPANT_ACCEPTED("MeetingWaitingParticipantAccepted"),

  MEETING_WAITING_PARTICIPANT_REJECTED("MeetingWaitingParticipantRejected"),

  MEETING_PARTICIPANT_SUBSCRIBED("MeetingParticipantSubscribed"),

  MEETING_RECORDING_STARTED("MeetingRecordingStarted"),

  MEETING_RECORDING_STOPPED("MeetingRecordingStopped"),

  MEETING_PARTICIPANT_HAND_RAISED("MeetingParticipantHandRaised"),

  MEETING_PARTICIPANT_HAND_RAISED_LIST("MeetingParticipantHandRaisedList"),

  WEBSOCKET_CONNECTED("WebsocketConnected"),

  PING("Ping"),

  PONG("Pong");

  /**
   * The wire value is fixed when the constant is built and never changes afterwards.
   */
  private final String value;
    EventType(String v) {
      value = v;
  }
  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Looks up by constant name after upper-casing, so "room_created" gives ROOM_CREATED. A wire
   * value like "RoomCreated" becomes "ROOMCREATED", matches nothing, and ends in
   * BadRequestException.
   */
  public static EventType fromString(String param) {
    // Runs before the try block, so a null argument throws NullPointerException rather than the
    // bad-request error.
    final String toUpper = param.toUpperCase();
    try {
      return EventType.valueOf(toUpper);
    } catch (Exception e) {
      // Every lookup failure is turned into an HTTP 400 error that quotes the original, not
      // upper-cased, input.
      throw new BadRequestException(
        String.format("Cannot deserialize '%s'", param)
      );
    }
  }
}
