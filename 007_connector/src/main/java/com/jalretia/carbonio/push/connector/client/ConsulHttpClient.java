/*
 * Wraps a Consul client authenticated with the token read from the CONSUL_HTTP_TOKEN environment
 * variable. It reads key/value entries as strings and turns any lookup failure into an empty
 * Optional.
 */
package com.jalretia.carbonio.push.connector.client;

import com.orbitz.consul.Consul;
import com.orbitz.consul.KeyValueClient;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConsulHttpClient {

  private static final Logger logger = LoggerFactory.getLogger(ConsulHttpClient.class);
  public static final String CONSUL_TOKEN = "CONSUL_HTTP_TOKEN";
  private final Consul consulClient;

  /**
   * Without a URL, the builder's default agent address is used.
   */
  public ConsulHttpClient() {
    consulClient = Consul.builder().withTokenAuth(System.getenv(CONSUL_TOKEN)).build();
  }

  public ConsulHttpClient(final String url) {
    consulClient = Consul.builder().withUrl(url).withTokenAuth(System.getenv(CONSUL_TOKEN)).build();
  }

  /**
   * An absent key also yields empty. On an error only the key is logged, not the exception, so
   * callers fall back to their defaults.
   */
  public Optional<String> getConfig(final String key) {
    KeyValueClient keyValueClient = consulClient.keyValueClient();
    try {
      return keyValueClient.getValueAsString(key);
    } catch (Exception e) {
      logger.error("Fail to load config: {}", key);
      return Optional.empty();
    }
  }

}
