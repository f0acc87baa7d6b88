/*
 * Wraps a security-provider or key failure that prevents checking a license signature.
 */
package com.jalretia.license.legacy;

import java.security.GeneralSecurityException;

public class UnableToVerifyLicenseException extends Throwable {
  public UnableToVerifyLicenseException(GeneralSecurityException e){
    super(e);
  }
}
