/*
 * Outcome of a signature check: the payload, if any, and whether the signature matched.
 */
package com.jalretia.license;

import java.util.Optional;

public interface SignedContent {

  Optional<String> getContent();

  boolean isValid();
}
