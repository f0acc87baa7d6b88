/*
 * Abstracts account lookups that each carry a token: a paged, sorted quota-usage list for one
 * domain, and account info either for the token's holder or for a given id. Implementations report
 * a rejected token with UnauthorizedException and other failures with AccountRepositoryException.
 */
package com.jalretia.carbonio.storages.app.quota.repository;

import com.jalretia.carbonio.storages.app.UnauthorizedException;
import com.jalretia.carbonio.storages.app.quota.AccountInfo;
import com.jalretia.carbonio.storages.app.quota.AccountMailQuotaList;
import com.jalretia.carbonio.storages.app.quota.AdminToken;
import com.jalretia.carbonio.storages.app.quota.DomainName;
import com.jalretia.carbonio.storages.app.quota.Page;
import com.jalretia.carbonio.storages.app.quota.Sort;
import com.jalretia.carbonio.storages.app.quota.Token;
import com.jalretia.carbonio.storages.app.quota.getquota.AccountId;

public interface AccountRepository {

  AccountMailQuotaList getAccountMailQuotaList(
      AdminToken token,
      DomainName domain,
      Page page,
      Sort sort
  ) throws AccountRepositoryException, UnauthorizedException;

  /**
   * Takes no id because the account looked up is the one the token belongs to.
   */
  AccountInfo getAccountInfoFrom(Token token) throws AccountRepositoryException, UnauthorizedException;

  AccountInfo getAccountInfoById(AccountId accountId, AdminToken adminToken) throws AccountRepositoryException,
      UnauthorizedException;
}
