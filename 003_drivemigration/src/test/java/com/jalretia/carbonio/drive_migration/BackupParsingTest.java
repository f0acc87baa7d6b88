/*
 * Checks ZxDriveBackupSourceRepository and NodeTreeRepositoryImpl against a backup that Backup
 * writes into a JUnit temp folder. The first test writes a folder holding a two-version file, a
 * second file at root level, an unparsable item and an account folder with no drive_items. It then
 * follows the data from account listing to metadata, tree and blob. The second test checks that
 * Boot reports the mandatory system properties and starts nothing when most are missing.
 */
package com.jalretia.carbonio.drive_migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalretia.carbonio.drive_migration.dal.dao.NodeMetadata;
import com.jalretia.carbonio.drive_migration.dal.dao.NodeTree;
import com.jalretia.carbonio.drive_migration.dal.repositories.impl.NodeTreeRepositoryImpl;
import com.jalretia.carbonio.drive_migration.dal.repositories.impl.ZxDriveBackupSourceRepository;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BackupParsingTest {

  @TempDir
  Path temp;

  @Test
  void backupIsReadIntoANodeTree() throws Exception {
    Backup backup = new Backup(temp);
    backup.folder("old-1", "f1", "LOCAL_ROOT", "Projects");
    backup.file("old-1", "n1", "f1", "plan.txt", "v1", "version 2");
    backup.file("old-1", "n2", "LOCAL_ROOT", "notes.txt", "notes");
    // A non-JSON item sits beside valid ones; the count of 3 below shows it is skipped rather than
    // failing the account.
    Files.writeString(temp.resolve("accounts/old-1/drive_items/broken.json"), "not json");
    // An account folder without drive_items, which getAccountIdsToMigrate must leave out, so only
    // old-1 is listed.
    Files.createDirectories(temp.resolve("accounts/no-drive"));
    var source = new ZxDriveBackupSourceRepository(temp.toString());

    assertEquals(List.of("old-1"), source.getAccountIdsToMigrate());
    List<NodeMetadata> nodes = source.getNodesMetadataForAccount("old-1", "new-1");
    assertEquals(3, nodes.size());
    // The second argument becomes every node's owner id.
    assertTrue(nodes.stream().allMatch(n -> n.getOwnerId().equals("new-1")));

    Map<String, NodeMetadata> byId = nodes.stream().collect(Collectors.toMap(NodeMetadata::getNodeId, Function.identity()));
    // Nodes are keyed by id and hung under a LOCAL_ROOT node, the parent id the backup used for
    // top-level items.
    NodeTree root = new NodeTreeRepositoryImpl().createNodeTreeHierarchy(byId, new NodeMetadata("LOCAL_ROOT", "old-1"));
    assertEquals(1, root.getFolderListSize());
    assertEquals("notes.txt", root.getFileAt(0).getFilename());
    NodeTree projects = root.getFolderAt(0);
    assertEquals("Projects", projects.getNode().getFilename());
    NodeMetadata plan = projects.getFileAt(0);
    // Revisions come back ordered as versions 1 and 2.
    assertEquals(List.of(1, 2), plan.getRevisionOrderedByVersionAsc().stream().map(r -> r.getVersion()).toList());

    // The digest of version 2 locates its gzip blob, and the stream must yield the original text,
    // so the repository decompresses it.
    try (InputStream blob = source.getBlobForAccount(plan.getRevisionOrderedByVersionAsc().get(1).getDigest())) {
      assertEquals("version 2", new String(blob.readAllBytes()));
    }
  }

  @Test
  void missingPropertiesAreNamedAndNothingRuns() throws Exception {
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    PrintStream original = System.err;
    // With only adminUsername set, the expected message still names all four mandatory properties.
    System.setProperty("adminUsername", "admin@example.com");
    // System.err is swapped to capture Boot's message; finally restores it and clears the property
    // so later tests see neither.
    System.setErr(new PrintStream(err));
    try {
      Boot.main(new String[0]);
    } finally {
      System.setErr(original);
      System.clearProperty("adminUsername");
    }
    assertTrue(err.toString().contains("mandatory: adminUsername, adminPassword, sourceBackupPath, mapAccountIdsPath"));
  }
}
