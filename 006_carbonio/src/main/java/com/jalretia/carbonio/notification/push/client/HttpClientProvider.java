package com.jalretia.carbonio.notification.push.client;

import java.util.concurrent.TimeUnit;

import javax.ws.rs.InternalServerErrorException;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides a singleton instance of an HttpClient with connection pooling and timeout settings.
 * The client is configured to handle high throughput with a custom connection manager.
 */
public class HttpClientProvider {

  private static final Logger logger = LoggerFactory.getLogger(HttpClientProvider.class);
  private static final int MAX_TOTAL_CONNECTIONS = 100;
  /**
   * The per-route limit equals the total, so a single host can take all 100 pooled connections.
   */
  private static final int MAX_CONNECTIONS_PER_ROUTE = 100;
  private static final int KEEP_ALIVE_SECONDS = 30;
  /**
   * Applied separately to connecting, to each socket read and to leasing from the pool.
   */
  private static final int TIMEOUT_MILLIS = 5000; // 5 seconds

  private HttpClientProvider() {
  }

  // PoolingHttpClientConnectionManager to manage connections in a pool
  private static final PoolingHttpClientConnectionManager connectionManager = new PoolingHttpClientConnectionManager();

  static {
    // Set the maximum number of total connections in the pool
    connectionManager.setMaxTotal(MAX_TOTAL_CONNECTIONS);

    // Set the maximum number of connections per route
    connectionManager.setDefaultMaxPerRoute(MAX_CONNECTIONS_PER_ROUTE);


    // Timeouts for connecting, reading and leasing a connection from the pool
    RequestConfig requestConfig = RequestConfig.custom()
        .setConnectTimeout(TIMEOUT_MILLIS)
        .setSocketTimeout(TIMEOUT_MILLIS)
        .setConnectionRequestTimeout(TIMEOUT_MILLIS)
        .build();

    // Connections are kept alive for KEEP_ALIVE_SECONDS, and each is also retired that long after it
    // was created, even while it is still in use.
    httpClient = HttpClients.custom()
        .setConnectionManager(connectionManager)
        .setKeepAliveStrategy((response, context) -> KEEP_ALIVE_SECONDS * 1000) // Keep-alive for 30 seconds
        .setConnectionTimeToLive(KEEP_ALIVE_SECONDS, TimeUnit.SECONDS)
        .setDefaultRequestConfig(requestConfig)  // Set request config here
        .build();
    // Ensure proper shutdown of the client and connection pool
    Runtime.getRuntime().addShutdownHook(new Thread(HttpClientProvider::shutdown));
  }


  /**
   * This is always the same instance, built once in the static block when the class loads.
   */
  public static CloseableHttpClient getHttpClient() {
    return httpClient;
  }

  // Create a custom HttpClient with connection pooling
  private static final CloseableHttpClient httpClient;


  // Shutdown the HttpClient and connection manager gracefully
  public static void shutdown() {
    // After this runs, the shared client stays closed and is never rebuilt, so later sends fail.
    try {
      logger.info("Shutting down HttpClient...");
      httpClient.close();  // Close the HttpClient
      connectionManager.close();  // Close the connection manager
    } catch (Exception e) {
      throw new InternalServerErrorException(e);
    }
  }
}
