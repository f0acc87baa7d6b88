/*
 * Binds the user auth cookie so a user can ask for their own quota.
 */
package com.jalretia.carbonio.storages.app.quota.getquota;

import com.jalretia.carbonio.storages.app.quota.UserToken;

import jakarta.ws.rs.CookieParam;

public class MyselfQuotaGetRequest {

  @CookieParam("ZM_AUTH_TOKEN")
  private String userToken;

  public UserToken userToken() {
    return new UserToken(userToken);
  }
}
