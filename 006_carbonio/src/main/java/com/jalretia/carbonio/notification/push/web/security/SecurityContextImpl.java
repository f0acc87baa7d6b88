/*
 * Request security context that carries only the UserPrincipal given at construction. It reports
 * no roles, a non-secure channel and a null authentication scheme, whatever the request was.
 */
package com.jalretia.carbonio.notification.push.web.security;

import java.security.Principal;
import javax.ws.rs.core.SecurityContext;

/**
 * The security context of a request, holding the user the authentication filter found.
 */
public class SecurityContextImpl implements SecurityContext {

  private final UserPrincipal userPrincipal;

  public SecurityContextImpl(UserPrincipal userPrincipal) {
    this.userPrincipal = userPrincipal;
  }

  @Override
  public Principal getUserPrincipal() {
    return userPrincipal;
  }

  @Override
  public boolean isUserInRole(String role) {
    return false;
  }

  @Override
  public boolean isSecure() {
    return false;
  }

  @Override
  public String getAuthenticationScheme() {
    return null;
  }
}
