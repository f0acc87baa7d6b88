/*
 * Exposes a JAX-RS POST endpoint at /notifications that takes four form fields. It hands them,
 * with the request's security context, to the injected NotificationsApiService and returns
 * whatever Response that service builds. The Swagger annotations only document the operation and
 * its status codes and add no behaviour of their own.
 */
package com.jalretia.carbonio.push.connector.web.api;

import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

@Path("/notifications")
public class NotificationsApi {

  private final NotificationsApiService notificationsApiService;

  @Inject
  public NotificationsApi(NotificationsApiService notificationsApiService) {
    this.notificationsApiService = notificationsApiService;
  }

  @POST
  @Consumes({"application/x-www-form-urlencoded"})
  @Produces({"application/json"})
  @io.swagger.annotations.ApiOperation(
      value = "Sends notification message to the push notification service",
      notes =
          "Converts the message received into the appropriate notification data in order to send it to the push notification service",
      response = Object.class)
  @io.swagger.annotations.ApiResponses(
      value = {
        @io.swagger.annotations.ApiResponse(
            code = 200,
            message = "The request is sent successfully",
            response = Object.class),
        @io.swagger.annotations.ApiResponse(
            code = 400,
            message = "The request had wrong or missing parameters"),
        @io.swagger.annotations.ApiResponse(code = 401, message = "User not authorized"),
        @io.swagger.annotations.ApiResponse(
            code = 403,
            message = "The requester could not access the resource"),
        @io.swagger.annotations.ApiResponse(
            code = 409,
            message = "The request conflict with the current state")
      })
  public Response send(
      @NotNull @Valid @FormParam("author") String author,
      @NotNull @Valid @FormParam("server") String server,
      @NotNull @Valid @FormParam("receiver") String receiver,
      @NotNull @Valid @FormParam("message") String message,
      @Context SecurityContext securityContext)
      throws NotFoundException {
    // The implementation treats the receiver field as the room id, and the status returned comes
    // from the service, not from the documented response codes.
    return notificationsApiService.send(author, server, receiver, message, securityContext);
  }
}
