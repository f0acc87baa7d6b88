// Stand-in for the virtual file system SDK (see README, "Stand-ins").
package com.jalretia.lib.vfs;

/**
 * An operation of the file system, run when its result is asked for.
 */
@FunctionalInterface
public interface Operation<T> {

  T syncAndGet() throws VfsError;

  /**
   * Wraps an I/O action so that its failure surfaces as {@link VfsError}.
   */
  static <T> Operation<T> of(IoAction<T> action) {
    return () -> {
      try {
        return action.run();
      } catch (java.io.IOException | RuntimeException e) {
        throw new VfsError(e);
      }
    };
  }

  @FunctionalInterface
  interface IoAction<T> {

    T run() throws java.io.IOException;
  }
}
