// Stand-in servers' shared HTTP plumbing (see README, "Stand-ins").
package com.jalretia.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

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
        try {
          handle(exchange);
        } catch (RuntimeException | IOException e) {
          send(exchange, 500, "text/plain", String.valueOf(e));
        }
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
   * A PKCS12 key store, such as the stand-ins' stubs/data/stand-in-keystore.p12.
   */
  static KeyStore keyStore(File file, String password) throws IOException, GeneralSecurityException {
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(file)) {
      keys.load(in, password.toCharArray());
    }
    return keys;
  }

  /**
   * A TLS server context presenting the key store's certificate.
   */
  static SSLContext tls(File keyStore, String password) throws IOException, GeneralSecurityException {
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(keyStore(keyStore, password), password.toCharArray());
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(keyManagers.getKeyManagers(), null, null);
    return tls;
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

  /**
   * The value of a request cookie, or null.
   */
  static String cookie(HttpExchange exchange, String name) {
    String header = exchange.getRequestHeaders().getFirst("Cookie");
    for (String cookie : header == null ? new String[0] : header.split(";")) {
      String[] pair = cookie.trim().split("=", 2);
      if (pair.length == 2 && pair[0].equals(name)) {
        return pair[1];
      }
    }
    return null;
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
