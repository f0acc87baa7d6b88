/*
 * Resolves account information for quota requests through the account repository. It also decides
 * whether a caller is authorized, and turns every repository failure into an
 * UnauthorizedException. Both lookups depend on the repository, and the global-admin check builds
 * on the token lookup.
 */
package com.jalretia.carbonio.storages.app.quota.getquota;

import com.jalretia.carbonio.storages.app.UnauthorizedException;
import com.jalretia.carbonio.storages.app.quota.AccountInfo;
import com.jalretia.carbonio.storages.app.quota.AdminToken;
import com.jalretia.carbonio.storages.app.quota.Token;
import com.jalretia.carbonio.storages.app.quota.repository.AccountRepository;
import com.jalretia.carbonio.storages.app.quota.repository.AccountRepositoryException;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

@ApplicationScoped
public class AuthorizationService {

  private final AccountRepository accountRepository;

  @Inject
  public AuthorizationService(AccountRepository accountRepository) {
    this.accountRepository = accountRepository;
  }

  /**
   * Looks up a given account on behalf of an admin token, so the repository applies that token's
   * rights to this account.
   */
  public AccountInfo getAccountInfo(AccountId accountId, AdminToken adminToken)
      throws UnauthorizedException {
    try {
      return accountRepository.getAccountInfoById(accountId, adminToken);
    } catch (AccountRepositoryException e) {
      throw new UnauthorizedException("authorization service");
    }
  }

  /**
   * Resolves the admin's own account through the Token overload, which is possible because
   * AdminToken is passed as a Token. It then rejects any token whose account is not a global
   * admin.
   */
  public void checkIsAGlobalAdmin(AdminToken adminToken) throws UnauthorizedException {
    var accountInfo = getAccountInfo(adminToken);
    if (!accountInfo.isGlobalAdmin()) {
      throw new UnauthorizedException("authorization service");
    }
  }

  /**
   * Resolves the account that owns the token. A repository failure gives the same
   * UnauthorizedException as every other path here, so callers cannot tell a lookup error from a
   * refused token.
   */
  public AccountInfo getAccountInfo(Token token)
      throws UnauthorizedException {
    try {
      return accountRepository.getAccountInfoFrom(token);
    } catch (AccountRepositoryException e) {
      throw new UnauthorizedException("authorization service");
    }
  }


}
