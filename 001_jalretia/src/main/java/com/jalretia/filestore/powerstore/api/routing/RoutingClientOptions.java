/*
 * Holds the NS lookup settings. The instance is created once and returned by reference, so callers
 * mutate it in place.
 */
package com.jalretia.filestore.powerstore.api.routing;

import com.jalretia.filestore.powerstore.api.nslookup.NSLookupOptions;

public class RoutingClientOptions {
  private final NSLookupOptions nsLookupOptions;

  public RoutingClientOptions() {
    this.nsLookupOptions = new NSLookupOptions();
  }

  public NSLookupOptions getNsLookupOptions() {
    return nsLookupOptions;
  }
}
