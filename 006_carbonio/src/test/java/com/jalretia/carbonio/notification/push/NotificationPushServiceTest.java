/*
 * Runs the whole push service the way main does, with one Guice injector and boot on a daemon
 * thread. It runs against mailbox, Consul, Firebase and APNs stub servers and the database the
 * configuration names. start empties notification.token, points the JDK https proxy properties at
 * the Firebase stub, starts the service and waits until port 20000 accepts connections. Tests get
 * ZM_AUTH_TOKEN cookies by logging in through the mailbox and call the tokens and notifications
 * routes. They check results in the token table through the injector's Database and in what the
 * Firebase and APNs stubs recorded.
 */
package com.jalretia.carbonio.notification.push;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.jalretia.stubs.ApnsServer;
import com.jalretia.stubs.ConsulServer;
import com.jalretia.stubs.FirebaseServer;
import com.jalretia.stubs.MailboxServer;
import io.ebean.Database;
import java.io.File;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.function.Supplier;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The service as its start joins it, against the mailbox, Consul, Firebase and APNs stand-ins
 * (on the ports its configuration names) and the local PostgreSQL.
 */
class NotificationPushServiceTest {

  /**
   * Account ids that the registered tokens and the notification receivers use.
   */
  static final String ALICE = "a0000000-0000-4000-8000-000000000002";
  static final String BOB = "a0000000-0000-4000-8000-000000000003";
  /**
   * Port 20000 is the same as Boot's default service.port.
   */
  static final String SERVICE = "http://127.0.0.1:20000";
  static final ObjectMapper MAPPER = new ObjectMapper();
  static final HttpClient HTTP = HttpClient.newHttpClient();
  /**
   * Key store handed to both the Firebase and APNs stubs with the same second argument.
   */
  static final File KEYS = new File("../stubs/data/stand-in-keystore.p12");

  static MailboxServer mailbox;
  static ConsulServer consul;
  static FirebaseServer firebase;
  static ApnsServer apns;
  static Injector injector;

  @BeforeAll
  static void start() throws Exception {
    // These servers take their DEFAULT_PORT values because the service finds them at ports its
    // configuration names; Firebase takes any free port and is reached through the proxy
    // properties set below.
    mailbox = new MailboxServer(MailboxServer.DEFAULT_PORT, 0, new File("../stubs/data/mailbox-accounts.json"));
    consul = new ConsulServer(ConsulServer.DEFAULT_PORT, new File("../stubs/data/consul-kv.json"));
    firebase = new FirebaseServer(0, KEYS, "stand-in");
    apns = new ApnsServer(ApnsServer.DEFAULT_PORT, KEYS, "stand-in");
    // https.proxyHost and https.proxyPort are standard JDK networking properties; pointing them at
    // the Firebase stub sends HTTPS connections that honour them to it.
    System.setProperty("https.proxyHost", "127.0.0.1");
    System.setProperty("https.proxyPort", String.valueOf(firebase.port()));
    // The tests share this injector with the service, so storedTokens reads through the same
    // Database singleton the service writes with.
    injector = Guice.createInjector(new BootModule());
    // Clears rows left by earlier runs so that storedTokens counts only what this run stores.
    injector.getInstance(Database.class).sqlUpdate("delete from notification.token").execute();
    Thread service = new Thread(() -> {
      try {
        injector.getInstance(Boot.class).boot();
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    // Daemon, so the blocking boot thread does not keep the JVM alive after the tests; an
    // exception on that thread does not fail start.
    service.setDaemon(true);
    service.start();
    // Polls the port up to 100 times, 100 ms apart; if it never opens, start returns anyway and
    // the tests fail on their first request.
    for (int i = 0; i < 100; i++) {
      try (Socket ignored = new Socket("127.0.0.1", 20000)) {
        return;
      } catch (Exception notYet) {
        Thread.sleep(100);
      }
    }
  }

  @AfterAll
  static void stop() throws Exception {
    // The service thread is not stopped here; as a daemon it ends with the JVM.
    apns.stop();
    firebase.stop();
    consul.stop();
    mailbox.stop();
  }

  static String login(String name, String password) throws Exception {
    // The login body is built by plain concatenation, so name and password must contain no quotes;
    // the authToken in the reply becomes the cookie value.
    return MAPPER.readTree(send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:7070/service/soap/AuthRequest"))
        .POST(HttpRequest.BodyPublishers.ofString("{\"name\":\"" + name + "\",\"password\":\"" + password + "\"}")))
        .body()).get("authToken").asText();
  }

  static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
    return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString());
  }

  static HttpResponse<String> putToken(String cookie, String userId, String deviceId, String deviceType,
      String token) throws Exception {
    // app is always chats; the other values are inserted into the JSON without escaping.
    var request = HttpRequest.newBuilder(URI.create(SERVICE + "/tokens"))
        .header("Content-Type", "application/json")
        .PUT(HttpRequest.BodyPublishers.ofString(String.format(
            "{\"userId\":\"%s\",\"deviceId\":\"%s\",\"app\":\"chats\",\"deviceType\":\"%s\",\"token\":\"%s\"}",
            userId, deviceId, deviceType, token)));
    // A null cookie sends the request with no authentication, which the 401 cases use.
    if (cookie != null) {
      request.header("Cookie", "ZM_AUTH_TOKEN=" + cookie);
    }
    return send(request);
  }

  static int storedTokens(String value) {
    // Counts rows with this token value straight from the table, without going through the
    // service.
    return injector.getInstance(Database.class)
        .sqlQuery("select count(*) as n from notification.token where value = ?").setParameter(value)
        .findOne().getInteger("n");
  }

  /**
   * What a stand-in received for one device, once it has arrived: each device's send is its own.
   */
  static JsonNode received(Supplier<List<? extends JsonNode>> standIn, String field, String device)
      throws InterruptedException {
    // Polls for about 10 seconds. Matching on one field skips entries that other tests left in the
    // shared list, and the first match wins.
    for (int i = 0; i < 100; i++) {
      for (JsonNode sent : standIn.get()) {
        if (sent.path(field).asText().equals(device)) {
          return sent;
        }
      }
      Thread.sleep(100);
    }
    throw new AssertionError("nothing received for " + device);
  }

  @Test
  void registeringAgainUpdatesTheSameToken() throws Exception {
    String alice = login("alice@example.com", "alicepass");
    // The reply echoes the stored token, with its id and value.
    JsonNode first = MAPPER.readTree(putToken(alice, ALICE, "tablet", "android", "first-value").body());
    assertEquals("first-value", first.get("value").asText());
    assertEquals(1, storedTokens("first-value"));

    // Same user, device and device type with a new value: the id must stay the same and the old
    // value must be gone, so registration updates the row instead of adding one.
    var second = putToken(alice, ALICE, "tablet", "android", "second-value");
    assertEquals(200, second.statusCode());
    assertEquals(first.get("id"), MAPPER.readTree(second.body()).get("id"));
    assertEquals(0, storedTokens("first-value"));
    assertEquals(1, storedTokens("second-value"));
  }

  @Test
  void tokenRoutesNeedTheRightUser() throws Exception {
    String alice = login("alice@example.com", "alicepass");
    // Alice's cookie with bob's id, no cookie and an unknown cookie must each give 401; a device
    // type outside the enum gives 400.
    assertEquals(401, putToken(alice, BOB, "phone", "ios", "not-hers").statusCode());
    assertEquals(401, putToken(null, ALICE, "phone", "ios", "no-cookie").statusCode());
    assertEquals(401, putToken("unknown", ALICE, "phone", "ios", "unknown").statusCode());
    assertEquals(400, putToken(alice, ALICE, "phone", "windows", "bad-type").statusCode());
    // None of the refused requests may have stored a row.
    assertEquals(0, storedTokens("not-hers") + storedTokens("no-cookie") + storedTokens("unknown"));
  }

  @Test
  void deletingAToken() throws Exception {
    String alice = login("alice@example.com", "alicepass");
    String id = MAPPER.readTree(putToken(alice, ALICE, "old-phone", "android", "to-delete").body()).get("id").asText();
    // The builder is reused: the first send carries no cookie, copy() gives bob's request its own
    // builder, and alice's cookie is then added to the original.
    var delete = HttpRequest.newBuilder(URI.create(SERVICE + "/tokens/" + id)).DELETE();
    assertEquals(401, send(delete).statusCode());
    String bob = login("bob@example.com", "bobpass");
    // 403 rather than 401: bob is logged in but the token belongs to alice, and the row must stay.
    assertEquals(403, send(delete.copy().header("Cookie", "ZM_AUTH_TOKEN=" + bob)).statusCode());
    assertEquals(1, storedTokens("to-delete"));
    assertEquals(204, send(delete.header("Cookie", "ZM_AUTH_TOKEN=" + alice)).statusCode());
    assertEquals(0, storedTokens("to-delete"));
  }

  @Test
  void requestsMissingARequiredValueAnswer400() throws Exception {
    // Body without token; the @NotNull on TokenDataDto must yield 400.
    var noToken = HttpRequest.newBuilder(URI.create(SERVICE + "/tokens"))
        .header("Content-Type", "application/json")
        .header("Cookie", "ZM_AUTH_TOKEN=" + login("alice@example.com", "alicepass"))
        .PUT(HttpRequest.BodyPublishers.ofString(
            "{\"userId\":\"" + ALICE + "\",\"deviceId\":\"phone\",\"app\":\"chats\",\"deviceType\":\"ios\"}"));
    assertEquals(400, send(noToken).statusCode());
    // Sent without a cookie, and 400 is still expected for the missing title.
    var noTitle = HttpRequest.newBuilder(URI.create(SERVICE + "/notifications"))
        .header("Content-Type", "application/json")
        .POST(HttpRequest.BodyPublishers.ofString("{\"senderId\":\"" + ALICE + "\",\"receiverIds\":[\""
            + BOB + "\"],\"message\":\"untitled\",\"data\":[]}"));
    assertEquals(400, send(noTitle).statusCode());
  }

  @Test
  void notificationsReachAndroidAndIosDevices() throws Exception {
    // One receiver per platform: alice with an android token, bob with an ios token. Tokens from
    // earlier tests may also exist, so results are matched by token value.
    putToken(login("alice@example.com", "alicepass"), ALICE, "pixel", "android", "alice-fcm-token");
    putToken(login("bob@example.com", "bobpass"), BOB, "iphone", "ios", "00aa11bb22cc33dd44ee55ff66778899");
    // The sender id belongs to neither receiver; 204 means the request was accepted with no body.
    var response = send(HttpRequest.newBuilder(URI.create(SERVICE + "/notifications"))
        .header("Content-Type", "application/json")
        .POST(HttpRequest.BodyPublishers.ofString("{\"senderId\":\"a0000000-0000-4000-8000-000000000004\","
            + "\"receiverIds\":[\"" + ALICE + "\",\"" + BOB + "\"],\"title\":\"Room\",\"message\":\"hi all\","
            + "\"data\":[{\"field\":\"roomId\",\"value\":\"room-1\"}]}")));
    assertEquals(204, response.statusCode());
    // On Android, title, message, senderId and each data field arrive as flat keys under data.
    JsonNode android = received(firebase::messages, "token", "alice-fcm-token");
    assertEquals("hi all", android.path("data").path("message").asText());
    assertEquals("Room", android.path("data").path("title").asText());
    assertEquals("room-1", android.path("data").path("roomId").asText());
    assertEquals("a0000000-0000-4000-8000-000000000004", android.path("data").path("senderId").asText());
    // On iOS the message is the alert body, data fields and title sit at the top of the payload,
    // and the topic must be com.example.chats.
    JsonNode ios = received(apns::notifications, "deviceToken", "00aa11bb22cc33dd44ee55ff66778899");
    assertEquals("com.example.chats", ios.path("topic").asText());
    assertEquals("hi all", ios.path("payload").path("aps").path("alert").path("body").asText());
    assertEquals("room-1", ios.path("payload").path("roomId").asText());
    assertTrue(ios.path("payload").path("title").asText().equals("Room"));
  }

  @Test
  void aFailedSendAnswers500() throws Exception {
    putToken(login("bob@example.com", "bobpass"), BOB, "iphone", "ios", "00aa11bb22cc33dd44ee55ff66778899");
    // With APNs stopped, the send to bob's ios token cannot complete, and the request must answer
    // 500.
    apns.stop();
    try {
      assertEquals(500, send(HttpRequest.newBuilder(URI.create(SERVICE + "/notifications"))
          .header("Content-Type", "application/json")
          .POST(HttpRequest.BodyPublishers.ofString("{\"senderId\":\"" + ALICE + "\",\"receiverIds\":[\""
              + BOB + "\"],\"title\":\"Room\",\"message\":\"unheard\",\"data\":[]}"))).statusCode());
    } finally {
      // A new APNs stub is started on the default port in finally, so later tests have a server to
      // reach.
      apns = new ApnsServer(ApnsServer.DEFAULT_PORT, KEYS, "stand-in");
    }
  }
}
