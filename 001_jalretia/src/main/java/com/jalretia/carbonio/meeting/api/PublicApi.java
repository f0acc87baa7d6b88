/*
 * Exposes a JAX-RS GET endpoint, described with Swagger annotations, that returns a meeting's
 * public data. The meeting id is taken from the URL path and passed, together with the caller's
 * security context, to an injected PublicApiService. That service's Response is returned
 * unchanged.
 */
package com.jalretia.carbonio.meeting.api;

import com.jalretia.carbonio.meeting.model.PublicMeetingDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.UUID;

@Path("/public/meetings/{meetingId}")
@Api(description = "the public API")
public class PublicApi {

  /**
   * The container injects this field, and the handler calls it without a null check.
   */
  @Inject PublicApiService service;

  @GET
  @Produces({"application/json"})
  @ApiOperation(
      value = "Retrieves public data of the meeting",
      notes = "",
      response = PublicMeetingDto.class,
      tags = {"Meetings"})
  @ApiResponses(
      value = {
        @ApiResponse(
            code = 200,
            message = "Gets the public data of a meeting",
            response = PublicMeetingDto.class)
      })
  public Response getMeetingPublic(@PathParam("meetingId") UUID meetingId,
      @Context SecurityContext securityContext)
      throws NotFoundException {
    // The service sets the status and body, and any NotFoundException it throws propagates out of
    // this method.
    return service.getMeetingPublic(meetingId, securityContext);
  }
}
