/*
 * Identifies a stored blob and derives its storage path under a blobs directory.
 */
package com.jalretia.carbonio.storages.app.blob;

import java.nio.file.Path;
import java.nio.file.Paths;

public record BlobId(
    String serverId,
    String id,
    int version,
    BlobType type
) {

  public Path getPath(boolean centralized) {
    String subDirectoryName = id.substring(0, 2);
    // Centralized paths omit the server: id "ab12", version 3 gives /blobs/ab/ab12-3, otherwise
    // /srv1/blobs/ab/ab12-3 for server "srv1".
    Path basePath = centralized ? Paths.get("/") : Paths.get("/", serverId);
    return basePath.resolve(
        Paths.get("blobs", subDirectoryName, "%s-%s".formatted(id, version))
    );
  }
}
