/*
 * Identifier variant for a mailbox item, addressed by a numeric item id, a revision and an account
 * id. Unlike the files and chats variants, it performs no validation and its constructor is
 * public, so the static of factory and new are interchangeable. Any int values and any accountId,
 * including null, are accepted, and equals handles a null accountId through Objects.equals.
 */
package com.jalretia.filestore.model;

import com.jalretia.common.ThrowingFunction;

import java.util.Objects;

public class MailboxItemIdentifier extends Identifier {

  private final int itemId;
  private final int revision;
  private final String accountId;

  public static MailboxItemIdentifier of(int itemId, int revision, String accountId) {
    return new MailboxItemIdentifier(itemId, revision, accountId);
  }

  public MailboxItemIdentifier(int itemId, int revision, String accountId) {

    this.itemId = itemId;
    this.revision = revision;
    this.accountId = accountId;
  }

  @Override
  public <T, E extends Exception> T fold(ThrowingFunction<MailboxItemIdentifier, T, E> onMailboxItemIdentifier,
      ThrowingFunction<FilesIdentifier, T, E> onFilesIdentifier,
      ThrowingFunction<ChatsIdentifier, T, E> onChatsIdentifier) throws E {
    // Dispatches only to the mailbox handler; the files and chats functions are ignored.
    return onMailboxItemIdentifier.apply(this);
  }

  public int getItemId() {
    return itemId;
  }

  public int getRevision() {
    return revision;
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
    MailboxItemIdentifier that = (MailboxItemIdentifier) o;
    // All three fields take part, so the same item at two revisions compares unequal and usually
    // hashes differently.
    return itemId == that.itemId &&
               revision == that.revision &&
               Objects.equals(accountId, that.accountId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(itemId, revision, accountId);
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("MailboxItemIdentifier{");
    sb.append("itemId=").append(itemId);
    sb.append(", revision=").append(revision);
    sb.append(", accountId='").append(accountId).append('\'');
    sb.append('}');
    return sb.toString();
  }

  @Override
  public IdentifierType type() {
    // Lets callers branch on the kind without supplying three fold handlers.
    return IdentifierType.mail;
  }
}
