/*
 * Answers quota queries by combining used space from one repository with limits resolved by
 * QuotaLimit or read straight from the limit repository. Each entry point first resolves or checks
 * identity through AuthorizationService where it takes a token. The one that takes raw ids goes
 * straight to the repositories. Authorization failures propagate as UnauthorizedException before
 * any space lookup.
 */
package com.jalretia.carbonio.storages.app.quota.getquota;

import com.jalretia.carbonio.storages.app.UnauthorizedException;
import com.jalretia.carbonio.storages.app.quota.AccountInfo;
import com.jalretia.carbonio.storages.app.quota.AdminToken;
import com.jalretia.carbonio.storages.app.quota.UserToken;
import com.jalretia.carbonio.storages.app.quota.repository.QuotaLimitRepository;
import com.jalretia.carbonio.storages.app.quota.repository.UsedSpaceRepository;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Optional;

import org.jboss.logging.Logger;

@ApplicationScoped
public class GetQuotaService {

  private static final Logger log = Logger.getLogger("QUOTA-SERVICE");

  private final UsedSpaceRepository repository;
  private final AuthorizationService authorizationService;
  private final QuotaLimit quotaLimit;
  private final QuotaLimitRepository quotaLimitRepository;

  @Inject
  public GetQuotaService(UsedSpaceRepository repository,
      AuthorizationService authorizationService,
      QuotaLimit quotaLimit,
      QuotaLimitRepository quotaLimitRepository) {
    this.repository = repository;
    this.authorizationService = authorizationService;
    this.quotaLimit = quotaLimit;
    this.quotaLimitRepository = quotaLimitRepository;
  }

  /**
   * The account comes from the user token, so the cos used for the limit fallback is the one
   * recorded on the account, not one the caller supplies.
   */
  public GetAccountQuotaResponse getAccountQuota(UserToken userToken) throws UnauthorizedException {
    AccountInfo accountInfo = authorizationService.getAccountInfo(userToken);

    log.infof("GET quota for: %s", accountInfo.accountId());

    // longValue turns the used-space number into the long the response needs.
    return new GetAccountQuotaResponse(
        repository.getUsedSpace(accountInfo.accountId()).longValue(),
        quotaLimit.forAccount(accountInfo)
    );
  }

  /**
   * Takes ids directly and makes no AuthorizationService call. The cos here comes from the caller
   * and is used only when the account has no stored limit of its own.
   */
  public GetAccountQuotaResponse getAccountQuota(AccountId accountId, Optional<CosId> cosId) {
    log.infof("GET quota for account: %s, with cos: %s", accountId, cosId.map(CosId::toString).orElse("none"));
    return new GetAccountQuotaResponse(
        repository.getUsedSpace(accountId).longValue(),
        quotaLimit.forAccountAndCos(accountId, cosId)
    );
  }

  /**
   * The account lookup must succeed before space is read. Used space is read by the given id,
   * while the limit comes from the looked-up account and its cos.
   */
  public GetAccountQuotaResponse getAccountQuota(AccountId accountId, AdminToken adminToken)
      throws UnauthorizedException {
    AccountInfo accountInfo = authorizationService.getAccountInfo(accountId, adminToken);
    return new GetAccountQuotaResponse(
        repository.getUsedSpace(accountId).longValue(),
        quotaLimit.forAccount(accountInfo)
    );
  }

  /**
   * Only global admins pass. The result falls back to the configured default when the cos has no
   * stored limit.
   */
  public GetCosQuotaResponse getCosQuota(CosId cosId, AdminToken adminToken)
      throws UnauthorizedException {
    authorizationService.checkIsAGlobalAdmin(adminToken);
    return new GetCosQuotaResponse(
        quotaLimit.forCos(cosId)
    );
  }

  /**
   * Returns only the limit stored on the account itself, with no cos or default fallback. EMPTY
   * means nothing is stored, even when an effective limit still applies.
   */
  public GetConfiguredLimitResponse getConfiguredAccountQuota(AccountId accountId, AdminToken adminToken)
      throws UnauthorizedException {
    AccountInfo accountInfo = authorizationService.getAccountInfo(accountId, adminToken);
    return quotaLimitRepository.getAccountQuotaLimit(accountInfo.accountId())
        .map(GetConfiguredLimitResponse::new)
        .orElse(GetConfiguredLimitResponse.EMPTY);
  }

  /**
   * Like the account variant, this gives EMPTY when the cos has no stored limit, rather than the
   * default.
   */
  public GetConfiguredLimitResponse getConfiguredCosQuota(CosId cosId, AdminToken adminToken)
      throws UnauthorizedException {
    authorizationService.checkIsAGlobalAdmin(adminToken);
    return quotaLimitRepository.getCosQuotaLimit(cosId)
        .map(GetConfiguredLimitResponse::new)
        .orElse(GetConfiguredLimitResponse.EMPTY);
  }
}
