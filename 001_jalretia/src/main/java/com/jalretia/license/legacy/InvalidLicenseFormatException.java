/*
 * Wraps a JSON parse failure in license content whose signature was already verified.
 */
package com.jalretia.license.legacy;

public class InvalidLicenseFormatException extends Exception {

  public InvalidLicenseFormatException(Throwable cause) {
    super(cause);
  }
}
