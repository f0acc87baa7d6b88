/*
 * Holds a single Apache HttpClient with a pooled connection manager, built once in the static
 * initializer and shared by the whole process. A JVM shutdown hook closes the client and then the
 * pool.
 */
package com.jalretia.carbonio.push.connector.client;

import jakarta.ws.rs.InternalServerErrorException;

import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClientProvider {

  private static final Logger logger = LoggerFactory.getLogger(HttpClientProvider.class);

  private static final int MAX_TOTAL_CONNECTIONS = 100;
  /**
   * The per-route limit equals the total, so a single target host may use all 100 pooled
   * connections.
   */
  private static final int MAX_CONNECTIONS_PER_ROUTE = 100;
  private static final int KEEP_ALIVE_SECONDS = 30;
  /**
   * The same 5000 ms applies to connecting, to waiting on socket reads, and to waiting for a free
   * pooled connection.
   */
  private static final int TIMEOUT_MILLIS = 5000;

  private HttpClientProvider() {
  }

  private static final PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();
  private static final CloseableHttpClient httpClient;

  static {
    connectionManager.setMaxTotal(MAX_TOTAL_CONNECTIONS);
    connectionManager.setDefaultMaxPerRoute(MAX_CONNECTIONS_PER_ROUTE);

    RequestConfig requestConfig = RequestConfig.custom()
        .setConnectTimeout(TIMEOUT_MILLIS)
        .setSocketTimeout(TIMEOUT_MILLIS)
        .setConnectionRequestTimeout(TIMEOUT_MILLIS)
        .build();

    httpClient = HttpClients.custom()
        .setConnectionManager(connectionManager)
        .setKeepAliveStrategy((HttpResponse response, HttpContext context) ->
            KEEP_ALIVE_SECONDS * 1000)
        .setConnectionTimeToLive(KEEP_ALIVE_SECONDS, TimeUnit.SECONDS)
        .setDefaultRequestConfig(requestConfig)
        .build();

    // The hook runs shutdown at JVM exit, so pooled sockets are closed without any caller having
    // to do it.
    Runtime.getRuntime().addShutdownHook(new Thread(HttpClientProvider::shutdown));
  }

  public static CloseableHttpClient getHttpClient() {
    return httpClient;
  }

  public static void shutdown() {
    try {
      logger.info("Shutting down HttpClient...");
      httpClient.close();
      connectionManager.close();
    } catch (Exception e) {
      // Close failures are rethrown unchecked because the method signature declares no checked
      // exception.
      throw new InternalServerErrorException(e);
    }
  }

}
