// Stand-in for the mail server's sign-in and account services (see README, "Stand-ins").
package com.jalretia.stubs;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import java.io.File;
import java.io.IOException;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the accounts of a JSON data file and answers the requests that the mailbox client
 * stand-in posts as JSON to {@code /service/soap/<request name>}, the auth token in the
 * {@code Authorization} header. {@code AuthRequest} (name, password) gives two tokens of the account:
 * {@code authToken} (the ZM_AUTH_TOKEN cookie) and {@code zxAuthToken} (ZX_AUTH_TOKEN);
 * {@code AdminAuthRequest} signs an admin in; {@code DelegateAuthRequest} gives an admin a token of
 * another account. A refusal answers 500 with {@code {"code": ..., "reason": ...}},
 * the fault code the real server puts in its SOAP fault. {@code /service/health/ready} answers 200.
 */
public class MailboxServer {

  public static final int DEFAULT_PORT = 7070;
  public static final int DEFAULT_ADMIN_PORT = 6071;

  /**
   * An account of the data file.
   */
  public record Account(String id, String name, String password, String cosId, boolean admin,
                        long mailQuotaUsed, long mailQuotaLimit) {
  }

  private final Map<String, Account> accounts = new LinkedHashMap<>();
  private final Map<String, String> tokens = new ConcurrentHashMap<>();
  private final JsonServer userSide;
  private final JsonServer adminSide;

  public MailboxServer(int port, int adminPort, File data) throws IOException {
    List<Account> list = JsonServer.MAPPER.readValue(data, new TypeReference<>() { });
    list.forEach(account -> accounts.put(account.id(), account));
    userSide = new Side(port);
    adminSide = new Side(adminPort);
  }

  public int port() {
    return userSide.port();
  }

  public int adminPort() {
    return adminSide.port();
  }

  public void stop() {
    userSide.stop();
    adminSide.stop();
  }

  private class Side extends JsonServer {

    Side(int port) throws IOException {
      super(port);
    }

    /**
     * Both sides are Side instances and answer every request alike, so admin requests such as
     * AdminAuthRequest or GetQuotaUsageRequest also succeed on the user port, where the real
     * server answers admin requests only on its admin port.
     */
    @Override
    void handle(HttpExchange exchange) throws IOException {
      String path = exchange.getRequestURI().getPath();
      if (path.equals("/service/health/ready")) {
        send(exchange, 200, "text/plain", "");
        return;
      }
      if (!path.startsWith("/service/soap/")) {
        send(exchange, 404, "text/plain", "");
        return;
      }
      JsonNode body = MAPPER.readTree(exchange.getRequestBody());
      String token = exchange.getRequestHeaders().getFirst("Authorization");
      try {
        sendJson(exchange, 200, answer(path.substring("/service/soap/".length()), body, token));
      } catch (Fault fault) {
        sendJson(exchange, 500, Map.of("code", fault.code, "reason", fault.getMessage()));
      }
    }
  }

  private Object answer(String request, JsonNode body, String token) throws Fault {
    switch (request) {
      case "AuthRequest": {
        String id = authenticate(body.path("name").asText(), body.path("password").asText());
        return Map.of("authToken", newToken(id), "zxAuthToken", newToken(id));
      }
      case "AdminAuthRequest": {
        Account account = accounts.get(authenticate(body.path("name").asText(), body.path("password").asText()));
        if (!account.admin()) {
          throw new Fault("service.PERM_DENIED", "not an admin account: " + account.name());
        }
        return Map.of("authToken", newToken(account.id()));
      }
      case "DelegateAuthRequest": {
        adminOf(token);
        JsonNode selector = body.path("account");
        Account account = accounts.values().stream()
            .filter(a -> selector.path("value").asText().equals(
                "NAME".equals(selector.path("by").asText()) ? a.name() : a.id()))
            .findFirst()
            .orElseThrow(() -> new Fault("account.NO_SUCH_ACCOUNT", "no such account"));
        return Map.of("authToken", newToken(account.id()));
      }
      case "GetInfoRequest": {
        Account account = accountOf(token);
        return withCos(account, Map.of("id", account.id(), "name", account.name(),
            "attrs", Map.of("attr", List.of(
                Map.of("name", "zimbraId", "value", account.id()),
                Map.of("name", "zimbraIsAdminAccount", "value", adminFlag(account))))));
      }
      case "GetAccountInfoRequest": {
        adminOf(token);
        Account account = Optional.ofNullable(accounts.get(body.path("id").asText()))
            .orElseThrow(() -> new Fault("account.NO_SUCH_ACCOUNT", "no such account"));
        return withCos(account, Map.of("name", account.name(), "a", List.of(
            Map.of("n", "zimbraId", "value", account.id()),
            Map.of("n", "zimbraIsAdminAccount", "value", adminFlag(account)))));
      }
      case "GetQuotaUsageRequest":
        adminOf(token);
        return quotaUsage(body);
      default:
        throw new Fault("service.UNKNOWN_DOCUMENT", "unknown request " + request);
    }
  }

  /**
   * Signs an account in by name and password and gives its id.
   */
  private String authenticate(String name, String password) throws Fault {
    return accounts.values().stream()
        .filter(a -> a.name().equals(name) && a.password().equals(password))
        .findFirst()
        .orElseThrow(() -> new Fault("account.AUTH_FAILED", "authentication failed for " + name))
        .id();
  }

  private String newToken(String accountId) {
    String token = UUID.randomUUID().toString();
    tokens.put(token, accountId);
    return token;
  }

  private Account accountOf(String token) throws Fault {
    String id = token == null ? null : tokens.get(token);
    if (id == null) {
      throw new Fault("service.AUTH_REQUIRED", "no valid authtoken present");
    }
    return accounts.get(id);
  }

  private Account adminOf(String token) throws Fault {
    Account account = accountOf(token);
    if (!account.admin()) {
      throw new Fault("service.PERM_DENIED", "permission denied: need admin token");
    }
    return account;
  }

  private Map<String, Object> quotaUsage(JsonNode body) {
    Comparator<Account> order = switch (body.path("sortBy").asText()) {
      case "percentUsed" -> Comparator.comparingDouble(
          a -> a.mailQuotaLimit() == 0 ? 0 : (double) a.mailQuotaUsed() / a.mailQuotaLimit());
      case "quotaLimit" -> Comparator.comparingLong(Account::mailQuotaLimit);
      default -> Comparator.comparingLong(Account::mailQuotaUsed);
    };
    if (!body.path("sortAscending").asBoolean()) {
      order = order.reversed();
    }
    List<Account> inDomain = accounts.values().stream()
        .filter(a -> a.name().endsWith("@" + body.path("domain").asText()))
        .sorted(order)
        .toList();
    int offset = Math.min(body.path("offset").asInt(), inDomain.size());
    int end = Math.min(offset + body.path("limit").asInt(), inDomain.size());
    List<Map<String, Object>> items = inDomain.subList(offset, end).stream()
        .map(a -> Map.<String, Object>of("id", a.id(), "name", a.name(),
            "used", a.mailQuotaUsed(), "limit", a.mailQuotaLimit()))
        .toList();
    return Map.of("items", items, "hasMore", end < inDomain.size(), "totalResults", inDomain.size());
  }

  /**
   * Adds the account's class of service to an answer; an account without one has none.
   */
  private static Map<String, Object> withCos(Account account, Map<String, Object> answer) {
    Map<String, Object> withCos = new LinkedHashMap<>(answer);
    if (account.cosId() != null) {
      withCos.put("cos", Map.of("id", account.cosId()));
    }
    return withCos;
  }

  private static String adminFlag(Account account) {
    return account.admin() ? "TRUE" : "FALSE";
  }

  static class Fault extends Exception {

    final String code;

    Fault(String code, String reason) {
      super(reason);
      this.code = code;
    }
  }

  /**
   * Arguments: the data file, the user port (7070) and the admin port (6071).
   */
  public static void main(String[] args) throws IOException {
    int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
    int adminPort = args.length > 2 ? Integer.parseInt(args[2]) : DEFAULT_ADMIN_PORT;
    new MailboxServer(port, adminPort, new File(args[0]));
    System.out.println("Mailbox stand-in listening on 127.0.0.1:" + port + " and :" + adminPort);
  }
}
