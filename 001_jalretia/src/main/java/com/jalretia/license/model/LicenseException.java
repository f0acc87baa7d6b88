package com.jalretia.license.model;

/**
 * A licence that can't be read or used.
 */
public class LicenseException extends Exception {

  public LicenseException() {
    super();
  }

  public LicenseException(String message) {
    super(message);
  }
}
