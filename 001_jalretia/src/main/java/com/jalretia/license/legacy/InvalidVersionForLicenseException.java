package com.jalretia.license.legacy;

/**
 * Exception thrown when the version of an application is lower than the minimum specified in the
 * license. An example could be a license that confirms the allowed use of a specific feature in the
 * application only starting from a specific minimum application version.
 */
public class InvalidVersionForLicenseException extends Exception {

  /**
   * Versions are kept as strings, so any Version form can be reported.
   */
  private final String current;
  private final String required;

  /**
   * Instantiates a new exception.
   *
   * @param current version of the app
   * @param required minimum version required from the license
   */
  public InvalidVersionForLicenseException(String current, String required) {
    this.current = current;
    this.required = required;
  }

  @Override
  public String getMessage() {
    return "Invalid version for license: current version is "
        + current + ", required version is "
        + required + ".";
  }

  public String getCurrent() {
    return this.current;
  }

  public String getRequired() {
    return this.required;
  }
}
