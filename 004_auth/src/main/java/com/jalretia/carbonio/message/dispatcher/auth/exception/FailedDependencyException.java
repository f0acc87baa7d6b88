/*
 * Unchecked exception with no message; its factory method is private to this class.
 */
package com.jalretia.carbonio.message.dispatcher.auth.exception;

public class FailedDependencyException extends RuntimeException {

  private static FailedDependencyException create() {
    return new FailedDependencyException();
  }
}
