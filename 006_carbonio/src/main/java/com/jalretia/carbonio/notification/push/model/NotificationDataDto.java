package com.jalretia.carbonio.notification.push.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One field of data sent along with a notification.
 */
public class NotificationDataDto {

  @JsonProperty("field")
  private String field;

  @JsonProperty("value")
  private String value;

  public String getField() {
    return field;
  }

  public String getValue() {
    return value;
  }
}
