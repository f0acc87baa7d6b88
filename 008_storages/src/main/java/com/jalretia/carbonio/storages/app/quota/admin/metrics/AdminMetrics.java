/*
 * Holds the application's two size gauges: one counts limited accounts and one counts limited cos
 * ids. Both are registered on the injected meter registry when this single application-scoped bean
 * is built.
 */
package com.jalretia.carbonio.storages.app.quota.admin.metrics;

import io.micrometer.core.instrument.MeterRegistry;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

@ApplicationScoped
public class AdminMetrics {

  private final LimitedAccountsSizeGauge limitedAccounts;
  private final LimitedCosSizeGauge limitedCos;

  @Inject
  public AdminMetrics(MeterRegistry registry) {
    // Each gauge registers its meter in its constructor, so this bean must build it only once;
    // callers share the instances through the two accessors.
    this.limitedAccounts = new LimitedAccountsSizeGauge(registry);
    this.limitedCos = new LimitedCosSizeGauge(registry);
  }

  public LimitedAccountsSizeGauge limitedAccounts() {
    return limitedAccounts;
  }

  public LimitedCosSizeGauge limitedCos() {
    return limitedCos;
  }
}
