package com.jalretia.filestore.powerstore.api.powerstore;

import com.jalretia.filestore.api.Filestore;
import com.jalretia.filestore.powerstore.api.nslookup.NSLookupOptions;
import com.jalretia.filestore.powerstore.api.routing.RoutingClient;

import java.io.Closeable;
import java.util.function.Consumer;

/**
 * The powerstore possibly communicates with multiple servers to fulfill client requests. It
 * abstracts the nslookup client to choose the right host and port, the choice is based on the
 * accountId and the choice of the nslookup servers
 */
public interface PowerstoreClient extends Closeable, Filestore {

  /**
   * Build.
   */
  class Builder {

    private final RoutingClient.Builder routingClientBuilder;
    private final SDKHttpClient httpClient;

    /**
     * The same http client backs both routing lookups and storage calls.
     */
    public Builder(SDKHttpClient httpClient) {
      this.routingClientBuilder = new RoutingClient.Builder(httpClient);
      this.httpClient = httpClient;
    }

    public Builder withNSLookup(Consumer<NSLookupOptions> consumer) {
      routingClientBuilder.withNSLookup(consumer);
      return this;
    }


    public PowerstoreClient build() throws Exception {

      // The routing client is built first, so a failure there propagates before any storage client
      // exists.
      return new PowerstoreClientImpl(routingClientBuilder.build(), httpClient.getOkHttpClient());
    }
  }


  /**
   * Liveness is not offered; this always throws UnsupportedOperationException.
   */
  @Override
  default Liveness checkLiveness() {
    throw new UnsupportedOperationException("Powerstore-SDK does not support liveness checks");
  }

  /**
   * Redeclared without IOException so that callers need not catch it.
   */
  @Override
  void close();

}
