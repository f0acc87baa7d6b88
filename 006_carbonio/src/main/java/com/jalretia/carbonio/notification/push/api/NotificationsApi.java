/*
 * Exposes a JAX-RS POST endpoint at /notifications that accepts a JSON notification payload and
 * passes it, together with the caller's security context, to an injected NotificationsApiService.
 * The resource keeps no state of its own beyond that service, so the status code and body the
 * client sees are whatever Response the service builds.
 */
package com.jalretia.carbonio.notification.push.api;

import com.jalretia.carbonio.notification.push.model.NotificationPayloadDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import javax.inject.Inject;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

@Path("/notifications")
@Api(description = "the notifications API")
public class NotificationsApi {
    /**
     * Supplied by the container; every request on this resource shares this one service reference.
     */
    @Inject
    NotificationsApiService service;

    /**
     * The response codes listed here are documentation for the API description only; nothing in
     * this method produces them.
     */
    @POST
    @Consumes({"application/json"})
    @ApiOperation(value = "Sends notifications to mobile notifications endpoints",
        notes = "Sends mobile notifications to any mobile notifications endpoint allowed. It sends notifications for both FCM and APNS or any of them enabled. ",
        response = Void.class, tags = {"Notifications",})
    @ApiResponses(value = {
        @ApiResponse(code = 204, message = "Notification is sent successfully", response = Void.class),
        @ApiResponse(code = 400, message = "The request had wrong or missing parameters",
            response = Void.class),
        @ApiResponse(code = 401, message = "User not authorized", response = Void.class),
        @ApiResponse(code = 403, message = "The requester could not access the resource",
            response = Void.class),
        @ApiResponse(code = 409, message = "The request conflict with the current state",
            response = Void.class)})
    public Response sendNotification(
        @ApiParam(value = "notification payload to send", required = true) @NotNull @Valid
            NotificationPayloadDto notificationPayloadDto,
        @Context SecurityContext securityContext) throws NotFoundException {
        // A NotFoundException thrown by the service is not caught here and propagates out of the
        // resource method unchanged.
        return service.sendNotification(notificationPayloadDto, securityContext);
    }
}
