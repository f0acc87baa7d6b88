/*
 * Unchecked exception without a message; outside code uses its implicit constructor.
 */
package com.jalretia.carbonio.message.dispatcher.auth.exception;

public class UnauthorizedException extends RuntimeException {

  private static UnauthorizedException create() {
    return new UnauthorizedException();
  }

}
