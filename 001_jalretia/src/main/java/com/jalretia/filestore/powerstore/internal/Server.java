package com.jalretia.filestore.powerstore.internal;

/**
 * A server address, host and port, possibly followed by a path.
 */
public class Server {

  private final String address;

  public Server(String address) {
    this.address = address;
  }

  @Override
  public String toString() {
    return address;
  }
}
