/*
 * Names the keys read from the Consul key-value store. The private constructor limits instances to
 * the three constants, and toString yields each key text.
 */
package com.jalretia.carbonio.storages.consul;

public class ConsulField {

  public static final ConsulField DB_NAME = new ConsulField("db-name");
  public static final ConsulField PASSWORD = new ConsulField("db-password");
  public static final ConsulField USERNAME = new ConsulField("db-username");

  private final String value;

  private ConsulField(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
