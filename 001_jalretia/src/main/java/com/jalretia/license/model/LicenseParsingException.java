/*
 * Signals license text that is null, empty or not parseable JSON; the message is optional.
 */
package com.jalretia.license.model;

public class LicenseParsingException extends LicenseException {

  public LicenseParsingException() {
    super();
  }

  public LicenseParsingException(String message) {
    super(message);
  }
}
