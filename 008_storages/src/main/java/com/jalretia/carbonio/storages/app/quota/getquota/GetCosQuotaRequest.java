/*
 * Binds a cos id path parameter and the admin auth cookie for a cos quota request, and exposes
 * both as typed values.
 */
package com.jalretia.carbonio.storages.app.quota.getquota;

import com.jalretia.carbonio.storages.app.quota.AdminToken;

import jakarta.validation.constraints.NotBlank;
import jakarta.ws.rs.CookieParam;
import jakarta.ws.rs.PathParam;

public class GetCosQuotaRequest {

  @PathParam("cosId")
  @NotBlank
  private String cosId;

  @CookieParam("ZM_ADMIN_AUTH_TOKEN")
  @NotBlank
  private String adminToken;

  public CosId cosId() {
    return new CosId(cosId);
  }

  public AdminToken adminToken() {
    return new AdminToken(adminToken);
  }

  /**
   * Leaves the admin token out, so logging this request prints only the cos id.
   */
  @Override
  public String toString() {
    return "GetCosQuotaRequest{" + "cosId='" + cosId + "'}";
  }
}
