/*
 * Holds the Consul token as given; ConsulKVStore trims it before use.
 */
package com.jalretia.carbonio.storages.consul;

public class ConsulToken {

  private final String value;

  public ConsulToken(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
