/*
 * Checked base exception for quota client calls; PowerstoreHttpException extends it.
 */
package com.jalretia.filestore.powerstore.exception;

public class PowerstoreClientException extends Exception {
  public PowerstoreClientException(Throwable cause) {
    super(cause);
  }

  public PowerstoreClientException(String message, Throwable cause) {
    super(message, cause);
  }
}
