/*
 * Checked exception that can be created either empty or wrapping an underlying cause.
 */
package com.jalretia.carbonio.preview.exceptions;

public class InternalServerError extends Exception {

  public InternalServerError(Throwable cause) {
    super(cause);
  }

  public InternalServerError() {

  }
}
