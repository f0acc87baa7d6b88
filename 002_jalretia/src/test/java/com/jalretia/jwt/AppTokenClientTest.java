/*
 * Exercises AppTokenClient against a mailbox stub and an app-token stub that is given the
 * mailbox's URL, plus small JDK HttpServers that answer one fixed status. start logs alice in once
 * by posting her credentials to the mailbox's AuthRequest path. It keeps the returned authToken
 * and zxAuthToken, which the token tests hand to createToken. The shared servers and client last
 * for the whole class and stop after the last test. The local servers count requests, so a test
 * can show that the client refused input without calling out, wrapped an HTTP error, or spread its
 * calls over several servers.
 */
package com.jalretia.jwt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jalretia.jwt.apptoken.AppTokenClient;
import com.jalretia.jwt.apptoken.exception.AppTokenException;
import com.jalretia.jwt.apptoken.exception.AppTokenHttpException;
import com.jalretia.stubs.AppTokenServer;
import com.jalretia.stubs.MailboxServer;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AppTokenClientTest {

  static MailboxServer mailbox;
  static AppTokenServer tokenServer;
  static AppTokenClient client;
  /**
   * Login reply for alice, filled once in start and read by the tests that create tokens.
   */
  static JsonNode aliceTokens;

  @BeforeAll
  static void start() throws Exception {
    mailbox = new MailboxServer(0, 0, new File("../stubs/data/mailbox-accounts.json"));
    // The token server gets the mailbox's port as read back with port(), so neither server needs a
    // fixed port.
    tokenServer = new AppTokenServer(0, "http://127.0.0.1:" + mailbox.port());
    // withSidecar aims the shared client at one host and port, here the token server.
    client = new AppTokenClient.Builder().withSidecar("127.0.0.1", tokenServer.port()).build();
    // The reply body is parsed as JSON and must carry authToken and zxAuthToken fields, which the
    // tests read by name.
    var response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
            URI.create("http://127.0.0.1:" + mailbox.port() + "/service/soap/AuthRequest"))
        .POST(HttpRequest.BodyPublishers.ofString("{\"name\":\"alice@example.com\",\"password\":\"alicepass\"}"))
        .build(), HttpResponse.BodyHandlers.ofString());
    aliceTokens = new ObjectMapper().readTree(response.body());
  }

  @AfterAll
  static void stop() {
    tokenServer.stop();
    mailbox.stop();
  }

  /**
   * A server that answers every request with one status and counts them.
   */
  static HttpServer answering(int status, AtomicInteger hits) throws Exception {
    // Port 0 binds a free port; callers read it back through getAddress().getPort().
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      hits.incrementAndGet();
      // A length of -1 sends no body, so each reply is a bare status.
      exchange.sendResponseHeaders(status, -1);
      exchange.close();
    });
    server.start();
    return server;
  }

  @Test
  void tokenIsCreatedValidatedAndDecoded() {
    // createToken takes the two login cookie values and the claims as a JSON object string.
    JwtWrapper jwt = client.createToken(aliceTokens.get("authToken").asText(),
        aliceTokens.get("zxAuthToken").asText(), "{\"scope\":\"files\"}");
    // The custom scope claim decodes unchanged, and the subject is the fixed account id the other
    // tests use for alice.
    assertEquals("files", jwt.decode().getClaimsMap().get("scope"));
    assertEquals("a0000000-0000-4000-8000-000000000002", jwt.decode().getSubject());
    assertTrue(client.isValid(jwt));
    // Header and payload stay intact and only the signature part is replaced, so isValid must
    // check the signature and not just the three-part shape.
    String[] parts = jwt.token().split("\\.");
    assertFalse(client.isValid(new JwtWrapper(parts[0] + "." + parts[1] + ".forged")));
  }

  @Test
  void refusedCookiesGiveNull() {
    // An unknown authToken makes createToken return null rather than throw.
    assertNull(client.createToken("unknown", aliceTokens.get("zxAuthToken").asText(), "{}"));
  }

  @Test
  void badInputIsRefusedBeforeAnyRequest() throws Exception {
    AtomicInteger hits = new AtomicInteger();
    HttpServer server = answering(200, hits);
    try {
      AppTokenClient local = new AppTokenClient.Builder().withSidecar("127.0.0.1", server.getAddress().getPort()).build();
      // A JSON array as claims and an empty first cookie each throw UnsupportedOperationException;
      // the hit count of zero afterwards shows that the checks run before any request.
      assertThrows(UnsupportedOperationException.class, () -> local.createToken("zm", "zx", "[1, 2]"));
      assertThrows(UnsupportedOperationException.class, () -> local.createToken("", "zx", "{}"));
      assertEquals(0, hits.get());
    } finally {
      server.stop(0);
    }
  }

  @Test
  void serverErrorIsWrapped() throws Exception {
    HttpServer server = answering(500, new AtomicInteger());
    try {
      AppTokenClient local = new AppTokenClient.Builder().withSidecar("127.0.0.1", server.getAddress().getPort()).build();
      // A 500 reply surfaces as AppTokenException whose cause is an AppTokenHttpException that
      // carries the status.
      var error = assertThrows(AppTokenException.class, () -> local.isValid(new JwtWrapper("x")));
      assertEquals(500, assertInstanceOf(AppTokenHttpException.class, error.getCause()).getStatusCode());
    } finally {
      server.stop(0);
    }
  }

  @Test
  void callsAlternateBetweenListedServers() throws Exception {
    AtomicInteger first = new AtomicInteger();
    AtomicInteger second = new AtomicInteger();
    HttpServer one = answering(200, first);
    HttpServer two = answering(200, second);
    try {
      // One entry has a scheme and the other is host:port with a trailing slash, so both forms
      // must be accepted when useSSL is false.
      AppTokenClient roundRobin = new AppTokenClient.Builder().useSSL(false).withServers(List.of(
          "http://127.0.0.1:" + one.getAddress().getPort(), "127.0.0.1:" + two.getAddress().getPort() + "/")).build();
      // Three calls over two servers in turn go first, second, first, which gives the expected
      // counts of 2 and 1.
      for (int i = 0; i < 3; i++) {
        roundRobin.isValid(new JwtWrapper("x"));
      }
      assertEquals(2, first.get());
      assertEquals(1, second.get());
    } finally {
      one.stop(0);
      two.stop(0);
    }
  }
}
