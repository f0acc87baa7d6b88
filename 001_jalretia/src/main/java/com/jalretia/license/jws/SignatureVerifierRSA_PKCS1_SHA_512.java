/*
 * Verifies compact JWS strings against one RSA key using the Nimbus JOSE library. A parse or key
 * error becomes a failed Try. A signature that does not match still yields a result.
 */
package com.jalretia.license.jws;

import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.nimbusds.jose.jwk.RSAKey;
import com.jalretia.license.SignatureVerifier;

import io.vavr.control.Try;

public class SignatureVerifierRSA_PKCS1_SHA_512 implements SignatureVerifier {

  private RSAKey rsaKey;

  public SignatureVerifierRSA_PKCS1_SHA_512(
      final RSAKey rsaKey) {
    this.rsaKey = rsaKey;
  }

  @Override
  public Try<com.jalretia.license.SignedContent> verifyTry(
      final String signedContent
  ) {

    return Try.of( () -> {
      final JWSObject jwsObject = JWSObject.parse(signedContent);
      final RSASSAVerifier RSAVerifier = new RSASSAVerifier(rsaKey);

      // The payload is returned alongside the verify result, even when verify returns false.
      return new SignedContent(
          jwsObject.getPayload().toString(),
          jwsObject.verify(RSAVerifier));
    });
  }
}
