package com.jalretia.jwt;

import com.jalretia.jwt.apptoken.exception.AppTokenException;
import org.jose4j.jwt.consumer.InvalidJwtException;
import org.jose4j.jwt.consumer.JwtConsumerBuilder;

/**
 * An app token as the token server emitted it.
 */
public class JwtWrapper {

  private final String token;

  public JwtWrapper(String token) {
    this.token = token;
  }

  public String token() {
    return token;
  }

  /**
   * Reads the token's claims; the signature is the token server's to check, through isValid.
   */
  public JwtToken decode() {
    try {
      return new JwtTokenImpl(new JwtConsumerBuilder()
          .setSkipSignatureVerification()
          .setSkipAllValidators()
          .setDisableRequireSignature()
          .build()
          .processToClaims(token));
    } catch (InvalidJwtException e) {
      throw AppTokenException.wrap(e);
    }
  }

  @Override
  public String toString() {
    return token;
  }
}
