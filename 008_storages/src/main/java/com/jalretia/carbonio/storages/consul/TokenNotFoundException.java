/*
 * Unchecked exception carrying a cause; its mapper turns it into a server error.
 */
package com.jalretia.carbonio.storages.consul;

public class TokenNotFoundException extends RuntimeException {

  public TokenNotFoundException(Throwable cause) {
    super(cause);
  }
}
