/*
 * Declares a MicroProfile REST client for GET /v1/kv/{service}/{field}, which passes the access
 * token in the X-Consul-Token header.
 */
package com.jalretia.carbonio.storages.consul;

import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.QueryParam;

import org.eclipse.microprofile.rest.client.inject.RegisterRestClient;

@Path("/v1/kv")
@RegisterRestClient
public interface ConsulKvService {

  /**
   * With raw set to true, Consul returns the stored value itself as the body instead of JSON
   * metadata, so the result is the plain string.
   */
  @GET
  @Path("/{service}/{field}")
  String getValue(
      @HeaderParam("X-Consul-Token") String token,
      @PathParam("service") ServiceName serviceName,
      @PathParam("field") ConsulField field,
      @QueryParam("raw") @DefaultValue("true") boolean raw);

}
