/*
 * Signals license JSON that parsed but lacks required data, such as features.
 */
package com.jalretia.license.model;

public class InvalidLicenseException extends LicenseException {

  public InvalidLicenseException(String message) {
    super(message);
  }
}
