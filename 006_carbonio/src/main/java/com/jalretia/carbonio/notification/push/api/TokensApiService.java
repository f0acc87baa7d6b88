/*
 * Contract behind the /tokens resource: implementations delete a token by UUID or register one
 * from a TokenDataDto, returning the full HTTP Response.
 */
package com.jalretia.carbonio.notification.push.api;

import com.jalretia.carbonio.notification.push.model.TokenDataDto;

import java.util.UUID;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

public interface TokensApiService {
    Response deleteToken(UUID tokenId, SecurityContext securityContext)
        throws NotFoundException;

    Response registerToken(TokenDataDto tokenDataDto, SecurityContext securityContext)
        throws NotFoundException;
}
