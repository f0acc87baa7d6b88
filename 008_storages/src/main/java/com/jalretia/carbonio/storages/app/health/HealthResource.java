package com.jalretia.carbonio.storages.app.health;

import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.Response;

@Path("/health")
public class HealthResource {

  private final HealthService healthService;

  @Inject
  public HealthResource(HealthService healthService) {
    this.healthService = healthService;
  }

  /**
   * Every dependency's state, always with 200.
   */
  @GET
  public Response healthStatus() {
    return Response.ok(healthService.getHealthResponse()).build();
  }

  /**
   * 200 when every required dependency is live, else 500; the states go with either.
   */
  @GET
  @Path("/live")
  public Response liveStatus() {
    var health = healthService.getHealthResponse();
    return status(health.isLive(), health);
  }

  /**
   * 200 when every required dependency is ready, else 500; the states go with either.
   */
  @GET
  @Path("/ready")
  public Response readyStatus() {
    var health = healthService.getHealthResponse();
    return status(health.isReady(), health);
  }

  private static Response status(boolean healthy, HealthResponse health) {
    return Response.status(healthy ? Response.Status.OK : Response.Status.INTERNAL_SERVER_ERROR)
        .entity(health)
        .build();
  }
}
