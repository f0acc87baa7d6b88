package com.jalretia.license.util;

import io.vavr.control.Try;
import java.io.Closeable;

public class IOHelper {

  /**
   * Closes the resource; a failure to close is ignored.
   */
  public static Try<Void> closeQuietly(Closeable closeable) {
    return Try.run(closeable::close).recover(e -> null);
  }
}
