/*
 * verify unwraps verifyTry, so a failure held in the Try is thrown.
 */
package com.jalretia.license;

import io.vavr.control.Try;

public interface SignatureVerifier {

  default SignedContent verify(String signedContent) {
    return verifyTry(signedContent).get();
  }

  Try<SignedContent> verifyTry(String signedContent);

}
