// Stand-in for Apple's push notification service (see README, "Stand-ins").
package com.jalretia.stubs;

import com.eatthepath.pushy.apns.server.AcceptAllPushNotificationHandlerFactory;
import com.eatthepath.pushy.apns.server.MockApnsServer;
import com.eatthepath.pushy.apns.server.MockApnsServerBuilder;
import com.eatthepath.pushy.apns.server.MockApnsServerListener;
import com.eatthepath.pushy.apns.server.RejectionReason;
import com.fasterxml.jackson.databind.node.ObjectNode;
import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.http2.Http2Headers;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Accepts every notification sent to it over HTTP/2 and TLS (pushy's mock APNs server, with the
 * stand-ins' certificate), and records each: the device token, the topic and the payload.
 */
public class ApnsServer {

  public static final int DEFAULT_PORT = 443;

  private final MockApnsServer server;
  private final List<ObjectNode> notifications = new CopyOnWriteArrayList<>();

  public ApnsServer(int port, File keyStore, String password) throws Exception {
    KeyStore keys = JsonServer.keyStore(keyStore, password);
    String alias = keys.aliases().nextElement();
    X509Certificate[] chain = List.of(keys.getCertificateChain(alias)).toArray(new X509Certificate[0]);
    // Apple's service checks each notification's device token, topic and the provider's
    // credentials, and can reject it. Here the accept-all handler factory takes every
    // notification.
    server = new MockApnsServerBuilder()
        .setServerCredentials(chain, (PrivateKey) keys.getKey(alias, password.toCharArray()), null)
        .setHandlerFactory(new AcceptAllPushNotificationHandlerFactory())
        .setListener(new MockApnsServerListener() {
          @Override
          public void handlePushNotificationAccepted(Http2Headers headers, ByteBuf payload) {
            // The device token is cut from the /3/device/<token> path and the topic is read from
            // the apns-topic header ("null" when absent); neither is checked.
            ObjectNode notification = JsonServer.MAPPER.createObjectNode()
                .put("deviceToken", headers.path().toString().replace("/3/device/", ""))
                .put("topic", String.valueOf(headers.get("apns-topic")));
            try {
              notification.set("payload", JsonServer.MAPPER.readTree(payload.toString(StandardCharsets.UTF_8)));
            } catch (Exception e) {
              notification.put("payload", payload.toString(StandardCharsets.UTF_8));
            }
            notifications.add(notification);
            System.out.println("APNs stand-in accepted: " + notification);
          }

          @Override
          public void handlePushNotificationRejected(Http2Headers headers, ByteBuf payload,
              RejectionReason reason, Instant deviceTokenExpirationTimestamp) {
            System.out.println("APNs stand-in rejected a notification: " + reason);
          }
        })
        .build();
    server.start(port).get();
  }

  public List<ObjectNode> notifications() {
    return notifications;
  }

  public void stop() {
    server.shutdown().join();
  }

  /**
   * Arguments: the TLS key store (PKCS12, password "stand-in") and the port (443).
   */
  public static void main(String[] args) throws Exception {
    int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
    new ApnsServer(port, new File(args[0]), "stand-in");
    System.out.println("APNs stand-in listening on port " + port);
  }
}
