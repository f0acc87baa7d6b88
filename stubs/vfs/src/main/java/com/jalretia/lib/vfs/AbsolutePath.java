// Stand-in for the virtual file system SDK (see README, "Stand-ins").
package com.jalretia.lib.vfs;

import java.nio.file.Path;

/**
 * A path from the root of the local disk.
 */
public class AbsolutePath {

  private final Path path;

  public AbsolutePath(String path) {
    this.path = Path.of(path).toAbsolutePath().normalize();
  }

  public AbsolutePath addChild(String name) {
    return new AbsolutePath(path.resolve(name).toString());
  }

  Path toPath() {
    return path;
  }

  @Override
  public String toString() {
    return path.toString();
  }
}
