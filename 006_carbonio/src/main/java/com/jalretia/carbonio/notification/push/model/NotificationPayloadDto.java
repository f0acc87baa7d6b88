/*
 * JSON body of a notification request, read by Jackson through the named properties. Every field
 * is @NotNull, and the service test expects a body without title to be answered with 400. The
 * lists start empty, so a body that omits receiverIds or data leaves empty lists instead of null.
 */
package com.jalretia.carbonio.notification.push.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import javax.validation.constraints.NotNull;

/**
 * A notification from one user to others: title, message and data fields.
 */
public class NotificationPayloadDto {

  @JsonProperty("senderId")
  @NotNull
  private UUID senderId;

  @JsonProperty("receiverIds")
  @NotNull
  private List<UUID> receiverIds = new ArrayList<>();

  @JsonProperty("title")
  @NotNull
  private String title;

  @JsonProperty("message")
  @NotNull
  private String message;

  @JsonProperty("data")
  @NotNull
  private List<NotificationDataDto> data = new ArrayList<>();

  public UUID getSenderId() {
    return senderId;
  }

  public List<UUID> getReceiverIds() {
    return receiverIds;
  }

  public String getTitle() {
    return title;
  }

  public String getMessage() {
    return message;
  }

  public List<NotificationDataDto> getData() {
    return data;
  }
}
