/*
 * Folds every injected HealthDependency bean into one HealthResponse. It runs each check in turn
 * and passes each result through HealthResponse::add, starting from an empty response.
 */
package com.jalretia.carbonio.storages.app.health;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;

@ApplicationScoped
public class HealthService {

  private final Instance<HealthDependency> dependencies;

  @Inject
  public HealthService(
      Instance<HealthDependency> dependencies
  ) {
    this.dependencies = dependencies;
  }

  public HealthResponse getHealthResponse() {
    // Checks run one after another on the calling thread, because this stream is sequential.
    return dependencies.stream()
        .map(HealthDependency::check)
        .reduce(
            new HealthResponse(),
            HealthResponse::add,
            // combiner is only used by parallel streams
            (response1, response2
            ) -> response1
        );
  }
}
