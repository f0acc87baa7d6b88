/*
 * Contract behind the /notifications resource: an implementation receives the payload and security
 * context and returns the complete HTTP Response.
 */
package com.jalretia.carbonio.notification.push.api;

import com.jalretia.carbonio.notification.push.model.NotificationPayloadDto;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.SecurityContext;

public interface NotificationsApiService {
    Response sendNotification(NotificationPayloadDto notificationPayloadDto,
        SecurityContext securityContext) throws NotFoundException;
}
