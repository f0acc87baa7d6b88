/*
 * Looks up per-account file used space in a map supplied at construction.
 */
package com.jalretia.carbonio.storages.app.quota;

import com.jalretia.carbonio.storages.app.quota.getquota.AccountId;

import java.math.BigInteger;
import java.util.Map;

public class AccountsFilesUsedSpace {

  private final Map<AccountId, BigInteger> spaceByAccount;

  public AccountsFilesUsedSpace(
      Map<AccountId, BigInteger> spaceByAccount
  ){
    this.spaceByAccount = spaceByAccount;
  }

  public BigInteger get(AccountId accountId) {
    // Returns null for an account that is not in the map; no default is applied here.
    return spaceByAccount.get(accountId);
  }
}
