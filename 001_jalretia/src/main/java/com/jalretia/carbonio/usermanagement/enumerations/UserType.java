/*
 * Two user kinds, INTERNAL and GUEST; the lone semicolon only ends the constant list.
 */
package com.jalretia.carbonio.usermanagement.enumerations;

public enum UserType {
  INTERNAL,
  GUEST,
  ;
}
