/*
 * Returns a fresh random UUID in its standard hyphenated text form.
 */
package com.jalretia.license.util;

import java.util.UUID;

/**
 * Makes random identifiers.
 */
public class UUIDGenerator {

  public String generateAsString() {
    return UUID.randomUUID().toString();
  }
}
