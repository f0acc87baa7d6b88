/*
 * Static helpers that read the version, node and account id from any identifier by folding over
 * its three kinds. Chats identifiers yield an empty version, and mailbox item ids are rendered as
 * decimal strings, so 42 becomes "42".
 */
package com.jalretia.filestore.model;

import java.util.Optional;

public class IdentifierUtils {

  public static Optional<Integer> getVersion(Identifier source) {
    return source.fold(
        m -> Optional.of(m.getRevision()),
        f -> Optional.of(f.getVersion()),
        c -> Optional.empty());
  }

  public static String getNode(Identifier source) {
    return source.fold(
        m -> String.valueOf(m.getItemId()),
        f -> f.getNode(),
        c -> c.getAttachmentId());
  }

  public static String getAccountId(Identifier source) {
    return source.fold(
        m -> m.getAccountId(),
        f -> f.getAccountId(),
        c -> c.getAccountId());
  }
}
