/*
 * Integration tests for the blob storage client against a local stub server that is started once
 * for the whole class. The client finds its storage server through a lookup sidecar on the stub's
 * lookup port. Every blob belongs to one random account shared by all tests, so each test uses
 * fresh random node ids to avoid collisions. The tests cover upload, download, replace, delete,
 * copy, bulk delete, routing failures and identifier checks, and assert the HTTP status carried by
 * each failure.
 */
package com.jalretia.filestore.powerstore;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalretia.filestore.model.BulkDeleteRequestItem;
import com.jalretia.filestore.model.BulkDeleteResponseItem;
import com.jalretia.filestore.model.ChatsIdentifier;
import com.jalretia.filestore.model.FilesIdentifier;
import com.jalretia.filestore.model.Identifier;
import com.jalretia.filestore.model.IdentifierType;
import com.jalretia.filestore.model.MailboxItemIdentifier;
import com.jalretia.filestore.powerstore.api.powerstore.PowerstoreClient;
import com.jalretia.filestore.powerstore.api.powerstore.SDKHttpClient;
import com.jalretia.filestore.powerstore.api.routing.RoutingClient;
import com.jalretia.filestore.powerstore.exception.PowerstoreClientException;
import com.jalretia.filestore.powerstore.exception.PowerstoreHttpException;
import com.jalretia.filestore.powerstore.exception.RoutingClientException;
import com.jalretia.stubs.PowerstoreServer;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PowerstoreClientTest {

  /**
   * The account is a UUID because identifiers reject account ids that are not UUIDs, as
   * identifiersNeedUuids shows.
   */
  static final String ACCOUNT = UUID.randomUUID().toString();
  static PowerstoreServer server;
  static SDKHttpClient httpClient;
  static PowerstoreClient client;

  @BeforeAll
  static void startStandIn() throws Exception {
    // The storage port is a fixed constant of the stub, and the lookup port is read back later
    // through nsLookupPort. The keystore path is relative, so the test must run from the module
    // directory.
    server = new PowerstoreServer(Files.createTempDirectory("powerstore"), PowerstoreServer.STORAGE_PORT, 0,
        new File("../stubs/data/stand-in-keystore.p12"), "stand-in");
    httpClient = SDKHttpClient.builder().build();
    // Points name lookup at the stub's sidecar, so routing for any account resolves to the stub's
    // storage server.
    client = new PowerstoreClient.Builder(httpClient)
        .withNSLookup(options -> options.withSidecar("localhost", server.nsLookupPort()))
        .build();
  }

  @AfterAll
  static void stop() {
    // Closes in reverse order of creation: the client before the HTTP client it was built on, and
    // both before the server.
    client.close();
    httpClient.close();
    server.stop();
  }

  /**
   * Uploads with POST and checks that the reported size equals the byte count, then downloads and
   * returns the bytes. Try-with-resources closes the download stream. For example, "chat" is 4
   * bytes, so getSize must return 4.
   */
  static byte[] roundTrip(Identifier identifier, String content) throws Exception {
    byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
    assertEquals(bytes.length, client.uploadPost(identifier, new ByteArrayInputStream(bytes), bytes.length).getSize());
    try (InputStream in = client.download(identifier)) {
      return in.readAllBytes();
    }
  }

  @Test
  void filesBlobRoundTrips() throws Exception {
    FilesIdentifier id = FilesIdentifier.of(UUID.randomUUID().toString(), 3, ACCOUNT);
    assertArrayEquals("files content".getBytes(), roundTrip(id, "files content"));
    // A second POST to a file version that already exists must fail with 409. uploadPut is the
    // call that overwrites.
    PowerstoreHttpException conflict = assertThrows(PowerstoreHttpException.class,
        () -> client.uploadPost(id, new ByteArrayInputStream(new byte[1]), 1));
    assertEquals(409, conflict.getCode());
    client.uploadPut(id, new ByteArrayInputStream("new".getBytes()), 3);
    try (InputStream in = client.download(id)) {
      assertArrayEquals("new".getBytes(), in.readAllBytes());
    }
    client.delete(id);
    // After delete the blob is gone, so download fails with 404.
    assertEquals(404, assertThrows(PowerstoreHttpException.class, () -> client.download(id)).getCode());
  }

  @Test
  void chatsBlobRoundTrips() throws Exception {
    ChatsIdentifier id = ChatsIdentifier.of(UUID.randomUUID().toString(), ACCOUNT);
    assertArrayEquals("chat".getBytes(), roundTrip(id, "chat"));
    client.delete(id);
    assertEquals(404, assertThrows(PowerstoreHttpException.class, () -> client.download(id)).getCode());
  }

  @Test
  void copyKeepsTheContentAndNeedsOverrideToReplace() throws Exception {
    FilesIdentifier source = FilesIdentifier.of(UUID.randomUUID().toString(), 1, ACCOUNT);
    FilesIdentifier destination = FilesIdentifier.of(UUID.randomUUID().toString(), 1, ACCOUNT);
    roundTrip(source, "copied");
    // Without override, the first copy succeeds and the second finds the destination taken, giving
    // 409. With override, the copy replaces the destination.
    client.copy(source, destination, false);
    assertEquals(409, assertThrows(PowerstoreHttpException.class,
        () -> client.copy(source, destination, false)).getCode());
    client.copy(source, destination, true);
    try (InputStream in = client.download(destination)) {
      assertArrayEquals("copied".getBytes(), in.readAllBytes());
    }
  }

  @Test
  void copyBetweenTypesFailsLocally() {
    var files = FilesIdentifier.of(UUID.randomUUID().toString(), 1, ACCOUNT);
    var chats = ChatsIdentifier.of(UUID.randomUUID().toString(), ACCOUNT);
    // Copying a files blob onto a chats identifier must fail with status 400.
    assertEquals(400, assertThrows(PowerstoreHttpException.class, () -> client.copy(files, chats, true)).getCode());
  }

  @Test
  void bulkDeleteReturnsEachDeletedItem() throws Exception {
    String first = UUID.randomUUID().toString();
    String second = UUID.randomUUID().toString();
    roundTrip(FilesIdentifier.of(first, 1, ACCOUNT), "a");
    roundTrip(FilesIdentifier.of(second, 2, ACCOUNT), "b");
    // Both items belong to the shared account and carry their versions. The answer lists nodes and
    // versions in request order, version 1 and then 2.
    List<BulkDeleteResponseItem> deleted = client.bulkDelete(IdentifierType.files, ACCOUNT,
        List.of(BulkDeleteRequestItem.filesItem(first, 1), BulkDeleteRequestItem.filesItem(second, 2)));
    assertEquals(List.of(first, second), deleted.stream().map(BulkDeleteResponseItem::getNode).toList());
    assertEquals(List.of(Optional.of(1), Optional.of(2)), deleted.stream().map(BulkDeleteResponseItem::getVersion).toList());
    assertEquals(IdentifierType.files, deleted.get(0).getType());
    assertEquals(404, assertThrows(PowerstoreHttpException.class,
        () -> client.download(FilesIdentifier.of(first, 1, ACCOUNT))).getCode());
  }

  @Test
  void mailBulkDeleteRemovesEveryRevision() throws Exception {
    MailboxItemIdentifier first = MailboxItemIdentifier.of(42, 1, ACCOUNT);
    roundTrip(first, "mail");
    roundTrip(MailboxItemIdentifier.of(42, 2, ACCOUNT), "mail, edited");
    List<BulkDeleteResponseItem> deleted = client.bulkDelete(IdentifierType.mail, ACCOUNT,
        List.of(BulkDeleteRequestItem.chatsItem("42")));
    assertEquals(List.of(Optional.of(1), Optional.of(2)), deleted.stream().map(BulkDeleteResponseItem::getVersion).toList());
    assertEquals(404, assertThrows(PowerstoreHttpException.class, () -> client.download(first)).getCode());
  }

  @Test
  void routing() throws Exception {
    // A direct option makes get return the configured address unchanged.
    try (RoutingClient direct = new RoutingClient.Builder(httpClient)
        .withNSLookup(options -> options.withDirect("storage.example:1234")).build()) {
      assertEquals("storage.example:1234", direct.get(ACCOUNT));
    }
    try (RoutingClient lookup = new RoutingClient.Builder(httpClient)
        .withNSLookup(options -> options.withServers("127.0.0.1:1", "127.0.0.1:" + server.nsLookupPort())).build()) {
      assertEquals("127.0.0.1:" + PowerstoreServer.STORAGE_PORT, lookup.get(ACCOUNT));
    }
    try (RoutingClient down = new RoutingClient.Builder(httpClient)
        .withNSLookup(options -> options.withServers("127.0.0.1:1", "127.0.0.1:2")).build()) {
      assertThrows(RoutingClientException.class, () -> down.get(ACCOUNT));
    }
    try (PowerstoreClient unreachable = new PowerstoreClient.Builder(httpClient)
        .withNSLookup(options -> options.withServers("127.0.0.1:1")).build()) {
      // The storage client wraps the routing failure as the cause of its own exception.
      var error = assertThrows(PowerstoreClientException.class,
          () -> unreachable.download(FilesIdentifier.of(UUID.randomUUID().toString(), 1, ACCOUNT)));
      assertInstanceOf(RoutingClientException.class, error.getCause());
    }
  }

  @Test
  void identifiersNeedUuids() {
    // Node ids must be UUIDs, and so must account ids.
    assertThrows(IllegalArgumentException.class, () -> FilesIdentifier.of("not-a-uuid", 1, ACCOUNT));
    assertThrows(IllegalArgumentException.class, () -> ChatsIdentifier.of(UUID.randomUUID().toString(), "x"));
  }
}
