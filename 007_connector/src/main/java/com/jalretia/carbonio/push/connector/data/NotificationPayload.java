/*
 * Holds the content of a push notification (sender id, receiver ids, title, message and a list of
 * data entries) as a value that Jackson can map, skipping unknown JSON properties on read. Each
 * setter stores the reference it is given and returns the same instance, so
 * create().senderId(s).title(t) fills one object. Lists are kept as passed, not copied.
 */
package com.jalretia.carbonio.push.connector.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NotificationPayload {

  private String senderId;
  private List<String> receiverIds;
  private String title;
  private String message;
  private List<NotificationData> data;

  /**
   * Equivalent to the no-argument constructor; every field stays null until its setter is called.
   */
  public static NotificationPayload create() {
    return new NotificationPayload();
  }

  public String getSenderId() {
    return senderId;
  }

  public NotificationPayload senderId(String senderId) {
    this.senderId = senderId;
    return this;
  }

  public List<String> getReceiverIds() {
    return receiverIds;
  }

  public NotificationPayload receiverIds(List<String> receiverIds) {
    this.receiverIds = receiverIds;
    return this;
  }

  public String getTitle() {
    return title;
  }

  public NotificationPayload title(String title) {
    this.title = title;
    return this;
  }

  public String getMessage() {
    return message;
  }

  public NotificationPayload message(String message) {
    this.message = message;
    return this;
  }

  public List<NotificationData> getData() {
    return data;
  }

  public NotificationPayload data(List<NotificationData> data) {
    this.data = data;
    return this;
  }

  /**
   * All five fields must match, and the lists compare element by element in order, so receivers
   * [a, b] and [b, a] make two payloads unequal; a null field matches only null.
   */
  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof NotificationPayload)) return false;
    final NotificationPayload that = (NotificationPayload) o;
    return Objects.equals(getSenderId(), that.getSenderId())
        && Objects.equals(getReceiverIds(), that.getReceiverIds())
        && Objects.equals(getTitle(), that.getTitle())
        && Objects.equals(getMessage(), that.getMessage())
        && Objects.equals(getData(), that.getData());
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal payloads hash alike.
    return Objects.hash(getSenderId(), getReceiverIds(), getTitle(), getMessage(), getData());
  }
}
