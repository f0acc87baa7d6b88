/*
 * Immutable request entry for a bulk delete that names a node plus an optional version. The
 * constructor is private, so instances come only from the two static factories: a files item
 * always carries a version and a chats item never does.
 */
package com.jalretia.filestore.model;

import java.util.Optional;

public class BulkDeleteRequestItem {

  private final String node;
  private final Optional<Integer> version;

  public static BulkDeleteRequestItem filesItem(String node, int version) {
    return new BulkDeleteRequestItem(node, Optional.of(version));
  }

  public static BulkDeleteRequestItem chatsItem(String node) {
    return new BulkDeleteRequestItem(node, Optional.empty());
  }

  private BulkDeleteRequestItem(String node, Optional<Integer> version) {
    this.node = node;
    this.version = version;
  }

  public String getNode() {
    return node;
  }

  public Optional<Integer> getVersion() {
    return version;
  }
}
