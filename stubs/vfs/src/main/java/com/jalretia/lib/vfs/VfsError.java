// Stand-in for the virtual file system SDK (see README, "Stand-ins").
package com.jalretia.lib.vfs;

/**
 * A failed file system operation.
 */
public class VfsError extends Exception {

  public VfsError(Throwable cause) {
    super(cause);
  }
}
