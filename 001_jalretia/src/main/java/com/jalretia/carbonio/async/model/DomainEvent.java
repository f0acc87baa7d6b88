/*
 * Base model for asynchronous events that Jackson reads and writes polymorphically. On reading,
 * the JSON "type" property picks the concrete subclass from the registered names and is also bound
 * to the type field. On writing, no extra type id is added, so the "type" value comes from the
 * getter and must be set. Each instance holds only an event type and a send timestamp, exposed
 * through getters, plain setters and chaining setters. Equality, hashing and the text form are all
 * based on those two fields.
 */
package com.jalretia.carbonio.async.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.annotations.ApiModelProperty;

import jakarta.validation.constraints.NotNull;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * EXISTING_PROPERTY with visible=true lets the type property both select the subclass and fill the
 * type field. A subclass is therefore only written with the right "type" value if its EventType
 * serializes to one of these names.
 */
@JsonTypeInfo(
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.EXISTING_PROPERTY,
  property = "type",
  visible = true
)
@JsonSubTypes(
  {
    // Each name here must equal an EventType wire value, such as "MeetingAudioAnswered" for
    // MEETING_AUDIO_ANSWERED, or that value will not map to a subclass.
    @JsonSubTypes.Type(value = MeetingAudioAnswered.class, name = "MeetingAudioAnswered"),
    @JsonSubTypes.Type(value = MeetingAudioStreamChanged.class, name = "MeetingAudioStreamChanged"),
    @JsonSubTypes.Type(value = MeetingCreated.class, name = "MeetingCreated"),
    @JsonSubTypes.Type(value = MeetingDeleted.class, name = "MeetingDeleted"),
    @JsonSubTypes.Type(
      value = MeetingMediaStreamChanged.class,
      name = "MeetingMediaStreamChanged"
    ),
    @JsonSubTypes.Type(value = MeetingParticipantClashed.class, name = "MeetingParticipantClashed"),
    @JsonSubTypes.Type(
      value = MeetingParticipantHandRaised.class,
      name = "MeetingParticipantHandRaised"
    ),
    @JsonSubTypes.Type(
      value = MeetingParticipantHandRaisedList.class,
      name = "MeetingParticipantHandRaisedList"
    ),
    @JsonSubTypes.Type(value = MeetingParticipantJoined.class, name = "MeetingParticipantJoined"),
    @JsonSubTypes.Type(value = MeetingParticipantLeft.class, name = "MeetingParticipantLeft"),
    @JsonSubTypes.Type(
      value = MeetingParticipantSubscribed.class,
      name = "MeetingParticipantSubscribed"
    ),
    @JsonSubTypes.Type(value = MeetingParticipantTalking.class, name = "MeetingParticipantTalking"),
    @JsonSubTypes.Type(
      value = MeetingRecordingStarted.class,
      name = "MeetingRecordingStarted"
    ),
    @JsonSubTypes.Type(
      value = MeetingRecordingStopped.class,
      name = "MeetingRecordingStopped"
    ),
    @JsonSubTypes.Type(value = MeetingSdpAnswered.class, name = "MeetingSdpAnswered"),
    @JsonSubTypes.Type(value = MeetingSdpOffered.class, name = "MeetingSdpOffered"),
    @JsonSubTypes.Type(value = MeetingStarted.class, name = "MeetingStarted"),
    @JsonSubTypes.Type(value = MeetingStopped.class, name = "MeetingStopped"),
    @JsonSubTypes.Type(
      value = MeetingWaitingParticipantAccepted.class,
      name = "MeetingWaitingParticipantAccepted"
    ),
    @JsonSubTypes.Type(
      value = MeetingWaitingParticipantClashed.class,
      name = "MeetingWaitingParticipantClashed"
    ),
    @JsonSubTypes.Type(
      value = MeetingWaitingParticipantJoined.class,
      name = "MeetingWaitingParticipantJoined"
    ),
    @JsonSubTypes.Type(
      value = MeetingWaitingParticipantRejected.class,
      name = "MeetingWaitingParticipantRejected"
    ),
    @JsonSubTypes.Type(value = Ping.class, name = "Ping"),
    @JsonSubTypes.Type(value = Pong.class, name = "Pong"),
    @JsonSubTypes.Type(value = RoomCreated.class, name = "RoomCreated"),
    @JsonSubTypes.Type(value = RoomDeleted.class, name = "RoomDeleted"),
    @JsonSubTypes.Type(value = RoomHistoryCleared.class, name = "RoomHistoryCleared"),
    @JsonSubTypes.Type(value = RoomMemberAdded.class, name = "RoomMemberAdded"),
    @JsonSubTypes.Type(value = RoomMemberRemoved.class, name = "RoomMemberRemoved"),
    @JsonSubTypes.Type(value = RoomMuted.class, name = "RoomMuted"),
    @JsonSubTypes.Type(value = RoomOwnerDemoted.class, name = "RoomOwnerDemoted"),
    @JsonSubTypes.Type(value = RoomOwnerPromoted.class, name = "RoomOwnerPromoted"),
    @JsonSubTypes.Type(value = RoomPictureChanged.class, name = "RoomPictureChanged"),
    @JsonSubTypes.Type(value = RoomPictureDeleted.class, name = "RoomPictureDeleted"),
    @JsonSubTypes.Type(value = RoomUnmuted.class, name = "RoomUnmuted"),
    @JsonSubTypes.Type(value = RoomUpdated.class, name = "RoomUpdated"),
    @JsonSubTypes.Type(value = WebsocketConnected.class, name = "WebsocketConnected")
  }
)
public class DomainEvent {


  // Both fields stay null until set. The @NotNull marks on the getters take effect only when a
  // Bean Validation validator is run.
  private EventType type;
  private OffsetDateTime sentDate;
  // Returns a bare base instance with both fields null, for example
  // DomainEvent.create().type(EventType.PING).sentDate(now).
  public static DomainEvent create(){
    return new DomainEvent();
  }
  /**
   * Get type
   * @return type
   **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty("type")
  @NotNull
  public EventType getType() {
    return type;
  }

  public void setType(EventType type) {
    this.type = type;
  }

  // Chaining form of setType that returns this, so calls can be joined in one expression.
  public DomainEvent type(EventType type) {
    this.type = type;
    return this;
  }

  /**
   * Timestamp when the event was sent (ISO 8601 format with offset)
   * @return sentDate
   **/
  @ApiModelProperty(example = "2025-07-09T10:30Z", required = true, value = "Timestamp when the event was sent (ISO 8601 format with offset)")
  @JsonProperty("sentDate")
  @NotNull
  public OffsetDateTime getSentDate() {
    return sentDate;
  }

  public void setSentDate(OffsetDateTime sentDate) {
    this.sentDate = sentDate;
  }

  // Chaining form of setSentDate. It sets the same field as the plain setter.
  public DomainEvent sentDate(OffsetDateTime sentDate) {
    this.sentDate = sentDate;
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact runtime classes means two different subclasses are never equal, even when
    // their type and sentDate match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DomainEvent domainEvent = (DomainEvent) o;
    return Objects.equals(this.type, domainEvent.type) &&
      Objects.equals(this.sentDate, domainEvent.sentDate);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal events give equal hash codes.
    return Objects.hash(type, sentDate);
  }

  @Override
  public String toString() {

    // Nested values are passed through toIndentedString so their own multi-line text keeps lining
    // up inside this block.
    StringBuilder sb = new StringBuilder();
    sb.append("class DomainEvent {\n");

    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    sentDate: ").append(toIndentedString(sentDate)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Each newline inside the nested text is followed by four spaces, so "a\nb" becomes "a\n
    // b".
    return o.toString().replace("\n", "\n    ");
  }
}
