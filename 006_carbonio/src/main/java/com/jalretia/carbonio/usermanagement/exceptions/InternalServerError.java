/*
 * Checked exception that wraps the underlying cause given at construction.
 */
package com.jalretia.carbonio.usermanagement.exceptions;

public class InternalServerError extends Exception {

  public InternalServerError(Throwable cause) {
    super(cause);
  }
}
