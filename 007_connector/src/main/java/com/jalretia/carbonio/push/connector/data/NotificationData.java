/*
 * Holds one field-and-value pair whose setters return the same object for chaining, as in
 * create().field("roomId").value("team"). Two instances are equal when both strings match, nulls
 * included, and hashCode uses the same pair.
 */
package com.jalretia.carbonio.push.connector.data;

import java.util.Objects;

/**
 * One field of data sent along with a notification.
 */
public class NotificationData {

  private String field;
  private String value;

  public static NotificationData create() {
    return new NotificationData();
  }

  public String getField() {
    return field;
  }

  public NotificationData field(String field) {
    this.field = field;
    return this;
  }

  public String getValue() {
    return value;
  }

  public NotificationData value(String value) {
    this.value = value;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof NotificationData that
        && Objects.equals(field, that.field) && Objects.equals(value, that.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(field, value);
  }
}
