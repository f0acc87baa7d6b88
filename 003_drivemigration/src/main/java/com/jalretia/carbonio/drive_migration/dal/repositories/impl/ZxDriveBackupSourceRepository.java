/*
 * Reads a migration source from a backup folder on disk. Account ids come from
 * accounts/<id>/drive_items folders, node metadata comes from the JSON files under each account's
 * drive_items folder, and blobs come from gzipped files under items. Failures are logged and yield
 * an empty list, a null list or a null stream, depending on the method.
 */
package com.jalretia.carbonio.drive_migration.dal.repositories.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jalretia.carbonio.drive_migration.dal.dao.NodeMetadata;
import com.jalretia.carbonio.drive_migration.dal.repositories.MigrationSourceRepository;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.GZIPInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZxDriveBackupSourceRepository implements MigrationSourceRepository {
  private final static Logger logger = LoggerFactory.getLogger(ZxDriveBackupSourceRepository.class);
  private final String pathBackup;

  public ZxDriveBackupSourceRepository(String pathBackup) {
    this.pathBackup = pathBackup;
  }

  @Override
  public List<String> getAccountIdsToMigrate() {
    // Depth 2 reaches accounts/<id>/drive_items; for accounts/abc/drive_items the returned id is
    // abc.
    try(final Stream<Path> paths = Files.walk(Paths.get(pathBackup + "/accounts/"), 2)) {
      return paths.filter(Files::isDirectory)
          .filter(
              path -> path.getFileName()
                  .toString().equals("drive_items")
          )
          .map(path -> path.getParent().getFileName().toString()).toList();

    } catch (IOException e) {
      logger.error("Unable to find the {}/accounts/ containing the accounts to migrate", pathBackup, e);
    }
    // Reached only when the walk fails; an empty list means there is nothing to migrate.
    return new ArrayList<>();
  }

  @Override
  public List<NodeMetadata> getNodesMetadataForAccount(final String oldAccountId, final String newAccountId) {
    // Unknown JSON keys are skipped, so fields that NodeMetadata does not map do not make decoding
    // fail.
    final ObjectMapper mapper = new ObjectMapper()
        .configure( DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    List<NodeMetadata> metadata = new ArrayList<>();
    // Walks to any depth, so files in nested folders under drive_items are read too.
    try(final Stream<Path> paths = Files.walk(Paths.get(pathBackup + "/accounts/" + oldAccountId + "/drive_items/"))) {
      paths.filter(Files::isRegularFile)
          .forEach(
              path -> {
                NodeMetadata node;
                try {
                  // Each file holds a JSON array, and only the metadata object of its first
                  // element is mapped.
                  final JsonNode jsonMetadata = mapper.readValue(path.toFile(), JsonNode.class).get(0).get("metadata");
                  node = mapper.treeToValue(jsonMetadata, NodeMetadata.class);
                  // Set here because ownerId is ignored by JSON.
                  node.setOwnerId(newAccountId);
                  metadata.add(node);
                } catch (IOException e) {
                  // A file that fails to decode is skipped, so the list may hold fewer nodes than
                  // there are files.
                  logger.error("Unable to decode NodeMetadata", e);
                }
              }
          );
    } catch (IOException e) {
      logger.error("Unable to find the account backup folder", e);
      // Unlike a decode error, a failed walk returns null rather than an empty list, so callers
      // must check for null.
      return null;
    }
    return metadata;
  }

  @Override
  public InputStream getBlobForAccount(String digest) {
    // Blobs are stored gzipped in a subfolder named after the first two characters of the digest
    final File blob = new File(pathBackup + "/items/" + digest.substring(0,2) + "/" + digest);
    try {
      // The caller owns the returned stream and must close it. On an IO error null is returned,
      // and a digest shorter than two characters throws before this point.
      final var fileStream = new FileInputStream(blob);
      try {
        return new GZIPInputStream(fileStream);
      } catch (IOException e) {
        fileStream.close();
        throw e;
      }
    } catch (IOException e) {
      logger.error("Unable to open the gzipped blob", e);
    }
    return null;
  }
}
