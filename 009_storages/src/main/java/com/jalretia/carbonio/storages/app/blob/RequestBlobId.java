/*
 * Checks a requested blob id and binds it to a server as a BlobId.
 */
package com.jalretia.carbonio.storages.app.blob;

import io.vavr.control.Try;

public record RequestBlobId(String id, int version, BlobType type) {

  /**
   * At least two characters are needed because BlobId.getPath takes the first two as a
   * subdirectory; a null id throws at length() rather than failing the Try.
   */
  private static final int MIN_LENGTH = 2;

  public static Try<RequestBlobId> create(String id, int version, BlobType type) {
    if (id.length() < MIN_LENGTH) {
      return Try.failure(new InvalidBlobIdException(id, version, type));
    } else {
      return Try.success(new RequestBlobId(id, version, type));
    }
  }

  public BlobId toBlobId(String serverId) {
    return new BlobId(serverId, id, version, type);
  }
}
