/*
 * Binds an account id path parameter and an optional cosId query parameter for an account quota
 * request. It exposes them as typed ids.
 */
package com.jalretia.carbonio.storages.app.quota.getquota;

import jakarta.validation.constraints.NotBlank;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.QueryParam;

import java.util.Optional;

public class GetAccountQuotaRequest {

  @PathParam("accountId")
  @NotBlank
  private String account;

  @QueryParam("cosId")
  private String cos;

  /**
   * The field is marked NotBlank, so once validation has run this id has text.
   */
  public AccountId accountId() {
    return new AccountId(account);
  }

  /**
   * Empty when the cosId query parameter is absent. Otherwise the raw string is wrapped as it is.
   */
  public Optional<CosId> cosId() {
    return Optional.ofNullable(cos).map(CosId::new);
  }

  @Override
  public String toString() {
    return "GetAccountQuotaRequest{" + "account='" + account + "'" + ",cos='"+cos+"'" + '}';
  }
}
