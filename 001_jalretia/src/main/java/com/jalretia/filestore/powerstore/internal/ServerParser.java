/*
 * Normalizes address strings into Server references, inserting a configured default port when the
 * address contains no colon. The collection overload maps each address through the single-string
 * parse and keeps their order.
 */
package com.jalretia.filestore.powerstore.internal;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class ServerParser {
  private final int defaultPort;

  public ServerParser(int defaultPort) {
    this.defaultPort = defaultPort;
  }

  public List<Server> parse(Collection<String> addresses) {
    return addresses.stream()
        .map(this::parse)
        .collect(Collectors.toList());
  }

  public Server parse(String address) {
    if (address == null) {
      // A null inside a collection makes the whole list parse fail with this exception.
      throw new RuntimeException("Cannot create server reference: null address");
    }
    final int colon = address.lastIndexOf(":");
    // Any colon anywhere counts as a port, so such an address is passed through unchanged.
    final boolean containsPort = colon != -1;
    if (containsPort) {
      return new Server(address);
    } else {
      final int path = address.indexOf("/");
      final boolean withoutPath = path == -1;
      // With default port 443, "host" becomes host:443 and "host/path" becomes host:443/path, with
      // the port placed before the first slash.
      return new Server(withoutPath ? addPortTo(address) : addPortTo(address, path));
    }
  }

  private String addPortTo(String address, int path) {
    return address.substring(0, path) + ":"
        + defaultPort + address.substring(path);
  }

  private String addPortTo(String address) {
    return address + ":" + defaultPort;
  }
}
