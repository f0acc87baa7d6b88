package com.jalretia.carbonio.storages.consul;

import jakarta.enterprise.inject.Produces;
import jakarta.inject.Inject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.microprofile.config.inject.ConfigProperty;

public class ConsulTokenProvider {

  private final String tokenPath;

  @Inject
  public ConsulTokenProvider(@ConfigProperty(name = "consul.token.path") String tokenPath) {
    this.tokenPath = tokenPath;
  }

  /**
   * Reads the token file on each injection; a file that can't be read gives TokenNotFoundException.
   */
  @Produces
  public ConsulToken getConsulToken() {
    try {
      return new ConsulToken(Files.readString(Path.of(tokenPath)));
    } catch (IOException e) {
      throw new TokenNotFoundException(e);
    }
  }
}
