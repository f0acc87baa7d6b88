// Stand-in for the app-token sidecar, a sign-in service (see README, "Stand-ins").
package com.jalretia.stubs;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Base64;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * {@code POST /zx/auth/v<n>/token/emit}: for a request whose ZM_AUTH_TOKEN and ZX_AUTH_TOKEN
 * cookies are tokens of one account at the mailbox stand-in, emits a JWT (HS256, a key made at
 * start) with the JSON body's fields as claims, as the {@code auth_token} cookie; 401 otherwise.
 * {@code POST /zx/auth/v<n>/token/validate}: 200 for a bearer token it signed that has not
 * expired, 401 otherwise.
 */
public class AppTokenServer extends JsonServer {

  public static final int DEFAULT_PORT = 20008;
  private static final long LIFETIME_SECONDS = 3600;
  private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();

  private final String mailbox;
  private final byte[] key = new byte[32];

  public AppTokenServer(int port, String mailbox) throws IOException {
    super(port);
    this.mailbox = mailbox;
    new SecureRandom().nextBytes(key);
  }

  @Override
  void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    if (path.matches("/zx/auth/v\\d+/token/emit")) {
      String account = accountOf(mailbox, cookie(exchange, "ZM_AUTH_TOKEN"));
      if (account == null || !account.equals(accountOf(mailbox, cookie(exchange, "ZX_AUTH_TOKEN")))) {
        send(exchange, 401, "text/plain", "");
        return;
      }
      ObjectNode claims = (ObjectNode) MAPPER.readTree(exchange.getRequestBody());
      long now = Instant.now().getEpochSecond();
      claims.put("iss", "app-token-stand-in").put("sub", account).put("iat", now)
          .put("exp", now + LIFETIME_SECONDS).put("jti", UUID.randomUUID().toString());
      exchange.getResponseHeaders().add("Set-Cookie", "auth_token=" + sign(claims) + "; Path=/; HttpOnly");
      send(exchange, 200, "text/plain", "");
    } else if (path.matches("/zx/auth/v\\d+/token/validate")) {
      String authorization = exchange.getRequestHeaders().getFirst("Authorization");
      boolean valid = authorization != null && authorization.startsWith("Bearer ")
          && isValid(authorization.substring("Bearer ".length()));
      send(exchange, valid ? 200 : 401, "text/plain", "");
    } else {
      send(exchange, 404, "text/plain", "");
    }
  }

  private String sign(ObjectNode claims) throws IOException {
    String content = B64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
        + "." + B64.encodeToString(MAPPER.writeValueAsBytes(claims));
    return content + "." + B64.encodeToString(mac(content));
  }

  private boolean isValid(String jwt) throws IOException {
    String[] parts = jwt.split("\\.");
    if (parts.length != 3 || !MessageDigest.isEqual(B64.encodeToString(mac(parts[0] + "." + parts[1]))
        .getBytes(StandardCharsets.UTF_8), parts[2].getBytes(StandardCharsets.UTF_8))) {
      return false;
    }
    long expires = MAPPER.readTree(Base64.getUrlDecoder().decode(parts[1])).path("exp").asLong();
    return expires > Instant.now().getEpochSecond();
  }

  private byte[] mac(String content) {
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(key, "HmacSHA256"));
      return mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Arguments: the mailbox stand-in's URL (http://127.0.0.1:7070 when left out) and the port
   * (20008).
   */
  public static void main(String[] args) throws IOException {
    String mailbox = args.length > 0 ? args[0] : "http://127.0.0.1:" + MailboxServer.DEFAULT_PORT;
    int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
    new AppTokenServer(port, mailbox);
    System.out.println("App-token stand-in listening on 127.0.0.1:" + port);
  }
}
