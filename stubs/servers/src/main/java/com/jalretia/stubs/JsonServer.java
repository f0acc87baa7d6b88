// Stand-in servers' shared HTTP plumbing (see README, "Stand-ins").
package com.jalretia.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

/**
 * A small HTTP server on the loopback address answering text or JSON.
 */
abstract class JsonServer {

  static final ObjectMapper MAPPER = new ObjectMapper();
  private static final HttpClient HTTP = HttpClient.newHttpClient();

  private final HttpServer server;

  JsonServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", exchange -> {
      try (exchange) {
        handle(exchange);
      } catch (RuntimeException e) {
        send(exchange, 500, "text/plain", String.valueOf(e));
      }
    });
    server.start();
  }

  abstract void handle(HttpExchange exchange) throws IOException;

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  /**
   * The account that a token of the mailbox stand-in at this URL belongs to, or null.
   */
  static String accountOf(String mailbox, String token) throws IOException {
    if (token == null || token.isEmpty()) {
      return null;
    }
    HttpRequest request = HttpRequest.newBuilder(URI.create(mailbox + "/service/soap/GetInfoRequest"))
        .header("Authorization", token)
        .POST(HttpRequest.BodyPublishers.ofString("{}"))
        .build();
    try {
      HttpResponse<String> response = HTTP.send(request, HttpResponse.BodyHandlers.ofString());
      return response.statusCode() == 200 ? MAPPER.readTree(response.body()).path("id").asText() : null;
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IOException(e);
    }
  }

  static void send(HttpExchange exchange, int status, String contentType, String body)
      throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", contentType);
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    exchange.getResponseBody().write(bytes);
  }

  static void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
    send(exchange, status, "application/json", MAPPER.writeValueAsString(body));
  }
}
