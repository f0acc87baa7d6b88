/*
 * Serves the quota routes under /quota as JSON by handing each request to GetQuotaService. The
 * account route passes the account id and the COS id from its bean parameters and returns the
 * service's answer as is, so any exception goes on to the JAX-RS runtime. The caller route passes
 * only the user token and wraps the answer in a Response so that an UnauthorizedException becomes
 * a 401 carrying the exception's message.
 */
package com.jalretia.carbonio.storages.app.quota.resources;

import com.jalretia.carbonio.storages.app.UnauthorizedException;
import com.jalretia.carbonio.storages.app.quota.getquota.GetAccountQuotaRequest;
import com.jalretia.carbonio.storages.app.quota.getquota.GetAccountQuotaResponse;
import com.jalretia.carbonio.storages.app.quota.getquota.GetQuotaService;
import com.jalretia.carbonio.storages.app.quota.getquota.MyselfQuotaGetRequest;

import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.ws.rs.BeanParam;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.eclipse.microprofile.openapi.annotations.media.Content;
import org.eclipse.microprofile.openapi.annotations.media.Schema;
import org.eclipse.microprofile.openapi.annotations.responses.APIResponse;
import org.eclipse.microprofile.openapi.annotations.responses.APIResponses;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;

/**
 * Files quota of an account (for other services) and of the caller (by the user's token cookie).
 */
@Path("/quota")
@Tag(name = "Quota Resource")
public class QuotaResource {

  private final GetQuotaService quotaService;

  @Inject
  public QuotaResource(GetQuotaService quotaService) {
    this.quotaService = quotaService;
  }

  @GET
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/accounts/{accountId}")
  public GetAccountQuotaResponse getAccountQuota(@Valid @BeanParam GetAccountQuotaRequest request) {
    // The tests show that the COS id matters here: with one, a limit set on that COS applies;
    // without one, the default limit comes back.
    return quotaService.getAccountQuota(request.accountId(), request.cosId());
  }

  @GET
  @Produces(MediaType.APPLICATION_JSON)
  @Path("/myself")
  @APIResponses({
      // The 200 body is declared by hand because a raw Response return type gives OpenAPI no
      // schema to infer.
      @APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = GetAccountQuotaResponse.class))),
      @APIResponse(responseCode = "401", description = "Unauthorized")})
  public Response getMyAccountQuota(@Valid @BeanParam MyselfQuotaGetRequest request) {
    try {
      return Response.ok(quotaService.getAccountQuota(request.userToken())).build();
    } catch (UnauthorizedException e) {
      return Response.status(Response.Status.UNAUTHORIZED).entity(e.getMessage()).build();
    }
  }
}
