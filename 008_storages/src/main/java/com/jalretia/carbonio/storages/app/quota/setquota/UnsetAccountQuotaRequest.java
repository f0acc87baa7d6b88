/*
 * Binds the account id from the request path and the admin token from the ZM_ADMIN_AUTH_TOKEN
 * cookie for removing an account quota, both required non-blank, and wraps them in AccountId and
 * AdminToken.
 */
package com.jalretia.carbonio.storages.app.quota.setquota;

import com.jalretia.carbonio.storages.app.quota.AdminToken;
import com.jalretia.carbonio.storages.app.quota.getquota.AccountId;

import jakarta.validation.constraints.NotBlank;
import jakarta.ws.rs.CookieParam;
import jakarta.ws.rs.PathParam;

public class UnsetAccountQuotaRequest {

  @PathParam("accountId")
  @NotBlank
  private String accountId;

  @CookieParam("ZM_ADMIN_AUTH_TOKEN")
  @NotBlank
  private String adminToken;

  public AccountId accountId() {
    return new AccountId(accountId);
  }

  public AdminToken adminToken() {
    return new AdminToken(adminToken);
  }

  @Override
  public String toString() {
    // The admin token is not included here, so the text shows only the account id.
    return "UnsetAccountQuotaRequest{" +
      "account='" + accountId + '\'' +
      '}';
  }
}
