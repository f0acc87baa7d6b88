/*
 * Runs before resource methods and turns the session cookie into a security context whose
 * principal holds a user id. The cookie value is validated through the user management client, and
 * on success the returned id is set. A missing cookie or a failed validation sets a principal with
 * a null id instead, and the API classes reject that with 401. No request is aborted here.
 */
package com.jalretia.carbonio.notification.push.web.security;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.jalretia.carbonio.usermanagement.UserManagementClient;

import java.util.Optional;
import java.util.UUID;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.ext.Provider;

@Provider
@Singleton
public class AuthenticationFilter implements ContainerRequestFilter {

  private static final String AUTHORIZATION_COOKIE = "ZM_AUTH_TOKEN";
  private final UserManagementClient userManagementClient;

  @Inject
  public AuthenticationFilter(UserManagementClient userManagementClient) {
    this.userManagementClient = userManagementClient;
  }

  @Override
  public void filter(ContainerRequestContext requestContext) {
    Optional.ofNullable(requestContext.getCookies().get(AUTHORIZATION_COOKIE))
        .ifPresentOrElse(
            cookie ->
                userManagementClient
                    .validateUserToken(cookie.getValue())
                    .onSuccess(
                        userId ->
                            requestContext.setSecurityContext(
                                new SecurityContextImpl(
                                    UserPrincipal.create()
                                        .userId(UUID.fromString(userId.getUserId())))))
                    .onFailure(
                        throwable ->
                            requestContext.setSecurityContext(
                                new SecurityContextImpl(UserPrincipal.create().userId(null)))),
            () ->
                requestContext.setSecurityContext(
                    new SecurityContextImpl(UserPrincipal.create().userId(null))));
  }
}
