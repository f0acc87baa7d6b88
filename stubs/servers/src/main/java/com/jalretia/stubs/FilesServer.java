// Stand-in for the files service (see README, "Stand-ins").
package com.jalretia.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps each account's node tree and file versions in memory, under {@code /services/files/}:
 * {@code graphql/} (the {@code createFolder} mutation, the name in its variable {@code name}),
 * {@code upload/} (a new file: headers {@code ParentId}, {@code Filename} in base64, the content
 * as body) and {@code upload-version/}
 * (headers {@code NodeId}, {@code Filename}, {@code OverwriteVersion}). The owner is the account of
 * the {@code ZM_AUTH_TOKEN} cookie at the mailbox stand-in; a parent is {@code LOCAL_ROOT} or a
 * folder of that owner. {@code GET stand-in/nodes} lists every node with its versions.
 */
public class FilesServer extends JsonServer {

  public static final int DEFAULT_PORT = 7080;
  private static final String ROOT = "LOCAL_ROOT";
  private static final String BASE = "/services/files/";
  private static final Pattern CREATE_FOLDER =
      Pattern.compile("createFolder\\(destination_id: \"([^\"]*)\", name: \\$name\\)");

  /**
   * A folder or a file of an account; a file has its versions' contents.
   */
  public record Node(String id, String owner, String parentId, String name, boolean folder,
                     List<byte[]> versions) {
  }

  private final String mailbox;
  private final Map<String, Node> nodes = new LinkedHashMap<>();

  public FilesServer(int port, String mailbox) throws IOException {
    super(port);
    this.mailbox = mailbox;
  }

  @Override
  synchronized void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    if (path.equals(BASE + "stand-in/nodes")) {
      List<Map<String, Object>> all = new ArrayList<>();
      for (Node node : nodes.values()) {
        List<Map<String, Object>> versions = new ArrayList<>();
        for (int i = 0; i < node.versions().size(); i++) {
          versions.add(Map.of("version", i + 1, "size", node.versions().get(i).length,
              "content", new String(node.versions().get(i), StandardCharsets.UTF_8)));
        }
        all.add(Map.of("id", node.id(), "owner", node.owner(), "parentId", node.parentId(),
            "name", node.name(), "folder", node.folder(), "versions", versions));
      }
      sendJson(exchange, 200, all);
      return;
    }
    String owner = accountOf(mailbox, cookie(exchange, "ZM_AUTH_TOKEN"));
    if (owner == null) {
      send(exchange, 401, "text/plain", "not authenticated");
      return;
    }
    var headers = exchange.getRequestHeaders();
    switch (path.substring(Math.min(path.length(), BASE.length()))) {
      case "graphql/" -> {
        JsonNode request = MAPPER.readTree(exchange.getRequestBody());
        Matcher mutation = CREATE_FOLDER.matcher(request.path("query").asText());
        if (!mutation.find()) {
          send(exchange, 400, "text/plain", "only createFolder is served");
        } else if (!isParent(mutation.group(1), owner)) {
          send(exchange, 404, "text/plain", "no such folder");
        } else {
          String id = add(owner, mutation.group(1), request.path("variables").path("name").asText(), true, null);
          sendJson(exchange, 200, Map.of("data", Map.of("createFolder", Map.of("id", id))));
        }
      }
      case "upload/" -> {
        if (!isParent(headers.getFirst("ParentId"), owner)) {
          send(exchange, 404, "text/plain", "no such folder");
          return;
        }
        String id = add(owner, headers.getFirst("ParentId"), name(headers.getFirst("Filename")), false,
            exchange.getRequestBody().readAllBytes());
        sendJson(exchange, 200, Map.of("nodeId", id, "version", 1));
      }
      case "upload-version/" -> {
        Node file = nodes.get(String.valueOf(headers.getFirst("NodeId")));
        if (file == null || file.folder() || !file.owner().equals(owner)) {
          send(exchange, 404, "text/plain", "no such file");
          return;
        }
        byte[] content = exchange.getRequestBody().readAllBytes();
        if (Boolean.parseBoolean(headers.getFirst("OverwriteVersion"))) {
          file.versions().set(file.versions().size() - 1, content);
        } else {
          file.versions().add(content);
        }
        sendJson(exchange, 200, Map.of("nodeId", file.id(), "version", file.versions().size()));
      }
      default -> send(exchange, 404, "text/plain", "");
    }
  }

  private boolean isParent(String id, String owner) {
    Node parent = id == null ? null : nodes.get(id);
    return ROOT.equals(id) || parent != null && parent.folder() && parent.owner().equals(owner);
  }

  private String add(String owner, String parentId, String name, boolean folder, byte[] content) {
    String id = UUID.randomUUID().toString();
    List<byte[]> versions = new ArrayList<>();
    if (content != null) {
      versions.add(content);
    }
    nodes.put(id, new Node(id, owner, parentId, name, folder, versions));
    return id;
  }

  private static String name(String base64) {
    return base64 == null ? "" : new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
  }

  /**
   * Arguments: the mailbox stand-in's URL (http://127.0.0.1:7070 when left out) and the port
   * (7080).
   */
  public static void main(String[] args) throws IOException {
    String mailbox = args.length > 0 ? args[0] : "http://127.0.0.1:" + MailboxServer.DEFAULT_PORT;
    int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
    new FilesServer(port, mailbox);
    System.out.println("Files stand-in listening on 127.0.0.1:" + port);
  }
}
