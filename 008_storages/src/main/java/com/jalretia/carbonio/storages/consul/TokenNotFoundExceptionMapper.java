/*
 * Turns any TokenNotFoundException that reaches the JAX-RS layer into an HTTP 500 response with a
 * fixed text body, dropping the cause's details.
 */
package com.jalretia.carbonio.storages.consul;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

@Provider
public class TokenNotFoundExceptionMapper implements
    ExceptionMapper<TokenNotFoundException> {

  @Override
  public Response toResponse(TokenNotFoundException exception) {
    return Response
        .serverError()
        .entity("Could not read consul token")
    .build();
  }
}
