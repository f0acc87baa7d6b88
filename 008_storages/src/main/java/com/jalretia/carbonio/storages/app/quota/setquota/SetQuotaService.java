/*
 * Sets and removes quota limits for single accounts and for COS entries. Each of the four
 * operations first asks AuthorizationService to confirm that the token belongs to a global admin,
 * and only then writes through QuotaLimitRepository. The service holds no state of its own beyond
 * these two injected collaborators, so one shared application-scoped instance serves every
 * request.
 */
package com.jalretia.carbonio.storages.app.quota.setquota;

import com.jalretia.carbonio.storages.app.UnauthorizedException;
import com.jalretia.carbonio.storages.app.quota.AdminToken;
import com.jalretia.carbonio.storages.app.quota.getquota.AccountId;
import com.jalretia.carbonio.storages.app.quota.getquota.AuthorizationService;
import com.jalretia.carbonio.storages.app.quota.getquota.CosId;
import com.jalretia.carbonio.storages.app.quota.repository.QuotaLimitRepository;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

@ApplicationScoped
public class SetQuotaService {

  private final QuotaLimitRepository quotaLimitRepository;
  private final AuthorizationService authorizationService;

  @Inject
  public SetQuotaService(
      QuotaLimitRepository quotaLimitRepository,
      AuthorizationService authorizationService) {
    this.quotaLimitRepository = quotaLimitRepository;
    this.authorizationService = authorizationService;
  }

  public void setAccountQuotaLimit(AccountId accountId, long limit, AdminToken adminToken)
      throws UnauthorizedException {
    // Must come before the write: if the check throws UnauthorizedException, the repository call
    // below never runs and nothing is stored.
    authorizationService.checkIsAGlobalAdmin(adminToken);
    // The limit is passed on as given, so any value that LimitRequest parsed, including zero or a
    // negative number, reaches the repository.
    quotaLimitRepository.setAccountQuotaLimit(accountId, limit);
  }

  public void setCosQuotaLimit(CosId cosId, long limit, AdminToken adminToken)
      throws UnauthorizedException {
    authorizationService.checkIsAGlobalAdmin(adminToken);
    quotaLimitRepository.setCosQuotaLimit(cosId, limit);
  }

  /**
   * Clears the configured COS limit rather than writing a new one, using the same check-then-write
   * order as the setters.
   */
  public void unsetConfiguredCosQuota(CosId cosId, AdminToken adminToken)
      throws UnauthorizedException {
    authorizationService.checkIsAGlobalAdmin(adminToken);
    quotaLimitRepository.unsetCosQuotaLimit(cosId);
  }

  public void unsetAccountQuotaLimit(AccountId accountId, AdminToken adminToken)
      throws UnauthorizedException {
    authorizationService.checkIsAGlobalAdmin(adminToken);
    quotaLimitRepository.unsetAccountQuotaLimit(accountId);
  }
}
