/*
 * Wraps a signature or hex-decoding failure raised while checking license text.
 */
package com.jalretia.license.legacy;

public class InvalidLicenseSignatureException extends Throwable {

  public InvalidLicenseSignatureException(Throwable cause) {
    super(cause);
  }
}
