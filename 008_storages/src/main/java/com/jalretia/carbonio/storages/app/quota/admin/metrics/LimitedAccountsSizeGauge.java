/*
 * Publishes the number of distinct limited account ids as a Micrometer gauge. Callers add or
 * remove ids, and the gauge reads the set's size.
 */
package com.jalretia.carbonio.storages.app.quota.admin.metrics;

import com.jalretia.carbonio.storages.app.quota.getquota.AccountId;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Tags;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LimitedAccountsSizeGauge {

  private final Set<String> accounts;

  public LimitedAccountsSizeGauge(MeterRegistry registry) {
    // gaugeCollectionSize returns the same concurrent set it watches, and the registry holds it
    // only weakly, so this field keeps the gauge alive and safe to change from many threads.
    accounts = registry.gaugeCollectionSize("admin.quota.limit.account.size", Tags.empty(), ConcurrentHashMap.newKeySet());
  }

  /**
   * Set semantics: adding an id twice counts once, and removing an absent id leaves the count
   * unchanged.
   */
  public void add(AccountId accountId) {
    accounts.add(accountId.value());
  }

  public void remove(AccountId accountId) {
    accounts.remove(accountId.value());
  }
}
