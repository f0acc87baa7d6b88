/*
 * Reads string values from Consul's key/value store through a client that authenticates with the
 * token held in the CONSUL_HTTP_TOKEN environment variable. Any lookup failure is logged and
 * turned into an empty Optional, so callers only need to supply a default.
 */
package com.jalretia.carbonio.notification.push.client;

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
     * No URL is given, so the Consul library's default agent address is used.
     */
    public ConsulHttpClient() {
        consulClient = Consul.builder()
            .withTokenAuth(System.getenv(CONSUL_TOKEN))
            .build();
    }

    public ConsulHttpClient(String url) {
        consulClient = Consul.builder().withUrl(url)
            .withTokenAuth(System.getenv(CONSUL_TOKEN))
            .build();
    }

    /**
     * Returns empty both for a missing key and for a failed request, so callers cannot tell the
     * two apart.
     */
    public Optional<String> getConfig(String key) {
        KeyValueClient keyValueClient = consulClient.keyValueClient();
        try {
            return keyValueClient.getValueAsString(key);
        } catch (Exception e) {
            logger.error(String.format("Fail to load config: %s%n%s", key, e));
        }
        return Optional.empty();
    }
}
