/*
 * Maps an account id to a server and provides a builder that picks the implementation. The builder
 * holds one RoutingClientOptions, whose NSLookupOptions are filled through withNSLookup. build
 * returns a DirectRoutingClient when exactly one server is configured and lookup is off. Otherwise
 * it returns an NSLookupRoutingClient backed by an NSLookupClient built from the same options and
 * the SDK HTTP client.
 */
package com.jalretia.filestore.powerstore.api.routing;

import com.jalretia.filestore.powerstore.api.nslookup.NSLookupClient;
import com.jalretia.filestore.powerstore.api.nslookup.NSLookupOptions;
import com.jalretia.filestore.powerstore.api.powerstore.SDKHttpClient;
import com.jalretia.filestore.powerstore.exception.RoutingClientException;

import java.util.List;
import java.util.function.Consumer;

public interface RoutingClient extends AutoCloseable {
  String get(String accountId) throws RoutingClientException;

  /**
   * Redeclared without a throws clause, so callers need not handle the checked exception that
   * AutoCloseable.close declares.
   */
  @Override
  void close();

  class Builder {
    private final RoutingClientOptions routingClientOptions;
    private final SDKHttpClient httpClient;

    public Builder(SDKHttpClient httpClient) {
      this.httpClient = httpClient;
      routingClientOptions = new RoutingClientOptions();
    }

    public Builder withNSLookup(Consumer<NSLookupOptions> consumer) {
      consumer.accept(
          routingClientOptions.getNsLookupOptions()
      );
      return this;
    }

    public List<String> nsLookupServers() {
      return routingClientOptions
          .getNsLookupOptions()
          .getServers();
    }

    private boolean isUseLookup() {
      return routingClientOptions
          .getNsLookupOptions()
          .isUseLookup();
    }

    public RoutingClient build() {
      // Each call builds a new client from the options as they stand at that moment.
      return isDirect() ? buildDirect() : buildRouted();
    }

    private RoutingClient buildRouted() {
      return new NSLookupRoutingClient(
          new NSLookupClient.Builder(
              routingClientOptions.getNsLookupOptions(),
              httpClient
          ).build()
      );
    }

    private RoutingClient buildDirect() {
      return new DirectRoutingClient(singleServer());
    }

    private boolean isDirect() {
      // With servers [a:8080] and lookup off, the result is direct to a:8080. Two servers, zero
      // servers, or lookup switched on all take the routed path.
      return nsLookupServers().size() == 1 && !isUseLookup();
    }

    private String singleServer() {
      // Only reached after isDirect has confirmed that the list holds exactly one entry.
      return nsLookupServers().get(0);
    }
  }
}
