/*
 * Identifier variant for chat attachments, keyed by an attachment id and an account id, with no
 * version. The static factory checks that both strings parse as UUIDs before it calls the private
 * constructor, so every instance holds parseable UUID strings. fold always dispatches to the chats
 * branch, and type reports IdentifierType.chats.
 */
package com.jalretia.filestore.model;

import com.jalretia.common.ThrowingFunction;

import java.util.Objects;
import java.util.UUID;

public class ChatsIdentifier extends Identifier {

  private final String attachmentId;
  private final String accountId;

  // Throws IllegalArgumentException if not a valid UUID
  private static void checkUUID(String stringUUID) {

    // The parsed UUID is discarded; this call exists only for the exception it throws on malformed
    // input.
    UUID.fromString(stringUUID);
  }

  public static ChatsIdentifier of(String attachmentId, String accountId) {

    checkUUID(attachmentId);
    checkUUID(accountId);

    return new ChatsIdentifier(attachmentId, accountId);
  }

  private ChatsIdentifier(String attachmentId, String accountId) {

    this.attachmentId = attachmentId;
    this.accountId = accountId;
  }

  @Override
  public <T, E extends Exception> T fold(ThrowingFunction<MailboxItemIdentifier, T, E> onMailboxItemIdentifier,
      ThrowingFunction<FilesIdentifier, T, E> onFilesIdentifier,
      ThrowingFunction<ChatsIdentifier, T, E> onChatsIdentifier) throws E {
    // Visitor-style dispatch: the mailbox and files handlers are ignored and only
    // onChatsIdentifier runs.
    return onChatsIdentifier.apply(this);
  }

  public String getAttachmentId() {
    return attachmentId;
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
    ChatsIdentifier that = (ChatsIdentifier) o;
    return Objects.equals(attachmentId, that.attachmentId) &&
               Objects.equals(accountId, that.accountId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(attachmentId, accountId);
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("ChatsIdentifier{");
    // The attachment id is printed under the label node, the same label FilesIdentifier uses for
    // its node.
    sb.append("node='").append(attachmentId).append('\'');
    sb.append(", accountId='").append(accountId).append('\'');
    sb.append('}');
    return sb.toString();
  }

  @Override
  public IdentifierType type() {
    return IdentifierType.chats;
  }
}
