package com.jalretia.jwt.apptoken.exception;

/**
 * The token server answered with an unexpected status.
 */
public class AppTokenHttpException extends Exception {

  private final int statusCode;

  public AppTokenHttpException(int statusCode) {
    super("Token server answered with status " + statusCode);
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }
}
