/*
 * Holds JSON text that passed signature, version and vendor checks; isValid always reports true,
 * and getContent is empty only for null.
 */
package com.jalretia.license.legacy;

import java.util.Optional;

public class SignedContent implements com.jalretia.license.SignedContent {

  private final String content;

  public SignedContent(String content) {
    this.content = content;
  }

  @Override
  public Optional<String> getContent() {
    return Optional.ofNullable(content);
  }

  @Override
  public boolean isValid() {
    return true;
  }
}
