/*
 * Builds the admin all-quotas view for one page of a domain by combining three repositories. The
 * account repository supplies the sorted, paged mail quota list, which fixes which accounts
 * appear, their order, and the total and hasMore values. The account ids from that list then drive
 * lookups of file used space and file quota limits. Each mail quota item is mapped in order to one
 * response row, so file data for ids outside the page is ignored.
 */
package com.jalretia.carbonio.storages.app.quota.admin.getquotas;

import com.jalretia.carbonio.storages.app.UnauthorizedException;
import com.jalretia.carbonio.storages.app.quota.AccountMailQuota;
import com.jalretia.carbonio.storages.app.quota.AccountMailQuotaList;
import com.jalretia.carbonio.storages.app.quota.AccountsFilesQuotaLimit;
import com.jalretia.carbonio.storages.app.quota.AccountsFilesUsedSpace;
import com.jalretia.carbonio.storages.app.quota.AdminToken;
import com.jalretia.carbonio.storages.app.quota.DomainName;
import com.jalretia.carbonio.storages.app.quota.Page;
import com.jalretia.carbonio.storages.app.quota.Sort;
import com.jalretia.carbonio.storages.app.quota.repository.AccountRepository;
import com.jalretia.carbonio.storages.app.quota.repository.AccountRepositoryException;
import com.jalretia.carbonio.storages.app.quota.repository.QuotaLimitRepository;
import com.jalretia.carbonio.storages.app.quota.repository.UsedSpaceRepository;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;

@ApplicationScoped
public class GetAccountsAllQuotasService {

  private final UsedSpaceRepository usedSpaceRepository;
  private final QuotaLimitRepository quotaLimitRepository;
  private final AccountRepository accountRepository;
  /**
   * File quota limit used for any account with no stored limit, read from quota.limit.default.
   */
  private final long defaultQuotaLimit;

  @Inject
  public GetAccountsAllQuotasService(
      @ConfigProperty(name = "quota.limit.default") long defaultQuotaLimit,
      UsedSpaceRepository usedSpaceRepository,
      QuotaLimitRepository quotaLimitRepository,
      AccountRepository accountRepository
  ) {
    this.defaultQuotaLimit = defaultQuotaLimit;
    this.usedSpaceRepository = usedSpaceRepository;
    this.quotaLimitRepository = quotaLimitRepository;
    this.accountRepository = accountRepository;
  }

  public AccountsAllQuotasGetResponse getAccountsQuota(
      AdminToken authToken,
      DomainName domain,
      Page page,
      Sort sort
  ) throws AccountRepositoryException, UnauthorizedException {
    // Sorting and paging are applied to the mail quota list here, so file usage and file limits
    // never affect row order or which accounts are returned.
    var mailsQuota = accountRepository.getAccountMailQuotaList(authToken, domain, page, sort);

    var accountIdList = mailsQuota
        .items()
        .stream()
        .map(AccountMailQuota::id)
        .toList();

    // Both file lookups receive the same id list; an empty page still calls them, with an empty
    // list.
    var filesUsedSpace = usedSpaceRepository.getUsedSpace(accountIdList);

    var filesQuotaLimit = quotaLimitRepository.getAccountsQuotaLimit(accountIdList);

    return createResponse(mailsQuota, filesUsedSpace, filesQuotaLimit);
  }

  private AccountsAllQuotasGetResponse createResponse(
      AccountMailQuotaList mailsQuota,
      AccountsFilesUsedSpace filesUsedSpace,
      AccountsFilesQuotaLimit filesQuotaLimit){

    var accountQuotaList = mailsQuota
        .items()
        .stream()
        .map(
            accountMailQuota -> createAccountQuotaResponse(filesUsedSpace, filesQuotaLimit, accountMailQuota)
        ).toList();

    // total and hasMore come straight from the mail quota list, not from the number of rows built.
    return new AccountsAllQuotasGetResponse(mailsQuota.total(), mailsQuota.hasMore(), accountQuotaList);
  }

  private AccountsAllQuotasGetResponse.AccountAllQuotas createAccountQuotaResponse(
      AccountsFilesUsedSpace filesUsedSpace,
      AccountsFilesQuotaLimit filesQuotaLimit,
      AccountMailQuota accountMailQuota
  ) {
    // An account missing from the used-space map yields a null filesQuotaUsed. A missing limit is
    // replaced by defaultQuotaLimit: for example, if the limit map has no entry for an account and
    // the default is 1000, that row's filesQuotaLimit is 1000. The mail figures are copied
    // unchanged from the account repository's item.
    return new AccountsAllQuotasGetResponse.AccountAllQuotas(
        accountMailQuota.id().value(),
        accountMailQuota.name(),
        filesUsedSpace.get(accountMailQuota.id()),
        filesQuotaLimit.get(accountMailQuota.id()).orElse(defaultQuotaLimit),
        accountMailQuota.used(),
        accountMailQuota.limit()
    );
  }
}
