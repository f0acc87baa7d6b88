package com.jalretia.license.jws;

import java.util.Optional;

/**
 * The payload of a JWS and whether its signature verified.
 */
public class SignedContent implements com.jalretia.license.SignedContent {

  private final String content;
  private final boolean valid;

  public SignedContent(String content, boolean valid) {
    this.content = content;
    this.valid = valid;
  }

  @Override
  public Optional<String> getContent() {
    return Optional.ofNullable(content);
  }

  @Override
  public boolean isValid() {
    return valid;
  }
}
