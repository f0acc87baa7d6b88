/*
 * Turns a sender, room and message into a payload through NotificationBuilder, serializes it to
 * JSON with the injected ObjectMapper and posts it through HttpClient to the push endpoint. Any
 * IOException on the way, including a Jackson serialization error (a subclass of it), becomes a
 * JAX-RS InternalServerErrorException. Lookup errors from the builder pass through unchanged.
 */
package com.jalretia.carbonio.push.connector.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Inject;
import com.jalretia.carbonio.push.connector.client.HttpClient;
import com.jalretia.carbonio.push.connector.util.NotificationBuilder;

import jakarta.ws.rs.InternalServerErrorException;

import java.io.IOException;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationService {

  private static final Logger logger = LoggerFactory.getLogger(NotificationService.class);

  private final NotificationBuilder notificationBuilder;
  private final HttpClient httpClient;
  private final ObjectMapper objectMapper;

  @Inject
  public NotificationService(
      NotificationBuilder notificationBuilder, HttpClient httpClient, ObjectMapper objectMapper) {
    this.notificationBuilder = notificationBuilder;
    this.httpClient = httpClient;
    this.objectMapper = objectMapper;
  }

  public void send(String senderId, String roomId, String message) {
    // The response is never read; try-with-resources only closes it, and the success log runs once
    // the post returns without an IOException.
    try (CloseableHttpResponse ignored =
        httpClient.sendPostToNotificationPush(
            objectMapper.writeValueAsString(
                notificationBuilder.build(senderId, roomId, message)))) {
      logger.info("Notifications from {} to {} delivered successfully", senderId, roomId);
    } catch (IOException e) {
      throw new InternalServerErrorException(e);
    }
  }
}
