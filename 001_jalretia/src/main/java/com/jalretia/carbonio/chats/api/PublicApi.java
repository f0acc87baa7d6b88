/*
 * Exposes one GET endpoint that returns a meeting's public data as JSON and passes the work to an
 * injected PublicApiService. The meeting UUID comes from the class-level path template, so the
 * method needs no @Path of its own. Under JAX-RS, a path segment that fails UUID conversion gives
 * 404 before the service is called.
 */
package com.jalretia.carbonio.chats.api;

import com.jalretia.carbonio.chats.model.PublicMeetingDto;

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

public class PublicApi  {

  /**
   * Injected implementation that decides the response body and status; the resource adds no logic.
   */
  @Inject  PublicApiService service;

  @GET
  
  @Produces({ "application/json" })
  @ApiOperation(value = "Retrieves public data of the meeting", notes = "", response = PublicMeetingDto.class, tags={ "Meetings", })
  @ApiResponses(value = { 
    @ApiResponse(code = 200, message = "Gets the public data of a meeting", response = PublicMeetingDto.class) })
  public Response getMeetingPublic(@PathParam("meetingId") UUID meetingId, @Context SecurityContext securityContext)
      throws NotFoundException {
    return service.getMeetingPublic(meetingId,securityContext);
  }
}
