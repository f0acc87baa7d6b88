package com.jalretia.carbonio.notification.push.model;

/**
 * The mobile app a token was registered for.
 */
public enum AppDto {
  CHATS
}
