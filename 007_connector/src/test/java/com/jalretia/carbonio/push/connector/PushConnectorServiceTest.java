/*
 * Runs the connector end to end. A ConsulServer serves the key-value JSON, and a local HttpServer
 * on port 20000 records each JSON body posted to /notifications. The database comes through
 * BootModule and is reset to two rooms before Boot starts on a daemon thread. Tests post form
 * bodies to port 10000 and read what reached the recorder from one shared queue. A test that
 * expects nothing polls for a second and takes null as proof that no notification went out.
 */
package com.jalretia.carbonio.push.connector;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.jalretia.stubs.ConsulServer;
import com.sun.net.httpserver.HttpServer;
import io.ebean.Database;
import jakarta.ws.rs.WebApplicationException;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The service as its start joins it, against the Consul stand-in, the local PostgreSQL and a
 * recording notification-push endpoint on the port its configuration names.
 */
class PushConnectorServiceTest {

  static final ObjectMapper MAPPER = new ObjectMapper();
  /**
   * The recorder's handler thread fills this queue and the tests drain it. Because it blocks, a
   * test can wait for a send to arrive.
   */
  static final BlockingQueue<JsonNode> received = new LinkedBlockingQueue<>();
  static ConsulServer consul;
  static HttpServer notificationPush;

  @BeforeAll
  static void start() throws Exception {
    consul = new ConsulServer(ConsulServer.DEFAULT_PORT, new File("../stubs/data/consul-kv.json"));
    notificationPush = HttpServer.create(new InetSocketAddress("127.0.0.1", 20000), 0);
    notificationPush.createContext("/notifications", exchange -> {
      received.add(MAPPER.readTree(exchange.getRequestBody()));
      // A length of -1 tells HttpServer the 204 answer has no body, so the exchange is complete.
      exchange.sendResponseHeaders(204, -1);
      exchange.close();
    });
    notificationPush.start();
    Injector injector = Guice.createInjector(new BootModule());
    Database db = injector.getInstance(Database.class);
    // Subscriptions are removed before the rooms they name, then both tables are refilled, so each
    // run starts from the same rows.
    db.sqlUpdate("delete from chats.subscription").execute();
    db.sqlUpdate("delete from chats.room").execute();
    // Values go in column order. Room 'pair' has a null name, which the second half of the first
    // test relies on.
    db.sqlUpdate("insert into chats.room values ('team', 'Team room', 'GROUP'), ('pair', null, 'ONE_TO_ONE')").execute();
    // Room 'team' holds u1, u2 and u3; room 'pair' holds u1 and u2.
    db.sqlUpdate("insert into chats.subscription values ('u1', 'team'), ('u2', 'team'), ('u3', 'team'),"
        + " ('u1', 'pair'), ('u2', 'pair')").execute();
    // boot runs on its own thread so that start can go on to wait for the port. As a daemon, the
    // thread does not keep the JVM alive after the tests.
    Thread service = new Thread(() -> {
      try {
        injector.getInstance(Boot.class).boot();
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    });
    service.setDaemon(true);
    service.start();
    // Tries port 10000 up to 100 times, 100 ms apart, which is about ten seconds. The first
    // connection that opens ends start. If none opens, start returns anyway and the posts fail.
    for (int i = 0; i < 100; i++) {
      try (Socket ignored = new Socket("127.0.0.1", 10000)) {
        return;
      } catch (Exception notYet) {
        Thread.sleep(100);
      }
    }
  }

  @AfterAll
  static void stop() {
    notificationPush.stop(0);
    consul.stop();
  }

  static int post(String contentType, String body) throws Exception {
    return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:10000/notifications"))
        .header("Content-Type", contentType)
        .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString()).statusCode();
  }

  /**
   * Flattens the payload's data array of field/value objects into a map; a repeated field keeps
   * its last value.
   */
  static Map<String, String> data(JsonNode payload) {
    Map<String, String> data = new HashMap<>();
    payload.get("data").forEach(d -> data.put(d.get("field").asText(), d.get("value").asText()));
    return data;
  }

  @Test
  void aMessageNotifiesTheRoomsOtherMembers() throws Exception {
    assertEquals(200, post("application/x-www-form-urlencoded", "author=u2&server=s&receiver=team&message=hello"));
    // poll waits up to ten seconds and returns null on timeout, which then fails at payload.get.
    JsonNode payload = received.poll(10, TimeUnit.SECONDS);
    assertEquals("u2", payload.get("senderId").asText());
    // The list is sorted because the order of receiverIds is not fixed. The author u2 is left out
    // of team's three members, leaving u1 and u3.
    assertEquals(List.of("u1", "u3"), MAPPER.convertValue(payload.get("receiverIds"), List.class).stream().sorted().toList());
    assertEquals("team", payload.get("title").asText());
    assertEquals("hello", payload.get("message").asText());
    assertEquals(Map.of("roomId", "team", "roomName", "Team room", "roomType", "GROUP",
        "notificationType", "new_message"), data(payload));

    assertEquals(200, post("application/x-www-form-urlencoded", "author=u1&server=s&receiver=pair&message=hi"));
    JsonNode unnamed = received.poll(10, TimeUnit.SECONDS);
    assertEquals(List.of("u2"), MAPPER.convertValue(unnamed.get("receiverIds"), List.class));
    // Room 'pair' has a null name, so no roomName entry is sent.
    assertFalse(data(unnamed).containsKey("roomName"));
  }

  @Test
  void unknownRoomsAndOtherBodies() throws Exception {
    assertEquals(200, post("application/x-www-form-urlencoded", "author=u1&server=s&receiver=nowhere&message=hi"));
    // An unknown room still answers 200, but nothing reaches the recorder within a second.
    assertNull(received.poll(1, TimeUnit.SECONDS));
    // The endpoint takes form bodies, so a JSON body is answered with 415.
    assertEquals(415, post("application/json", "{\"author\":\"u1\"}"));
  }

  @Test
  void aMissingFormFieldAnswers400() throws Exception {
    // Without a message field the form is rejected with 400, and no notification goes out.
    assertEquals(400, post("application/x-www-form-urlencoded", "author=u2&server=s&receiver=team"));
    assertNull(received.poll(1, TimeUnit.SECONDS));
  }

  @Test
  void refusedSendsCarryTheirStatusAndFreeTheirConnection() {
    // Points the connector's own client at a path the recorder does not serve, so HttpServer
    // answers 404 to each send.
    var elsewhere = new com.jalretia.carbonio.push.connector.client.HttpClient("http://127.0.0.1:20000/elsewhere");
    // Sends 101 refused requests in a row. If a failure kept its connection, a later send would
    // hang or fail instead of reporting 404. Each status is read from the thrown exception's
    // response.
    for (int i = 0; i < 101; i++) {
      assertEquals(404, assertThrows(WebApplicationException.class,
          () -> elsewhere.sendPostToNotificationPush("{}")).getResponse().getStatus());
    }
  }
}
