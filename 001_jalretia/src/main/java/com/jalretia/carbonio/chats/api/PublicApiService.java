/*
 * Contract that PublicApi uses to fetch a meeting's public data by UUID.
 */
package com.jalretia.carbonio.chats.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.UUID;

public interface PublicApiService {
      public Response getMeetingPublic(UUID meetingId, SecurityContext securityContext) throws NotFoundException;
}
