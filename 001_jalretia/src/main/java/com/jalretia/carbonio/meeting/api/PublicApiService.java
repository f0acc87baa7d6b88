/*
 * Contract for building the public meeting response that PublicApi delegates to.
 */
package com.jalretia.carbonio.meeting.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.UUID;

public interface PublicApiService {

  Response getMeetingPublic(UUID meetingId, SecurityContext securityContext) throws NotFoundException;
}
