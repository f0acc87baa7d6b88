/*
 * Handles token registration and deletion for the caller whose user id the authentication filter
 * placed in the security context. A null user id, from a missing or invalid session cookie, yields
 * 401.
 */
package com.jalretia.carbonio.notification.push.web.api;

import com.google.inject.Inject;
import com.jalretia.carbonio.notification.push.api.TokensApiService;
import com.jalretia.carbonio.notification.push.model.TokenDataDto;
import com.jalretia.carbonio.notification.push.service.TokenService;
import com.jalretia.carbonio.notification.push.web.security.UserPrincipal;

import java.util.Objects;
import java.util.UUID;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

public class TokensApiServiceImpl implements TokensApiService {

  private final TokenService tokenService;

  @Inject
  public TokensApiServiceImpl(TokenService tokenService) {
    this.tokenService = tokenService;
  }

  @Override
  public Response registerToken(TokenDataDto tokenDataDto, SecurityContext securityContext) {
    final UserPrincipal userPrincipal = (UserPrincipal) securityContext.getUserPrincipal();


    // Registration is allowed only for the caller's own user id. A different userId in the body
    // gets 401 rather than 403.
    if (Objects.nonNull(userPrincipal.getUserId()) &&
        userPrincipal.getUserId().equals(tokenDataDto.getUserId())
    ) {
      return Response.status(Response.Status.OK).entity(tokenService.register(tokenDataDto)).build();
    }

    return Response.status(Response.Status.UNAUTHORIZED).build();
  }

  @Override
  public Response deleteToken(UUID tokenId, SecurityContext securityContext) {
    final UserPrincipal userPrincipal = (UserPrincipal) securityContext.getUserPrincipal();
    if (Objects.nonNull(userPrincipal.getUserId())
    ) {
      // The token id must be among the caller's own tokens: for example, deleting another user's
      // token id returns 403 and deletes nothing.
      if (tokenService.getTokenList(userPrincipal.getUserId()).stream()
          .noneMatch(token -> token.getId().equals(tokenId))) {
        return Response.status(Response.Status.FORBIDDEN).build();
      }
      tokenService.delete(tokenId);
      return Response.status(Response.Status.NO_CONTENT).build();
    }

    return Response.status(Response.Status.UNAUTHORIZED).build();
  }
}
