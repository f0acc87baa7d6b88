/*
 * Contract behind the notifications endpoint: it takes the four form values plus the caller's
 * security context and returns the HTTP response.
 */
package com.jalretia.carbonio.push.connector.web.api;

import jakarta.ws.rs.NotFoundException;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

public interface NotificationsApiService {

  Response send(
      String author,
      String server,
      String receiver,
      String message,
      SecurityContext securityContext)
      throws NotFoundException;
}
