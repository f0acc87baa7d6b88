/*
 * Exposes admin quota endpoints under /admin/quota, answering in JSON. Each method takes a
 * validated BeanParam request carrying ids and the admin token and passes them to one of the quota
 * services. An UnauthorizedException becomes 401 with its message as the body. Reads answer 200
 * with the service result. Set and unset answer 204, and only after the service call returns do
 * they add or remove the id in AdminMetrics. Apart from the listing's IllegalArgumentException,
 * runtime exceptions from the services are not caught here.
 */
package com.jalretia.carbonio.storages.app.quota.resources;

import com.jalretia.carbonio.storages.app.UnauthorizedException;
import com.jalretia.carbonio.storages.app.quota.admin.getquotas.AccountQuotaGetRequest;
import com.jalretia.carbonio.storages.app.quota.admin.getquotas.AccountsAllQuotasGetRequest;
import com.jalretia.carbonio.storages.app.quota.admin.getquotas.AccountsAllQuotasGetResponse;
import com.jalretia.carbonio.storages.app.quota.admin.getquotas.GetAccountsAllQuotasService;
import com.jalretia.carbonio.storages.app.quota.admin.metrics.AdminMetrics;
import com.jalretia.carbonio.storages.app.quota.getquota.GetAccountQuotaResponse;
import com.jalretia.carbonio.storages.app.quota.getquota.GetConfiguredLimitResponse;
import com.jalretia.carbonio.storages.app.quota.getquota.GetCosQuotaRequest;
import com.jalretia.carbonio.storages.app.quota.getquota.GetCosQuotaResponse;
import com.jalretia.carbonio.storages.app.quota.getquota.GetQuotaService;
import com.jalretia.carbonio.storages.app.quota.getquota.UnsetCosQuotaRequest;
import com.jalretia.carbonio.storages.app.quota.repository.AccountRepositoryException;
import com.jalretia.carbonio.storages.app.quota.setquota.LimitRequest;
import com.jalretia.carbonio.storages.app.quota.setquota.SetAccountQuotaRequest;
import com.jalretia.carbonio.storages.app.quota.setquota.SetCosQuotaRequest;
import com.jalretia.carbonio.storages.app.quota.setquota.SetQuotaService;
import com.jalretia.carbonio.storages.app.quota.setquota.UnsetAccountQuotaRequest;

import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.ws.rs.BeanParam;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.PUT;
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
 * Quotas and configured limits for admins, by the admin token cookie.
 */
@Path("/admin/quota")
@Tag(name = "Admin Quota Resource")
@Produces(MediaType.APPLICATION_JSON)
public class AdminQuotaResource {

  /**
   * getQuotaService answers reads of quotas and configured limits, while setQuotaService writes
   * and removes limits.
   */
  private final GetQuotaService getQuotaService;
  private final SetQuotaService setQuotaService;
  /**
   * Serves only the paged listing of account quotas.
   */
  private final GetAccountsAllQuotasService accountsQuotasService;
  /**
   * Tracks which account ids and cosIds have a limit set; only the set and unset endpoints change
   * it.
   */
  private final AdminMetrics adminMetrics;

  @Inject
  public AdminQuotaResource(GetQuotaService getQuotaService, SetQuotaService setQuotaService,
      GetAccountsAllQuotasService accountsQuotasService, AdminMetrics adminMetrics) {
    this.getQuotaService = getQuotaService;
    this.setQuotaService = setQuotaService;
    this.accountsQuotasService = accountsQuotasService;
    this.adminMetrics = adminMetrics;
  }

  @GET
  @Path("/accounts/{accountId}")
  @APIResponses({
      @APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = GetAccountQuotaResponse.class))),
      @APIResponse(responseCode = "400", description = "Bad Request"),
      @APIResponse(responseCode = "401", description = "Unauthorized")})
  public Response getAccountQuota(@Valid @BeanParam AccountQuotaGetRequest request) {
    try {
      return Response.ok(getQuotaService.getAccountQuota(request.accountId(), request.adminToken())).build();
    } catch (UnauthorizedException e) {
      return unauthorized(e);
    }
  }

  /**
   * Lists account quotas page by page, passing the token, domain name, page and sort taken from
   * the request.
   */
  @GET
  @Path("/accounts")
  @APIResponses({
      @APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = AccountsAllQuotasGetResponse.class))),
      @APIResponse(responseCode = "400", description = "Bad Request"),
      @APIResponse(responseCode = "401", description = "Unauthorized"),
      @APIResponse(responseCode = "500", description = "Error handling request")})
  public Response getAccountsQuota(@Valid @BeanParam AccountsAllQuotasGetRequest request) {
    try {
      // sort() is called inside the try, so an IllegalArgumentException from building the sort or
      // from the service becomes 400 with a fixed message.
      var sort = request.sort();
      return Response.ok(accountsQuotasService.getAccountsQuota(
          request.adminToken(), request.domainName(), request.page(), sort)).build();
    } catch (IllegalArgumentException e) {
      return Response.status(Response.Status.BAD_REQUEST).entity("invalid sortBy or order").build();
    } catch (UnauthorizedException e) {
      return unauthorized(e);
    } catch (AccountRepositoryException e) {
      // A repository failure becomes 500 with the exception message as the body.
      return Response.serverError().entity(e.getMessage()).build();
    }
  }

  /**
   * Takes the same request shape as getAccountQuota but asks the service for the configured limit
   * instead.
   */
  @GET
  @Path("/config/accounts/{accountId}")
  @APIResponses({
      @APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = GetConfiguredLimitResponse.class))),
      @APIResponse(responseCode = "400", description = "Bad Request"),
      @APIResponse(responseCode = "401", description = "Unauthorized")})
  public Response getConfiguredAccountLimit(@Valid @BeanParam AccountQuotaGetRequest request) {
    try {
      return Response.ok(getQuotaService.getConfiguredAccountQuota(request.accountId(), request.adminToken())).build();
    } catch (UnauthorizedException e) {
      return unauthorized(e);
    }
  }

  /**
   * Configured limit for one cosId from the path.
   */
  @GET
  @Path("/config/cos/{cosId}")
  @APIResponses({
      @APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = GetConfiguredLimitResponse.class))),
      @APIResponse(responseCode = "400", description = "Bad Request"),
      @APIResponse(responseCode = "401", description = "Unauthorized")})
  public Response getConfiguredCosLimit(@Valid @BeanParam GetCosQuotaRequest request) {
    try {
      return Response.ok(getQuotaService.getConfiguredCosQuota(request.cosId(), request.adminToken())).build();
    } catch (UnauthorizedException e) {
      return unauthorized(e);
    }
  }

  /**
   * Quota for one cosId, taken from getCosQuota rather than from the configured limit.
   */
  @GET
  @Path("/cos/{cosId}")
  @APIResponses({
      @APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = GetCosQuotaResponse.class))),
      @APIResponse(responseCode = "400", description = "Bad Request"),
      @APIResponse(responseCode = "401", description = "Unauthorized")})
  public Response getCosQuotaLimit(@Valid @BeanParam GetCosQuotaRequest request) {
    try {
      return Response.ok(getQuotaService.getCosQuota(request.cosId(), request.adminToken())).build();
    } catch (UnauthorizedException e) {
      return unauthorized(e);
    }
  }

  @DELETE
  @Path("/config/accounts/{accountId}")
  @APIResponses({
      @APIResponse(responseCode = "204", description = "Limit removed"),
      @APIResponse(responseCode = "400", description = "Bad Request"),
      @APIResponse(responseCode = "401", description = "Unauthorized")})
  public Response unsetConfiguredAccountLimit(@Valid @BeanParam UnsetAccountQuotaRequest request) {
    try {
      // The metric entry is removed only after this call returns. If it throws
      // UnauthorizedException, the account id stays listed.
      setQuotaService.unsetAccountQuotaLimit(request.accountId(), request.adminToken());
      adminMetrics.limitedAccounts().remove(request.accountId());
      return Response.noContent().build();
    } catch (UnauthorizedException e) {
      return unauthorized(e);
    }
  }

  @DELETE
  @Path("/config/cos/{cosId}")
  @APIResponses({
      @APIResponse(responseCode = "204", description = "Limit removed"),
      @APIResponse(responseCode = "400", description = "Bad Request"),
      @APIResponse(responseCode = "401", description = "Unauthorized")})
  public Response unsetConfiguredCosLimit(@Valid @BeanParam UnsetCosQuotaRequest request) {
    try {
      // As with accounts, a refused unset leaves the cosId in limitedCos.
      setQuotaService.unsetConfiguredCosQuota(request.cosId(), request.adminToken());
      adminMetrics.limitedCos().remove(request.cosId());
      return Response.noContent().build();
    } catch (UnauthorizedException e) {
      return unauthorized(e);
    }
  }

  /**
   * Sets an account's limit from a JSON body, using only the limit value of LimitRequest.
   */
  @PUT
  @Consumes(MediaType.APPLICATION_JSON)
  @Path("/config/accounts/{accountId}")
  @APIResponses({
      @APIResponse(responseCode = "204", description = "Limit set"),
      @APIResponse(responseCode = "400", description = "Bad Request"),
      @APIResponse(responseCode = "401", description = "Unauthorized")})
  public Response setConfiguredAccountLimit(@Valid @BeanParam SetAccountQuotaRequest request, LimitRequest body) {
    try {
      // The service runs first and the metrics second, so a 401 leaves limitedAccounts unchanged.
      setQuotaService.setAccountQuotaLimit(request.accountId(), body.getLimit(), request.adminToken());
      adminMetrics.limitedAccounts().add(request.accountId());
      return Response.noContent().build();
    } catch (UnauthorizedException e) {
      return unauthorized(e);
    }
  }

  @PUT
  @Consumes(MediaType.APPLICATION_JSON)
  @Path("/config/cos/{cosId}")
  @APIResponses({
      @APIResponse(responseCode = "204", description = "Limit set"),
      @APIResponse(responseCode = "400", description = "Bad Request"),
      @APIResponse(responseCode = "401", description = "Unauthorized")})
  public Response setConfiguredCosLimit(@Valid @BeanParam SetCosQuotaRequest request, LimitRequest body) {
    try {
      // The cosId joins limitedCos only once the service has accepted the limit.
      setQuotaService.setCosQuotaLimit(request.cosId(), body.getLimit(), request.adminToken());
      adminMetrics.limitedCos().add(request.cosId());
      return Response.noContent().build();
    } catch (UnauthorizedException e) {
      return unauthorized(e);
    }
  }

  /**
   * Shared 401 answer, with the exception message as the entity.
   */
  private static Response unauthorized(UnauthorizedException e) {
    return Response.status(Response.Status.UNAUTHORIZED).entity(e.getMessage()).build();
  }
}
