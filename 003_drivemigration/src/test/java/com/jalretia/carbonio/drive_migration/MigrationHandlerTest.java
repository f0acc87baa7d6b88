/*
 * Runs MigrationHandler end to end against mailbox and files stub servers that are started fresh
 * for each test. A temp folder holds the backup, an id map and a working folder. start writes
 * account old-1, which has nested folders (one named with quotes and a backslash) and a
 * two-version file. It also writes old-2, and old-3, which the id map leaves out. handler wires
 * the repositories and clients; nodes reads what the files server stored through its JSON listing,
 * and awaitNodes polls that listing until enough nodes appear. Tests cover the uploaded tree, a
 * resumed run driven by progress files, and stopping on a wrong admin password.
 */
package com.jalretia.carbonio.drive_migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jalretia.carbonio.drive_migration.dal.repositories.impl.AuthRepositorySoap;
import com.jalretia.carbonio.drive_migration.dal.repositories.impl.NodeTreeRepositoryImpl;
import com.jalretia.carbonio.drive_migration.dal.repositories.impl.ZxDriveBackupSourceRepository;
import com.jalretia.carbonio.files.FilesClient;
import com.jalretia.stubs.FilesServer;
import com.jalretia.stubs.MailboxServer;
import com.jalretia.mailbox.client.MailboxClient;
import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.http.impl.client.HttpClients;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MigrationHandlerTest {

  /**
   * New account ids the id map gives to old-1 and old-2; uploaded nodes must carry them as owners.
   */
  static final String ALICE = "a0000000-0000-4000-8000-000000000002";
  static final String BOB = "a0000000-0000-4000-8000-000000000003";

  @TempDir
  Path temp;
  MailboxServer mailbox;
  FilesServer files;
  Path working;
  Path idMap;
  Backup backup;

  @BeforeEach
  void start() throws Exception {
    mailbox = new MailboxServer(0, 0, new File("../stubs/data/mailbox-accounts.json"));
    files = new FilesServer(0, "http://127.0.0.1:" + mailbox.port());
    // Creates working/accounts and keeps its parent folder, working, as the handler's working
    // path.
    working = Files.createDirectories(temp.resolve("working/accounts")).getParent();
    backup = new Backup(temp.resolve("backup"));
    backup.folder("old-1", "f1", "LOCAL_ROOT", "Projects");
    // Quotes and a backslash in a folder name check that the name reaches the files service
    // intact.
    backup.folder("old-1", "f2", "f1", "2024 \"Q1\" \\ Q2");
    backup.file("old-1", "n1", "f2", "plan.txt", "first draft", "second draft");
    backup.file("old-1", "n2", "LOCAL_ROOT", "notes.txt", "notes");
    backup.file("old-2", "n3", "LOCAL_ROOT", "bob.txt", "hello bob");
    backup.file("old-3", "n4", "LOCAL_ROOT", "nobody.txt", "unmapped");
    // old-3 gets no mapping, so it must not be migrated.
    idMap = Backup.idMap(temp.resolve("ids.ser"), "old-1", ALICE, "old-2", BOB);
  }

  @AfterEach
  void stop() {
    files.stop();
    mailbox.stop();
  }

  /**
   * Joins the parts as Boot does, against the stand-ins.
   */
  MigrationHandler handler(String adminPassword) {
    String target = "http://127.0.0.1:" + files.port();
    // The mailbox client is aimed at the files server's URL, while the auth repository uses the
    // mailbox's admin port.
    MailboxClient mailboxClient = new MailboxClient.Builder().withServer(target).build();
    return new MigrationHandler(
        new AuthRepositorySoap(mailboxClient, "http://127.0.0.1:" + mailbox.adminPort()),
        new ZxDriveBackupSourceRepository(backup.root.toString()), new NodeTreeRepositoryImpl(),
        FilesClient.atURL(target + "/services/files/", HttpClients.createDefault()),
        "admin@example.com", adminPassword, idMap.toString(), working.toString());
  }

  List<JsonNode> nodes() throws Exception {
    List<JsonNode> nodes = new ArrayList<>();
    // The listing is read as a JSON array with one element per stored node.
    Backup.MAPPER.readTree(URI.create("http://127.0.0.1:" + files.port() + "/services/files/stand-in/nodes").toURL())
        .forEach(nodes::add);
    return nodes;
  }

  List<JsonNode> awaitNodes(int count) throws Exception {
    // Polls up to 100 times at 100 ms, about 10 seconds, and stops early once count nodes exist;
    // the extra second lets late uploads land, so any surplus would show in the count.
    for (int i = 0; i < 100 && nodes().size() < count; i++) {
      Thread.sleep(100);
    }
    Thread.sleep(1000);
    return nodes();
  }

  @Test
  void migratesMappedAccountsIntoTheFilesService() throws Exception {
    handler("adminpass").start();
    // Names are unique here, so keying by name cannot collide. The five nodes are old-1's two
    // folders and two files plus old-2's one file.
    Map<String, JsonNode> byName = awaitNodes(5).stream()
        .collect(Collectors.toMap(n -> n.get("name").asText(), n -> n));
    assertEquals(5, byName.size());
    assertEquals("LOCAL_ROOT", byName.get("Projects").get("parentId").asText());
    assertEquals(byName.get("Projects").get("id"), byName.get("2024 \"Q1\" \\ Q2").get("parentId"));
    JsonNode plan = byName.get("plan.txt");
    assertEquals(byName.get("2024 \"Q1\" \\ Q2").get("id"), plan.get("parentId"));
    assertEquals("first draft", plan.get("versions").get(0).get("content").asText());
    assertEquals("second draft", plan.get("versions").get(1).get("content").asText());
    assertEquals(ALICE, plan.get("owner").asText());
    assertEquals(1, byName.get("notes.txt").get("versions").size());
    assertEquals(BOB, byName.get("bob.txt").get("owner").asText());
    // Progress files are kept under working/accounts/<old id>; the unmapped old-3 gets no folder
    // at all.
    assertTrue(Files.exists(working.resolve("accounts/old-1/nodes-tree")));
    assertTrue(Files.exists(working.resolve("accounts/old-2/nodes-tree-migrated")));
    assertFalse(Files.exists(working.resolve("accounts/old-3")));
  }

  @Test
  void aSecondRunUploadsOnlyWhatIsLeft() throws Exception {
    // 02digest is the second version written, plan.txt's second draft; it is hidden during the
    // first run and put back before the second.
    Path secondDraft = backup.root.resolve("items/02/02digest");
    Path aside = Files.move(secondDraft, temp.resolve("aside"));
    handler("adminpass").start();
    awaitNodes(5);
    Files.move(aside, secondDraft);
    Path progress = working.resolve("accounts/old-2/nodes-tree-migrated");
    ObjectNode tree = (ObjectNode) Backup.MAPPER.readTree(progress.toFile());
    ((ObjectNode) tree.get("files").get(0)).remove("new_node_id");
    Backup.MAPPER.writeValue(progress.toFile(), tree);

    handler("adminpass").start();
    List<JsonNode> nodes = awaitNodes(6);
    assertEquals(6, nodes.size());
    assertEquals(2, nodes.stream().filter(n -> n.get("name").asText().equals("bob.txt")).count());
    // plan.txt must now hold both versions, so the second run added the version the first one
    // could not read.
    assertEquals(2, nodes.stream().filter(n -> n.get("name").asText().equals("plan.txt")).findFirst()
        .orElseThrow().get("versions").size());
    // No account folder named null may be created.
    assertFalse(Files.exists(working.resolve("accounts/null")));

    // A third run with nothing left must add no node; the fixed three-second wait leaves time for
    // any upload before counting.
    handler("adminpass").start();
    Thread.sleep(3000);
    assertEquals(6, nodes().size());
  }

  @Test
  void aWrongAdminPasswordStopsTheRun() throws Exception {
    try {
      // start must throw for a wrong admin password; reaching the next line fails the test.
      handler("wrong").start();
      throw new AssertionError("the run went on");
    } catch (RuntimeException expected) {
      // The failed run must have uploaded nothing.
      assertEquals(0, nodes().size());
    }
  }
}
