// Stand-in for the virtual file system SDK (see README, "Stand-ins").
package com.jalretia.lib.vfs;

import java.nio.file.Files;

/**
 * A directory on local disk.
 */
public class Directory {

  private final AbsolutePath path;

  public Directory(AbsolutePath path) {
    this.path = path;
  }

  public AbsolutePath getPath() {
    return path;
  }

  public Operation<Boolean> exists() {
    return Operation.of(() -> Files.isDirectory(path.toPath()));
  }

  public Operation<Directory> createRecursive() {
    return Operation.of(() -> {
      Files.createDirectories(path.toPath());
      return this;
    });
  }

  public File resolveFile(String name) {
    return new File(path.addChild(name));
  }

  public File resolveFile(RelativePath relativePath) {
    return resolveFile(relativePath.value());
  }
}
