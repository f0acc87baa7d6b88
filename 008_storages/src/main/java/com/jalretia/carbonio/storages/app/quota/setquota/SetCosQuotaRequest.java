/*
 * Binds the COS id from the request path and the admin token from the ZM_ADMIN_AUTH_TOKEN cookie,
 * both required to be non-blank, and hands them out as typed CosId and AdminToken values.
 */
package com.jalretia.carbonio.storages.app.quota.setquota;

import com.jalretia.carbonio.storages.app.quota.AdminToken;
import com.jalretia.carbonio.storages.app.quota.getquota.CosId;

import jakarta.validation.constraints.NotBlank;
import jakarta.ws.rs.CookieParam;
import jakarta.ws.rs.PathParam;

public class SetCosQuotaRequest {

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

  @Override
  public String toString() {
    // Only the COS id is rendered; the admin token is left out.
    return "SetCosQuotaRequest{" +
        "cos='" + cosId + '\'' +
        '}';
  }
}
