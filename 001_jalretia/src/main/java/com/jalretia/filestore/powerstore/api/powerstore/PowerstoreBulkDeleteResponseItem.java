/*
 * Holds one bulk-delete result in final fields: the identifier type, the node and an optional
 * version, all handed back unchanged through the BulkDeleteResponseItem getters.
 */
package com.jalretia.filestore.powerstore.api.powerstore;

import com.jalretia.filestore.model.BulkDeleteResponseItem;
import com.jalretia.filestore.model.IdentifierType;

import java.util.Optional;

public class PowerstoreBulkDeleteResponseItem implements BulkDeleteResponseItem {

  private final IdentifierType type;
  private final String node;
  /**
   * Empty for results without a version; it is stored as passed, with no null check.
   */
  private final Optional<Integer> version;

  public PowerstoreBulkDeleteResponseItem(IdentifierType type, String node,
      Optional<Integer> version) {
    this.type = type;
    this.node = node;
    this.version = version;
  }

  @Override
  public IdentifierType getType() {
    return type;
  }

  @Override
  public String getNode() {
    return node;
  }

  @Override
  public Optional<Integer> getVersion() {
    return version;
  }
}
