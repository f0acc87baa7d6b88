// Stand-in for the virtual file system SDK (see README, "Stand-ins").
package com.jalretia.lib.vfs.blockingfs;

import com.jalretia.lib.vfs.AbsolutePath;
import com.jalretia.lib.vfs.Directory;
import com.jalretia.lib.vfs.ZxVFS;

/**
 * The local disk below a root folder, every operation run on the calling thread.
 */
public class BlockingFS implements ZxVFS {

  private final Directory root;

  public BlockingFS(AbsolutePath root) {
    this.root = new Directory(root);
  }

  @Override
  public Directory getRoot() {
    return root;
  }
}
