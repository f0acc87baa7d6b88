/*
 * Two-value enum that distinguishes the FILES service from the CHATS service.
 */
package com.jalretia.carbonio.preview.queries.enums;

public enum ServiceType {
  FILES,
  CHATS;
}
