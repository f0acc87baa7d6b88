/*
 * Checked exception whose only payload is the message given at construction.
 */
package com.jalretia.carbonio.usermanagement.exceptions;

public class UserNotFound extends Exception {

  public UserNotFound(String message) {
    super(message);
  }
}
