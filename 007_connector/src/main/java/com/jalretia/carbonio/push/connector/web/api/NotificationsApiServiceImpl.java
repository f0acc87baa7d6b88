/*
 * Implements the endpoint's service by handing the author, receiver and message to
 * NotificationService as a background task and answering at once.
 */
package com.jalretia.carbonio.push.connector.web.api;

import com.google.inject.Inject;
import com.jalretia.carbonio.push.connector.service.NotificationService;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.util.concurrent.CompletableFuture;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationsApiServiceImpl implements NotificationsApiService {

  private static final Logger logger = LoggerFactory.getLogger(NotificationsApiServiceImpl.class);

  private final NotificationService notificationService;

  @Inject
  public NotificationsApiServiceImpl(NotificationService notificationService) {
    this.notificationService = notificationService;
  }

  @Override
  public Response send(
      String author,
      String server,
      String receiver,
      String message,
      SecurityContext securityContext) {
    // Sent in the background: the caller always gets 200 and failures are only logged.
    CompletableFuture.runAsync(
        () -> {
          try {
            // The receiver is passed as the room id. runAsync without an executor runs this task
            // on the common ForkJoinPool.
            notificationService.send(author, receiver, message);
          } catch (Exception e) {
            // A NotFoundException for an unknown room also ends here, so the client never sees a
            // 404. Only the exception message is logged, not its stack trace.
            logger.error(
                "Error sending notification from {} to {}: {}",
                author,
                receiver,
                e.getMessage());
          }
        });
    return Response.status(Response.Status.OK).build();
  }
}
