/*
 * Routing client that ignores the account id and returns the single server it was built with;
 * closing it releases nothing.
 */
package com.jalretia.filestore.powerstore.api.routing;

import com.jalretia.filestore.powerstore.exception.RoutingClientException;

public class DirectRoutingClient implements RoutingClient {
  private final String server;

  public DirectRoutingClient(String server) {
    this.server = server;
  }

  @Override
  public String get(String accountId) throws RoutingClientException {
    return server;
  }

  @Override
  public void close() {
    // nothing to release
  }
}
