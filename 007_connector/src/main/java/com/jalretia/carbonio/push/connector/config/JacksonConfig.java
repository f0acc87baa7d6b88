/*
 * Supplies one ObjectMapper both to JAX-RS, as a ContextResolver, and to dependency injection, as
 * a Provider. The mapper matches enum names case-insensitively, handles java.time types, formats
 * dates as RFC 3339, and leaves out null properties.
 */
package com.jalretia.carbonio.push.connector.config;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import jakarta.ws.rs.ext.ContextResolver;
import jakarta.ws.rs.ext.Provider;

@Provider
public class JacksonConfig implements jakarta.inject.Provider<ObjectMapper>,
    ContextResolver<ObjectMapper> {

  private final ObjectMapper objectMapper =
      JsonMapper.builder().enable(MapperFeature.ACCEPT_CASE_INSENSITIVE_ENUMS).build()
          .registerModule(new JavaTimeModule())
          .setDateFormat(new RFC3339DateFormat())
          .setDefaultPropertyInclusion(JsonInclude.Include.NON_NULL)
          .setSerializationInclusion(JsonInclude.Include.NON_NULL);

  @Override
  public ObjectMapper getContext(final Class<?> type) {
    return objectMapper;
  }

  @Override
  public ObjectMapper get() {
    return objectMapper;
  }
}
