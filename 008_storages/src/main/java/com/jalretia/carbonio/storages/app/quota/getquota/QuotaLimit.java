/*
 * Computes an account's effective quota limit from a stored account limit, then a stored cos
 * limit, then a configured default.
 */
package com.jalretia.carbonio.storages.app.quota.getquota;

import com.jalretia.carbonio.storages.app.quota.AccountInfo;
import com.jalretia.carbonio.storages.app.quota.repository.QuotaLimitRepository;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Optional;

import org.eclipse.microprofile.config.inject.ConfigProperty;

@ApplicationScoped
public class QuotaLimit {
  
  private final QuotaLimitRepository quotaLimitRepository;
  private final long defaultLimit;

  @Inject
  public QuotaLimit(QuotaLimitRepository quotaLimitRepository, @ConfigProperty(name = "quota.limit.default") long defaultLimit) {
    this.quotaLimitRepository = quotaLimitRepository;
    this.defaultLimit = defaultLimit;
  }

  public long forAccount(AccountInfo account) {
    return forAccountAndCos(account.accountId(), account.cosId());
  }

  /**
   * A cos with no stored limit yields the default.
   */
  public long forCos(CosId cosId) {
    return quotaLimitRepository.getCosQuotaLimit(cosId).orElse(defaultLimit);
  }

  /**
   * Order of precedence: the account's own limit, then the cos limit, then the default. For
   * example, with no account limit, a cos limit of 500 and a default of 100, the result is 500.
   * With no cos given, it is 100. Because forCos already applies the default, a present cos always
   * decides the value once the account has no limit.
   */
  public long forAccountAndCos(AccountId accountId, Optional<CosId> cosId) {
    return quotaLimitRepository
        .getAccountQuotaLimit(accountId)
        .or(() -> cosId.map(this::forCos))
        .orElse(defaultLimit);
  }
}
