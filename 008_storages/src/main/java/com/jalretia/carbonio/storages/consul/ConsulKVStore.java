/*
 * Reads one value for a given service and field from Consul, sending the configured token and
 * asking for the raw stored value.
 */
package com.jalretia.carbonio.storages.consul;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

@ApplicationScoped
public class ConsulKVStore {

  private final ConsulKvService consulKvService;
  private final ConsulToken token;

  @Inject
  public ConsulKVStore(ConsulToken token, ConsulKvService consulKvService) {
    this.consulKvService = consulKvService;
    this.token = token;
  }

  public String get(ServiceName serviceName, ConsulField field) {
    // Trimming drops surrounding whitespace, such as a trailing newline, from the token; a null
    // token value throws NullPointerException here instead.
    return consulKvService.getValue(token.getValue().trim(), serviceName, field, true);
  }
}
