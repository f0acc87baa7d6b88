package com.jalretia.carbonio.push.connector.data;

/**
 * The kinds of chat room, stored by name in the room table.
 */
public enum RoomType {
  ONE_TO_ONE,
  GROUP
}
