package com.jalretia.jwt.apptoken.exception;

/**
 * Any failure of the app-token client, carried unchecked.
 */
public class AppTokenException extends RuntimeException {

  private AppTokenException(Exception cause) {
    super(cause);
  }

  public static AppTokenException wrap(Exception cause) {
    return new AppTokenException(cause);
  }
}
