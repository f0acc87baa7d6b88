/*
 * Handles the send-notification endpoint by passing the payload to the notification service and
 * mapping the outcome to a status. It returns 204 once both provider steps return and 500 when any
 * exception escapes, logging the sender and receiver ids.
 */
package com.jalretia.carbonio.notification.push.web.api;

import com.google.inject.Inject;
import com.jalretia.carbonio.notification.push.api.NotificationsApiService;
import com.jalretia.carbonio.notification.push.model.NotificationPayloadDto;
import com.jalretia.carbonio.notification.push.service.NotificationService;

import java.util.UUID;
import java.util.stream.Collectors;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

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
  public Response sendNotification(
      NotificationPayloadDto notificationPayloadDto, SecurityContext securityContext) {
    try {
      notificationService.send(notificationPayloadDto);

      return Response.status(Response.Status.NO_CONTENT).build();
    } catch (Exception e) {
      logger.error(
          "Error sending notifications from {} to {} due to: {}",
          notificationPayloadDto.getSenderId(),
          notificationPayloadDto.getReceiverIds().stream()
              .map(UUID::toString)
              .collect(Collectors.joining(", ")),
          e.getMessage());
      return Response.status(Response.Status.INTERNAL_SERVER_ERROR).build();
    }
  }
}
