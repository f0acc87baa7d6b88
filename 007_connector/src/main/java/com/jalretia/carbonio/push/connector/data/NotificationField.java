/*
 * Lists the field keys of a notification; toString returns the key text, so ROOM_ID renders as
 * "roomId" rather than the constant name.
 */
package com.jalretia.carbonio.push.connector.data;

public enum NotificationField {
  ROOM_ID("roomId"),
  ROOM_NAME("roomName"),
  ROOM_TYPE("roomType"),
  NOTIFICATION_TYPE("notificationType"),
  ;

  private final String value;

  NotificationField(final String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
