/*
 * Identifier variant for a versioned file node within an account. The static factory checks that
 * node and accountId parse as UUIDs, then calls the private constructor, so no instance can skip
 * that check. The version is stored as given, with no range check. Equality and hashing cover all
 * three fields, so two versions of one node are distinct keys.
 */
package com.jalretia.filestore.model;

import com.jalretia.common.ThrowingFunction;

import java.util.Objects;
import java.util.UUID;

public class FilesIdentifier extends Identifier {

  private final String node;
  private final int version;
  private final String accountId;

  // Throws IllegalArgumentException if not a valid UUID
  private static void checkUUID(String node) {
    // Only the thrown IllegalArgumentException matters; the parsed value is dropped, so a string
    // such as "abc" stops construction here.
    UUID.fromString(node);
  }

  public static FilesIdentifier of(String node, int version, String accountId) {

    checkUUID(node);
    checkUUID(accountId);

    return new FilesIdentifier(node, version, accountId);
  }

  private FilesIdentifier(String node, int version, String accountId) {

    this.node = node;
    this.version = version;
    this.accountId = accountId;
  }

  @Override
  public <T, E extends Exception> T fold(ThrowingFunction<MailboxItemIdentifier, T, E> onMailboxItemIdentifier,
      ThrowingFunction<FilesIdentifier, T, E> onFilesIdentifier,
      ThrowingFunction<ChatsIdentifier, T, E> onChatsIdentifier) throws E {
    // Always takes the files branch and passes itself to onFilesIdentifier; the other two handlers
    // are never called.
    return onFilesIdentifier.apply(this);
  }

  public String getNode() {
    return node;
  }

  public int getVersion() {
    return version;
  }

  public String getAccountId() {
    return accountId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FilesIdentifier that = (FilesIdentifier) o;
    // The primitive version is compared with ==, while node and accountId go through
    // Objects.equals.
    return version == that.version &&
               Objects.equals(node, that.node) &&
               Objects.equals(accountId, that.accountId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(node, version, accountId);
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("FilesIdentifier{");
    sb.append("node='").append(node).append('\'');
    sb.append(", version=").append(version);
    sb.append(", accountId='").append(accountId).append('\'');
    sb.append('}');
    return sb.toString();
  }

  @Override
  public IdentifierType type() {
    return IdentifierType.files;
  }
}
