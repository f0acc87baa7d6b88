package com.jalretia.filestore.model;

/**
 * The kinds of blob an {@link Identifier} names. The constant names are the values sent to and
 * read from the storage server.
 */
public enum IdentifierType {
  files,
  chats,
  mail;

  public String getValue() {
    return name();
  }
}
