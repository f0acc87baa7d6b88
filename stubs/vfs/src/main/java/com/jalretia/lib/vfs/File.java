// Stand-in for the virtual file system SDK (see README, "Stand-ins").
package com.jalretia.lib.vfs;

import java.io.IOException;
import java.nio.file.Files;

/**
 * A regular file on local disk.
 */
public class File {

  private final AbsolutePath path;

  public File(AbsolutePath path) {
    this.path = path;
  }

  public Operation<Boolean> exists() {
    return Operation.of(() -> Files.isRegularFile(path.toPath()));
  }

  /**
   * Creates the file, empty, or empties it when it exists.
   */
  public Operation<File> create() {
    return Operation.of(() -> {
      Files.write(path.toPath(), new byte[0]);
      return this;
    });
  }

  public Operation<Long> size() {
    return Operation.of(() -> Files.size(path.toPath()));
  }

  public OutputStreamFileWriterWrapper openOutputStreamWrapper() throws IOException {
    return new OutputStreamFileWriterWrapper(Files.newOutputStream(path.toPath()));
  }
}
