// Stand-in for the older storage server and its NSLookup endpoint (see README, "Stand-ins").
package com.jalretia.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Stores blobs for real under a root folder ({@code <type>/<account>/<node>[-<version>]}) and
 * answers the storage calls under {@code /zx/powerstore/v1/} (upload POST/PUT, download, delete,
 * copy, bulk-delete) on its storage port; answers the NSLookup call
 * ({@code /service/extension/nginx-lookup}, the account in {@code Auth-User}) over TLS with an
 * {@code Auth-Server} header naming this server.
 */
public class PowerstoreServer extends JsonServer {

  public static final int STORAGE_PORT = 8742;
  public static final int DEFAULT_NSLOOKUP_PORT = 20005;
  private static final String API = "/zx/powerstore/v1/";

  private final Path root;
  private final HttpsServer nsLookup;

  public PowerstoreServer(Path root, int storagePort, int nsLookupPort, File keyStore,
      String password) throws IOException, GeneralSecurityException {
    super(storagePort);
    this.root = root;
    nsLookup = HttpsServer.create(new InetSocketAddress("127.0.0.1", nsLookupPort), 0);
    nsLookup.setHttpsConfigurator(new HttpsConfigurator(tls(keyStore, password)));
    nsLookup.createContext("/service/extension/nginx-lookup", exchange -> {
      try (exchange) {
        if (exchange.getRequestHeaders().getFirst("Auth-User") == null) {
          send(exchange, 400, "text/plain", "");
        } else {
          exchange.getResponseHeaders().set("Auth-Server", "127.0.0.1:" + port());
          send(exchange, 200, "text/plain", "");
        }
      }
    });
    nsLookup.start();
  }

  public int nsLookupPort() {
    return nsLookup.getAddress().getPort();
  }

  @Override
  public void stop() {
    super.stop();
    nsLookup.stop(0);
  }

  @Override
  void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String method = exchange.getRequestMethod();
    Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
    if (!path.startsWith(API)) {
      send(exchange, 404, "text/plain", "");
      return;
    }
    switch (method + " " + path.substring(API.length())) {
      case "POST upload", "PUT upload" -> {
        Path blob = blob(query.get("type"), query.get("accountId"), query.get("node"), query.get("version"));
        if (method.equals("POST") && Files.exists(blob)) {
          send(exchange, 409, "text/plain", "blob already exists");
          return;
        }
        Files.createDirectories(blob.getParent());
        Files.write(blob, filePart(exchange));
        sendJson(exchange, 200, written(blob));
      }
      case "GET download" -> {
        Path blob = blob(query.get("type"), query.get("accountId"), query.get("node"), query.get("version"));
        if (!Files.exists(blob)) {
          send(exchange, 404, "text/plain", "blob not found");
          return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, Files.size(blob));
        Files.copy(blob, exchange.getResponseBody());
      }
      case "DELETE delete" -> {
        Path blob = blob(query.get("type"), query.get("accountId"), query.get("node"), query.get("version"));
        send(exchange, Files.deleteIfExists(blob) ? 200 : 404, "text/plain", "");
      }
      case "PUT copy" -> {
        Path source = blob(query.get("type"), query.get("accountId"), query.get("sourceNode"), query.get("sourceVersion"));
        Path destination = blob(query.get("type"), query.get("destinationAccountId"),
            query.get("destinationNode"), query.get("destinationVersion"));
        if (!Files.exists(source)) {
          send(exchange, 404, "text/plain", "source blob not found");
        } else if (Files.exists(destination) && !Boolean.parseBoolean(query.get("override"))) {
          send(exchange, 409, "text/plain", "destination blob already exists");
        } else {
          Files.createDirectories(destination.getParent());
          Files.copy(source, destination, StandardCopyOption.REPLACE_EXISTING);
          sendJson(exchange, 200, written(destination));
        }
      }
      case "POST bulk-delete" -> {
        String type = query.get("type");
        List<Map<String, Object>> deleted = new ArrayList<>();
        for (JsonNode item : MAPPER.readTree(exchange.getRequestBody()).path("ids")) {
          String node = item.path("node").asText();
          // An item without a version stands for the node's blob and all its versions.
          List<String> versions = item.hasNonNull("version") ? List.of(item.get("version").asText())
              : versions(type, query.get("accountId"), node);
          for (String version : versions) {
            if (Files.deleteIfExists(blob(type, query.get("accountId"), node, version))) {
              Map<String, Object> answer = new HashMap<>(Map.of("type", type, "node", node));
              answer.put("version", version == null ? null : Long.valueOf(version));
              deleted.add(answer);
            }
          }
        }
        sendJson(exchange, 200, Map.of("ids", deleted));
      }
      default -> send(exchange, 404, "text/plain", "");
    }
  }

  private Path blob(String type, String accountId, String node, String version) {
    for (String part : new String[]{type, accountId, node}) {
      if (part == null || part.isEmpty() || part.contains("/") || part.contains("..")) {
        throw new IllegalArgumentException("bad blob reference: " + part);
      }
    }
    return root.resolve(type).resolve(accountId).resolve(version == null ? node : node + "-" + version);
  }

  /**
   * No version (null), then each version stored of a node ({@code <node>-<version>}).
   */
  private List<String> versions(String type, String accountId, String node) throws IOException {
    Path folder = blob(type, accountId, node, null).getParent();
    List<String> versions = new ArrayList<>(Collections.singletonList(null));
    if (Files.isDirectory(folder)) {
      try (Stream<Path> blobs = Files.list(folder)) {
        blobs.map(blob -> blob.getFileName().toString()).filter(name -> name.matches(Pattern.quote(node) + "-\\d+"))
            .map(name -> name.substring(node.length() + 1)).sorted(Comparator.comparingLong(Long::parseLong))
            .forEach(versions::add);
      }
    }
    return versions;
  }

  private static Map<String, Object> written(Path blob) throws IOException {
    byte[] content = Files.readAllBytes(blob);
    try {
      String digest = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(content));
      return Map.of("digest", digest, "digest_algorithm", "SHA-256", "size", content.length);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The content of the first part of a multipart/form-data body.
   */
  private static byte[] filePart(HttpExchange exchange) throws IOException {
    String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
    byte[] body = exchange.getRequestBody().readAllBytes();
    String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
    String text = new String(body, StandardCharsets.ISO_8859_1);
    int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
    int end = text.indexOf("\r\n" + boundary, start);
    return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
  }

  private static Map<String, String> query(String rawQuery) {
    Map<String, String> values = new HashMap<>();
    if (rawQuery != null) {
      for (String pair : rawQuery.split("&")) {
        int equals = pair.indexOf('=');
        if (equals > 0) {
          values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
              URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
      }
    }
    return values;
  }

  /**
   * Arguments: the folder to store blobs in, the TLS key store (PKCS12, password "stand-in") and
   * the NSLookup port (20005 when left out). Storage calls are answered on 8742.
   */
  public static void main(String[] args) throws Exception {
    int nsLookupPort = args.length > 2 ? Integer.parseInt(args[2]) : DEFAULT_NSLOOKUP_PORT;
    new PowerstoreServer(Path.of(args[0]), STORAGE_PORT, nsLookupPort, new File(args[1]), "stand-in");
    System.out.println("Powerstore stand-in listening on 127.0.0.1:" + STORAGE_PORT
        + ", NSLookup (TLS) on 127.0.0.1:" + nsLookupPort);
  }
}
