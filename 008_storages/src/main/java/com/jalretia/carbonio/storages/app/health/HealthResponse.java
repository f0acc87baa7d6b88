package com.jalretia.carbonio.storages.app.health;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of every dependency. The service is live (ready) when each REQUIRED dependency is.
 */
public class HealthResponse {

  private final List<ServiceHealth> dependencies = new ArrayList<>();

  public HealthResponse add(ServiceHealth serviceHealth) {
    dependencies.add(serviceHealth);
    return this;
  }

  public List<ServiceHealth> getDependencies() {
    return dependencies;
  }

  public boolean isLive() {
    return dependencies.stream()
        .allMatch(d -> d.getType() != DependencyType.REQUIRED || d.isLive());
  }

  public boolean isReady() {
    return dependencies.stream()
        .allMatch(d -> d.getType() != DependencyType.REQUIRED || d.isReady());
  }
}
