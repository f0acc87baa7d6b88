package com.jalretia.carbonio.notification.push.web.security;

import java.security.Principal;
import java.util.UUID;

/**
 * The user a request was authenticated as; no user when the id is null.
 */
public class UserPrincipal implements Principal {

  private UUID userId;

  public static UserPrincipal create() {
    return new UserPrincipal();
  }

  public UserPrincipal userId(UUID userId) {
    this.userId = userId;
    return this;
  }

  public UUID getUserId() {
    return userId;
  }

  @Override
  public String getName() {
    return String.valueOf(userId);
  }
}
