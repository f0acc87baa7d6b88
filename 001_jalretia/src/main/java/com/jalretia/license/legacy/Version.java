package com.jalretia.license.legacy;

import java.util.Arrays;

/**
 * A dotted version such as "4.1.2", compared part by part; missing parts count as 0.
 */
public class Version {

  private final int[] parts;

  private Version(int[] parts) {
    this.parts = parts;
  }

  /**
   * Throws NumberFormatException when a part is not a number.
   */
  public static Version parse(String text) {
    return new Version(Arrays.stream(text.trim().split("\\.")).mapToInt(Integer::parseInt).toArray());
  }

  public boolean lessThan(Version other) {
    for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
      int mine = i < parts.length ? parts[i] : 0;
      int theirs = i < other.parts.length ? other.parts[i] : 0;
      if (mine != theirs) {
        return mine < theirs;
      }
    }
    return false;
  }

  @Override
  public String toString() {
    return String.join(".", Arrays.stream(parts).mapToObj(String::valueOf).toArray(String[]::new));
  }
}
