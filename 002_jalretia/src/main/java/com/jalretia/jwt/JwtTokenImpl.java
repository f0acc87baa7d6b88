/*
 * Adapts jose4j JwtClaims to JwtToken, reading each standard claim straight from the wrapped
 * claims object.
 */
package com.jalretia.jwt;

import java.util.List;
import java.util.Map;

import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.MalformedClaimException;

class JwtTokenImpl implements JwtToken {

  private final JwtClaims jwtClaims;

  JwtTokenImpl(final JwtClaims jwtClaims) {
    this.jwtClaims = jwtClaims;
  }

  @Override
  public String getIssuer() {
    // Each claim getter turns jose4j's checked MalformedClaimException, raised when a claim has an
    // unexpected type, into an unchecked RuntimeException that keeps it as the cause, because the
    // interface declares no checked exceptions.
    try {
      return jwtClaims.getIssuer();
    } catch (MalformedClaimException ex) {
      throw new RuntimeException(ex);
    }
  }

  @Override
  public String getSubject() {
    try {
      return jwtClaims.getSubject();
    } catch (MalformedClaimException ex) {
      throw new RuntimeException(ex);
    }
  }

  @Override
  public List<String> getAudience() {
    try {
      return jwtClaims.getAudience();
    } catch (MalformedClaimException ex) {
      throw new RuntimeException(ex);
    }
  }

  @Override
  public long getIssuedAt() {
    try {
      // Issued-at is returned as the NumericDate's value in seconds since the epoch.
      return jwtClaims.getIssuedAt().getValue();
    } catch (MalformedClaimException ex) {
      throw new RuntimeException(ex);
    }
  }

  @Override
  public String getId() {
    try {
      return jwtClaims.getJwtId();
    } catch (MalformedClaimException ex) {
      throw new RuntimeException(ex);
    }
  }

  @Override
  public Map<String, Object> getClaimsMap() {
    return jwtClaims.getClaimsMap();
  }

  @Override
  public String toJson() {
    return jwtClaims.toJson();
  }
}
