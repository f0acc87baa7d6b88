/*
 * Builds an on-disk drive backup for tests. folder and file each write one JSON metadata file per
 * node under accounts/<account>/drive_items. file also writes each version's text gzip-compressed
 * under items/<first two characters of digest>/<digest>. The digests counter is shared by all file
 * calls on one instance, so digests are unique and follow call order. idMap writes a
 * Java-serialized HashMap from old to new account ids, kept apart from the backup folder.
 */
package com.jalretia.carbonio.drive_migration;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Writes a drive backup folder in the layout the migration reads.
 */
class Backup {

  /**
   * Shared so that tests read JSON with the same mapper.
   */
  static final ObjectMapper MAPPER = new ObjectMapper();
  final Path root;
  /**
   * Number of versions written so far by this instance; each new version takes the next number.
   */
  private int digests;

  Backup(Path root) {
    this.root = root;
  }

  void folder(String account, String nodeId, String parentId, String name) throws IOException {
    item(account, Map.of("node_id", nodeId, "folder_id", parentId, "node_type", "FOLDER", "name", name));
  }

  void file(String account, String nodeId, String parentId, String name, String... versions) throws IOException {
    List<Map<String, Object>> revisions = new ArrayList<>();
    for (int i = 0; i < versions.length; i++) {
      // Two hex digits of the running count plus a fixed suffix: the third version written overall
      // is named 03digest and stored at items/03/03digest.
      String digest = String.format("%02x%s", ++digests, "digest");
      Path blob = root.resolve("items").resolve(digest.substring(0, 2)).resolve(digest);
      Files.createDirectories(blob.getParent());
      try (OutputStream out = new GZIPOutputStream(Files.newOutputStream(blob))) {
        out.write(versions[i].getBytes(StandardCharsets.UTF_8));
      }
      // size is the uncompressed UTF-8 length, not the size of the gzip file; versions are
      // numbered from 1.
      revisions.add(Map.of("version", i + 1, "mime_type", "text/plain", "digest", digest,
          "size", versions[i].getBytes(StandardCharsets.UTF_8).length, "compressed", true));
    }
    item(account, Map.of("node_id", nodeId, "folder_id", parentId, "node_type", "FILE", "name", name,
        "current_version", versions.length, "revision", revisions));
  }

  private void item(String account, Map<String, Object> metadata) throws IOException {
    Path items = root.resolve("accounts").resolve(account).resolve("drive_items");
    Files.createDirectories(items);
    // The file is named after node_id and holds a one-element array that wraps the metadata under
    // a metadata key.
    MAPPER.writeValue(items.resolve(metadata.get("node_id") + ".json").toFile(), List.of(Map.of("metadata", metadata)));
  }

  static Path idMap(Path file, String... oldAndNewIds) throws IOException {
    HashMap<String, String> ids = new HashMap<>();
    // Arguments are read as old, new pairs. An odd count throws ArrayIndexOutOfBoundsException on
    // the last old id, and a repeated old id keeps its last new id.
    for (int i = 0; i < oldAndNewIds.length; i += 2) {
      ids.put(oldAndNewIds[i], oldAndNewIds[i + 1]);
    }
    try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(file))) {
      out.writeObject(ids);
    }
    return file;
  }
}
