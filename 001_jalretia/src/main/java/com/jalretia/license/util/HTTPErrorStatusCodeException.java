/*
 * Unchecked exception that carries an HTTP status code alongside the message and cause; HttpHelper
 * throws it for any status outside 200 to 299.
 */
package com.jalretia.license.util;

public class HTTPErrorStatusCodeException extends RuntimeException {

  private final int statusCode;

  public HTTPErrorStatusCodeException() {
    // -1 marks that no status code is known.
    this.statusCode = -1;
  }

  public HTTPErrorStatusCodeException(int statusCode, String message) {
    super(message);
    this.statusCode = statusCode;
  }

  public HTTPErrorStatusCodeException(int statusCode, String message, Throwable cause) {
    super(message, cause);
    this.statusCode = statusCode;
  }

  public HTTPErrorStatusCodeException(int statusCode, Throwable cause) {
    super(cause);
    this.statusCode = statusCode;
  }

  public HTTPErrorStatusCodeException(int statusCode, String message, Throwable cause,
      boolean enableSuppression,
      boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
    this.statusCode = statusCode;
  }

  /**
   * Returns the stored code, or -1 when the no-argument constructor was used.
   */
  public int getStatusCode() {
    return statusCode;
  }
}
