/*
 * Five account status constants; their declaration order fixes their ordinal values.
 */
package com.jalretia.carbonio.usermanagement.enumerations;

public enum UserStatus {
  ACTIVE,
  MAINTENANCE,
  LOCKED,
  CLOSED,
  LOCKOUT
}
