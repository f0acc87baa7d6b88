/*
 * Binds a single-account quota request from the accountId path segment and the admin auth cookie,
 * both required to be non-blank. It exposes them as typed AccountId and AdminToken values.
 */
package com.jalretia.carbonio.storages.app.quota.admin.getquotas;

import com.jalretia.carbonio.storages.app.quota.AdminToken;
import com.jalretia.carbonio.storages.app.quota.getquota.AccountId;

import jakarta.validation.constraints.NotBlank;
import jakarta.ws.rs.CookieParam;
import jakarta.ws.rs.PathParam;

public class AccountQuotaGetRequest {

  @PathParam("accountId")
  @NotBlank
  private String accountId;

  @CookieParam("ZM_ADMIN_AUTH_TOKEN")
  @NotBlank
  private String adminToken;

  public AccountId accountId() {
    // A new wrapper is built from the bound string on each call.
    return new AccountId(accountId);
  }

  public AdminToken adminToken() {
    return new AdminToken(adminToken);
  }

  @Override
  public String toString() {
    return "AccountQuotaGetRequest{" +
        "accountId='" + accountId + '\'' +
        ", adminToken='" + adminToken + '\'' +
        '}';
  }
}
