/*
 * Client exception that keeps the HTTP status code of a failed response along with the message and
 * an optional cause.
 */
package com.jalretia.filestore.powerstore.exception;

public class PowerstoreHttpException extends PowerstoreClientException {
  private final int code;

  public PowerstoreHttpException(int code, String message) {
    // The cause is null here, for errors built from a response rather than from another exception.
    this(code, message, null);
  }

  public PowerstoreHttpException(int code, String message, Exception error) {
    super(message, error);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
