/*
 * Exposes the /tokens resource with two operations: DELETE /tokens/{tokenId} removes a token
 * identified by a UUID, and PUT /tokens registers a token from a JSON TokenDataDto and answers in
 * JSON. Both methods forward their input and the caller's SecurityContext to an injected
 * TokensApiService and return its Response as is, so all persistence, authorization and status
 * decisions live in that service.
 */
package com.jalretia.carbonio.notification.push.api;

import com.jalretia.carbonio.notification.push.model.TokenDataDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.UUID;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

@Path("/tokens")
@Api(description = "the tokens API")
public class TokensApi {
    /**
     * Shared by both endpoints; the resource itself holds no other state.
     */
    @Inject
    TokensApiService service;

    /**
     * The {tokenId} path segment is converted to a UUID by the JAX-RS runtime, so a segment that
     * is not a valid UUID fails conversion and this method is not invoked for it.
     */
    @DELETE
    @Path("/{tokenId}")
    @ApiOperation(value = "Deletes the specified token", notes = "", response = Void.class,
        tags = {"Tokens",})
    @ApiResponses(value = {
        @ApiResponse(code = 204, message = "Token is deleted successfully", response = Void.class),
        @ApiResponse(code = 401, message = "User not authorized", response = Void.class),
        @ApiResponse(code = 403, message = "The requester could not access the resource",
            response = Void.class)})
    public Response deleteToken(
        @PathParam("tokenId") UUID tokenId,
        @Context SecurityContext securityContext) throws NotFoundException {
        return service.deleteToken(tokenId, securityContext);
    }
    /**
     * PUT on the collection path with no id segment: the token's identity travels inside the JSON
     * body rather than in the URL. The documentation lists 200 with a TokenDataDto body on
     * success, unlike the 204 of the delete operation.
     */
    @PUT
    @Consumes({"application/json"})
    @Produces({"application/json"})
    @ApiOperation(value = "Register a token for the specified app and device type",
        notes = "Registers a token for the specified app and device type (Android or iOS). The request must contain the userId, deviceId, app, deviceType and the token which will be used to send push notifications. ",
        response = TokenDataDto.class, tags = {"Tokens",})
    @ApiResponses(value = {
        @ApiResponse(code = 200, message = "Token is registered successfully",
            response = TokenDataDto.class),
        @ApiResponse(code = 400, message = "The request had wrong or missing parameters",
            response = Void.class),
        @ApiResponse(code = 401, message = "User not authorized", response = Void.class),
        @ApiResponse(code = 403, message = "The requester could not access the resource",
            response = Void.class),
        @ApiResponse(code = 409, message = "The request conflict with the current state",
            response = Void.class)})
    public Response registerToken(
        @ApiParam(value = "token to be registered", required = true) @NotNull @Valid
            TokenDataDto tokenDataDto,
        @Context SecurityContext securityContext) throws NotFoundException {
        // Whatever TokenDataDto the service places in its Response is serialized as JSON, because
        // this method produces application/json.
        return service.registerToken(tokenDataDto, securityContext);
    }
}
