/*
 * Strategy that always returns the same host:port address, built once from the server and the
 * port.
 */
package com.jalretia.jwt.apptoken;

public class OneServerStrategy implements Strategy {

  private final String address;

  public OneServerStrategy(String server, int port) {
    this.address = server+":"+port;
  }

  @Override
  public String getNextServer() {
    return address;
  }
}
