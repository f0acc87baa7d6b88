/*
 * Abstract base of the three identifier kinds. Its package-private constructor keeps subclasses
 * inside this package, and fold lets callers branch on the concrete kind with a type-safe handler
 * for each.
 */
package com.jalretia.filestore.model;

import com.jalretia.common.ThrowingFunction;

public abstract class Identifier {

  Identifier() {
  }

  public abstract <T, E extends Exception> T fold(ThrowingFunction<MailboxItemIdentifier, T, E> onMailboxItemIdentifier,
      ThrowingFunction<FilesIdentifier, T, E> onFilesIdentifier,
      ThrowingFunction<ChatsIdentifier, T, E> onChatsIdentifier)
      throws E;


  public abstract IdentifierType type();
}
