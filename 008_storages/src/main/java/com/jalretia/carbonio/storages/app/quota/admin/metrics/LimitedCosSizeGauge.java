/*
 * Publishes the number of distinct limited cos ids as a Micrometer gauge, backed by a concurrent
 * set whose size the registry reads.
 */
package com.jalretia.carbonio.storages.app.quota.admin.metrics;

import com.jalretia.carbonio.storages.app.quota.getquota.CosId;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Tags;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LimitedCosSizeGauge {

  private final Set<String> limitedCos;

  public LimitedCosSizeGauge(MeterRegistry registry) {
    // The returned set is the one the gauge measures; keeping it in this field stops the weakly
    // held gauge from being collected.
    limitedCos = registry.gaugeCollectionSize("admin.quota.limit.cos.size", Tags.empty(), ConcurrentHashMap.newKeySet());
  }

  /**
   * Duplicate adds and removals of absent ids do not change the reported size.
   */
  public void add(CosId cosId) {
    limitedCos.add(cosId.value());
  }

  public void remove(CosId cosId) {
    limitedCos.remove(cosId.value());
  }
}
