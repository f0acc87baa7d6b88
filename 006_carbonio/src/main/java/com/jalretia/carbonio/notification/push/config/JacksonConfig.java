/*
 * Supplies one shared ObjectMapper both to JAX-RS, as a ContextResolver, and to dependency
 * injection, as a Provider. The mapper reads enums case-insensitively, handles java.time types,
 * formats dates with RFC3339DateFormat and omits null properties when writing.
 */
package com.jalretia.carbonio.notification.push.config;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.jalretia.carbonio.notification.push.api.RFC3339DateFormat;

import javax.ws.rs.ext.ContextResolver;
import javax.ws.rs.ext.Provider;

@Provider
public class JacksonConfig implements javax.inject.Provider<ObjectMapper>, ContextResolver<ObjectMapper> {

    /**
     * Case-insensitive enums is a MapperFeature, so it is enabled on the builder before build();
     * the remaining settings are applied to the built mapper.
     */
    private final ObjectMapper objectMapper = JsonMapper.builder()
        .enable(MapperFeature.ACCEPT_CASE_INSENSITIVE_ENUMS)
        .build()
        .registerModule(new JavaTimeModule())
        .setDateFormat(new RFC3339DateFormat())
        .setDefaultPropertyInclusion(JsonInclude.Include.NON_NULL)
        .setSerializationInclusion(JsonInclude.Include.NON_NULL);


    /**
     * Returns the same instance whatever the requested type.
     */
    @Override
    public ObjectMapper getContext(final Class<?> type) {
        return objectMapper;
    }

    @Override
    public ObjectMapper get() {
        return objectMapper;
    }

}
