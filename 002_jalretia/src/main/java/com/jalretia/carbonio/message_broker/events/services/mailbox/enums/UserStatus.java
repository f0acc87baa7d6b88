package com.jalretia.carbonio.message_broker.events.services.mailbox.enums;

/*
  This enum consists of all the user statuses we can get in the payload of the event.
  Before adding a field here we must compare it to the payload we are getting in the event.
  Make sure that all fields you want are properly handled
  The names give here must be same as the one found in the payload of the event published form the source service
*/
public enum UserStatus {

  /**
   * Jackson matches constants by exact name, so an unknown status fails parsing and the consumer
   * nacks.
   */
  ACTIVE,
  MAINTENANCE,
  LOCKED,
  CLOSED,
  LOCKOUT;

}
