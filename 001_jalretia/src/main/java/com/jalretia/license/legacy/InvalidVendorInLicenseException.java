package com.jalretia.license.legacy;

/**
 * Raised for a vendor other than jalretia, and also for malformed or unverified text.
 */
public class InvalidVendorInLicenseException extends Exception {

  public InvalidVendorInLicenseException(String message) {
    super(message);
  }
}
