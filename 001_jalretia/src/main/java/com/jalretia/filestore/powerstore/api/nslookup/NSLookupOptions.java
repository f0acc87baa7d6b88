/*
 * Holds how servers are found: lookup servers on a shared port, one direct server, or a sidecar
 * upstream with its own port, plus a flag saying whether lookup is used. List.of makes each server
 * list immutable and rejects null entries.
 */
package com.jalretia.filestore.powerstore.api.nslookup;

import java.util.Collections;
import java.util.List;

public class NSLookupOptions {


  private static int DEFAULT_NSLOOKUP = 7072;
  private int port = DEFAULT_NSLOOKUP;
  private List<String> servers = Collections.emptyList();
  private boolean useLookup;


  public NSLookupOptions withServers(String... servers) {
    this.useLookup = true;
    this.servers = List.of(servers);
    return this;
  }

  /**
   * Returns nothing, so it cannot be chained, and it keeps any port set earlier.
   */
  public void withDirect(String server) {
    this.useLookup = false;
    this.servers = List.of(server);

  }

  public NSLookupOptions withSidecar(String upstreamAddress, int port) {
    this.useLookup = true;
    this.servers = List.of(upstreamAddress);
    this.port = port;
    return this;
  }

  public List<String> getServers() {
    return servers;
  }

  public int getPort() {
    return port;
  }


  public boolean isUseLookup() {
    return useLookup;
  }
}
