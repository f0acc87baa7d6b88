/*
 * Builds the Consul REST client by hand from the consul.url configuration property and offers it
 * for injection, which is where ConsulKVStore gets its ConsulKvService.
 */
package com.jalretia.carbonio.storages.consul;

import jakarta.enterprise.inject.Produces;
import jakarta.inject.Inject;

import java.net.URI;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.rest.client.RestClientBuilder;

public class ConsulKvServiceProvider {

  private final String consulUrl;

  @Inject
  public ConsulKvServiceProvider(@ConfigProperty(name = "consul.url") String consulUrl) {
    this.consulUrl = consulUrl;
  }

  @Produces
  public ConsulKvService getConsulKvService() {
    // URI.create throws IllegalArgumentException on a malformed URL, so a bad value fails when the
    // client is produced.
    return RestClientBuilder
        .newBuilder()
        .baseUri(URI.create(consulUrl))
        .build(ConsulKvService.class);
  }
}
