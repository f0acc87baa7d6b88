// Stand-in for the virtual file system SDK (see README, "Stand-ins").
package com.jalretia.lib.vfs;

/**
 * A file system seen from its root directory.
 */
public interface ZxVFS {

  Directory getRoot();
}
