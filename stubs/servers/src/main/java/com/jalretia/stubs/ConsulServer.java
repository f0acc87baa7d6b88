// Stand-in for the Consul KV server (see README, "Stand-ins").
package com.jalretia.stubs;

import com.fasterxml.jackson.core.type.TypeReference;
import com.sun.net.httpserver.HttpExchange;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Answers the keys of a JSON file ({"key": "value", ...}): {@code GET /v1/kv/<key>?raw=true} gives
 * the bare value, {@code GET /v1/kv/<key>} the entry list with the value base64-encoded, an
 * unknown key 404; {@code GET /v1/status/leader} names this server.
 */
public class ConsulServer extends JsonServer {

  public static final int DEFAULT_PORT = 8500;
  private static final String KV = "/v1/kv/";

  private final Map<String, String> values;

  public ConsulServer(int port, File data) throws IOException {
    super(port);
    values = MAPPER.readValue(data, new TypeReference<>() { });
  }

  @Override
  void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    if (path.equals("/v1/status/leader")) {
      sendJson(exchange, 200, "127.0.0.1:" + port());
      return;
    }
    String value = path.startsWith(KV) ? values.get(path.substring(KV.length())) : null;
    if (value == null) {
      send(exchange, 404, "text/plain", "");
    } else if (String.valueOf(exchange.getRequestURI().getQuery()).contains("raw")) {
      send(exchange, 200, "text/plain", value);
    } else {
      sendJson(exchange, 200, List.of(Map.of(
          "Key", path.substring(KV.length()),
          "Value", Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8)),
          "Flags", 0, "LockIndex", 0, "CreateIndex", 1, "ModifyIndex", 1)));
    }
  }

  /**
   * Arguments: the data file, and the port (8500 when left out).
   */
  public static void main(String[] args) throws IOException {
    int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
    new ConsulServer(port, new File(args[0]));
    System.out.println("Consul stand-in listening on 127.0.0.1:" + port);
  }
}
