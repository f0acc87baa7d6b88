/*
 * Read-only view of one bulk-delete outcome: identifier type, node and optional version.
 */
package com.jalretia.filestore.model;

import java.util.Optional;

public interface BulkDeleteResponseItem {

  IdentifierType getType();

  String getNode();

  Optional<Integer> getVersion();
}
