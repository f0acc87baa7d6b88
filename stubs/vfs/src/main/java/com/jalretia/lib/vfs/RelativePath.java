// Stand-in for the virtual file system SDK (see README, "Stand-ins").
package com.jalretia.lib.vfs;

/**
 * A path below a directory.
 */
public record RelativePath(String value) {

  @Override
  public String toString() {
    return value;
  }
}
