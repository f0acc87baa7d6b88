/*
 * Resolves an account id to a server by delegating to an NSLookupClient and turning any lookup
 * failure into a RoutingClientException. Closing it closes the lookup client quietly.
 */
package com.jalretia.filestore.powerstore.api.routing;

import com.jalretia.filestore.powerstore.api.nslookup.NSLookupClient;
import com.jalretia.filestore.powerstore.exception.RoutingClientException;
import com.jalretia.filestore.powerstore.internal.ClientUtils;

import io.vavr.control.Try;

class NSLookupRoutingClient implements RoutingClient {
  private final NSLookupClient nsLookupClient;

  NSLookupRoutingClient(NSLookupClient nsLookupClient) {
    this.nsLookupClient = nsLookupClient;
  }

  @Override
  public String get(String accountId) throws RoutingClientException {
    // Any non-fatal exception captured by Try becomes the cause of the thrown
    // RoutingClientException.
    return nsLookup(accountId)
        .getOrElseThrow(RoutingClientException::new);
  }

  private Try<String> nsLookup(String accountId) {
    return Try.of(() -> nsLookupClient.get(accountId));
  }

  @Override
  public void close() {
    // Errors raised while closing are swallowed, so close never throws.
    ClientUtils.closeQuietly(nsLookupClient);
  }
}
