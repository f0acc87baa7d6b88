// Stand-in for Firebase Cloud Messaging and Google's token service (see README, "Stand-ins").
package com.jalretia.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * An HTTPS proxy (the JVM's {@code https.proxyHost} / {@code https.proxyPort}) that answers the
 * Google hosts itself, with the stand-ins' certificate: a service account's token request
 * ({@code POST /token}) gets an access token, and each FCM send
 * ({@code POST /v1/projects/<project>/messages:send}) is recorded and answered with its message
 * name. {@code GET /stand-in/messages} on the proxy port lists the recorded messages.
 */
public class FirebaseServer {

  public static final int DEFAULT_PORT = 3128;

  private final ServerSocket server;
  private final SSLContext tls;
  private final List<JsonNode> messages = new CopyOnWriteArrayList<>();

  public FirebaseServer(int port, File keyStore, String password) throws Exception {
    tls = JsonServer.tls(keyStore, password);
    server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    Thread acceptor = new Thread(() -> {
      while (!server.isClosed()) {
        try {
          Socket socket = server.accept();
          Thread connection = new Thread(() -> serve(socket));
          connection.setDaemon(true);
          connection.start();
        } catch (IOException e) {
          // closed
        }
      }
    });
    acceptor.start();
  }

  public int port() {
    return server.getLocalPort();
  }

  public List<JsonNode> messages() {
    return messages;
  }

  public void stop() throws IOException {
    server.close();
  }

  private void serve(Socket socket) {
    try (socket) {
      InputStream in = new BufferedInputStream(socket.getInputStream());
      String[] request = readLine(in).split(" ");
      Map<String, String> headers = readHeaders(in);
      if (request[0].equals("CONNECT")) {
        socket.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        String host = request[1].split(":")[0];
        try (SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(socket, host, socket.getPort(), false)) {
          secure.setUseClientMode(false);
          InputStream secureIn = new BufferedInputStream(secure.getInputStream());
          for (String line = readLine(secureIn); !line.isEmpty(); line = readLine(secureIn)) {
            String[] tunnelled = line.split(" ");
            answer(tunnelled[0], tunnelled[1], readHeaders(secureIn), secureIn, secure.getOutputStream());
          }
        }
      } else {
        answer(request[0], request[1], headers, in, socket.getOutputStream());
      }
    } catch (IOException e) {
      // the client went away
    }
  }

  private void answer(String method, String path, Map<String, String> headers, InputStream in,
      OutputStream out) throws IOException {
    byte[] body = readBody(in, headers);
    Object answer;
    int status = 200;
    if (method.equals("POST") && path.startsWith("/token")) {
      // Google's token service checks the signed assertion in the body. Here the body is ignored,
      // and every token request gets the same fixed token for 3600 seconds.
      answer = Map.of("access_token", "stand-in-access-token", "expires_in", 3600, "token_type", "Bearer");
    } else if (method.equals("POST") && path.matches("/v1/projects/[^/]+/messages:send")) {
      JsonNode message = JsonServer.MAPPER.readTree(body).path("message");
      messages.add(message);
      System.out.println("Firebase stand-in received: " + message);
      // FCM validates the message and generates its name. Here any JSON is recorded, and the name
      // is the project path plus the count recorded so far, so the third message sent to project
      // demo is named projects/demo/messages/3.
      answer = Map.of("name", path.substring(4, path.indexOf("/messages:send")) + "/messages/" + messages.size());
    } else if (method.equals("GET") && path.equals("/stand-in/messages")) {
      answer = messages;
    } else {
      status = 404;
      answer = Map.of("error", Map.of("code", 404, "message", "not served by the stand-in"));
    }
    byte[] json = JsonServer.MAPPER.writeValueAsBytes(answer);
    out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\n"
        + "Content-Type: application/json; charset=UTF-8\r\nContent-Length: " + json.length + "\r\n\r\n")
        .getBytes(StandardCharsets.ISO_8859_1));
    out.write(json);
    out.flush();
  }

  private static Map<String, String> readHeaders(InputStream in) throws IOException {
    Map<String, String> headers = new TreeMap<>();
    for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
      int colon = line.indexOf(':');
      headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
    }
    return headers;
  }

  private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
    if (headers.containsKey("content-length")) {
      return in.readNBytes(Integer.parseInt(headers.get("content-length")));
    }
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
      for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
          size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
        body.write(in.readNBytes(size));
        readLine(in);
      }
      readLine(in);
    }
    return body.toByteArray();
  }

  /**
   * One line without its CRLF; empty at the end of the stream.
   */
  private static String readLine(InputStream in) throws IOException {
    ByteArrayOutputStream line = new ByteArrayOutputStream();
    for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
      if (c != '\r') {
        line.write(c);
      }
    }
    return line.toString(StandardCharsets.ISO_8859_1);
  }

  /**
   * Arguments: the TLS key store (PKCS12, password "stand-in") and the port (3128).
   */
  public static void main(String[] args) throws Exception {
    int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
    new FirebaseServer(port, new File(args[0]), "stand-in");
    System.out.println("Firebase stand-in (HTTPS proxy) listening on 127.0.0.1:" + port);
  }
}
