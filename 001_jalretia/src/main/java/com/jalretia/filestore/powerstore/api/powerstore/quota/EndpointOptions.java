/*
 * Mutable, chainable endpoint settings for a quota client: each with-method sets one field and
 * returns the same object.
 */
package com.jalretia.filestore.powerstore.api.powerstore.quota;

import com.jalretia.filestore.powerstore.api.Protocol;

public class EndpointOptions {
  private int port;
  private String server;
  /**
   * Protocol defaults to http; an unset port stays 0 and an unset server stays null.
   */
  private Protocol protocol = Protocol.http;

  public EndpointOptions withPort(int port) {
    this.port = port;
    return this;
  }

  public EndpointOptions withServer(String server) {
    this.server = server;
    return this;
  }

  public EndpointOptions withProtocol(Protocol protocol) {
    this.protocol = protocol;
    return this;
  }

  public String getServer() {
    return server;
  }

  public Protocol getProtocol() {
    return protocol;
  }

  public int getPort() {
    return port;
  }
}
