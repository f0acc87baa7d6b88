package com.jalretia.carbonio.message_broker.config.enums;

/*
  You must update this enum in order to add repository to the library.
  Each repository in you want to define configuration must be specified as value of this enum in Service
  Each enum value is unique
  e.g: SERVICE_DISCOVER
*/
public enum Service {

  FILES,
  TASKS,
  DOCS_EDITOR,
  WSC,
  MAILBOX,
  USER_MANAGEMENT,
  SERVICE_DISCOVER;

  /**
   * Returns the constant name, so renaming a constant changes this string.
   */
  public String getServiceName() {
    return this.name();
  }
}
