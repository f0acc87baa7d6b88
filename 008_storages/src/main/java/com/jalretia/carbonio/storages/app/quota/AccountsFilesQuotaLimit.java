/*
 * Looks up per-account file quota limits in a map supplied at construction, where an empty
 * Optional means the account has no limit of its own.
 */
package com.jalretia.carbonio.storages.app.quota;

import com.jalretia.carbonio.storages.app.quota.getquota.AccountId;

import java.util.Map;
import java.util.Optional;

public class AccountsFilesQuotaLimit {
  private final Map<AccountId, Optional<Long>> allLimits;

  public AccountsFilesQuotaLimit(
      Map<AccountId, Optional<Long>> allLimits
  ) {
    this.allLimits = allLimits;
  }

  public Optional<Long> get(AccountId accountId) {
    // An account missing from the map gets an empty Optional, the same as a stored empty, so
    // callers can apply their own default.
    return allLimits.getOrDefault(accountId, Optional.empty());
  }
}
