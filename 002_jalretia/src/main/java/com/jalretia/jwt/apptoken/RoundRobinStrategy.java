/*
 * Cycles through a fixed server list in order, wrapping back to the first.
 */
package com.jalretia.jwt.apptoken;

import java.util.List;

class RoundRobinStrategy implements Strategy {

  private final List<String> servers;
  private final int upperBound;
  private int counter;

  RoundRobinStrategy(List<String> servers) {
    this.servers = servers;
    this.upperBound = servers.size();
    this.counter = 0;
  }

  @Override
  public String getNextServer() {
    return servers.get(getNext());
  }

  private int getNext() {
    int next = counter;
    // With three servers, successive calls return indexes 0, 1, 2, 0; the modulo resets the
    // counter after the last index.
    counter = ++counter % upperBound;
    return next;
  }
}
