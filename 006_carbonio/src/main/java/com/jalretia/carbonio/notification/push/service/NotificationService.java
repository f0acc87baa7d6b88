/*
 * Fans a push notification out to every device token registered for each receiver. Android tokens
 * go to Firebase as one multicast message, and iOS tokens go to APNs one request per token. The
 * send entry point gathers tokens from the token service, splits them by their stored device-type
 * string and hands each group to a provider method that blocks until its requests finish. Provider
 * failures surface as InternalServerErrorException, which the API layer turns into an HTTP status.
 */
package com.jalretia.carbonio.notification.push.service;

import com.eatthepath.pushy.apns.ApnsClient;
import com.google.api.core.ApiFuture;
import com.google.api.core.ApiFutureCallback;
import com.google.api.core.ApiFutures;
import com.google.firebase.messaging.BatchResponse;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.inject.Inject;
import com.jalretia.carbonio.notification.push.builder.NotificationBuilder;
import com.jalretia.carbonio.notification.push.config.NotificationPushConfig;
import com.jalretia.carbonio.notification.push.data.entity.Token;
import com.jalretia.carbonio.notification.push.model.DeviceTypeDto;
import com.jalretia.carbonio.notification.push.model.NotificationPayloadDto;

import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import javax.ws.rs.InternalServerErrorException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationService {

  private static final Logger logger = LoggerFactory.getLogger(NotificationService.class);

  private final FirebaseMessaging firebaseMessaging;
  private final ApnsClient apnsClient;
  private final TokenService tokenService;
  private final NotificationBuilder notificationBuilder;
  /**
   * Read once from config at construction and passed into every APNs notification built here.
   */
  private final String apnsTopic;

  @Inject
  public NotificationService(
      NotificationPushConfig notificationPushConfig,
      FirebaseMessaging firebaseMessaging,
      ApnsClient apnsClient,
      TokenService tokenService,
      NotificationBuilder notificationBuilder) {
    this.firebaseMessaging = firebaseMessaging;
    this.apnsClient = apnsClient;
    this.tokenService = tokenService;
    this.notificationBuilder = notificationBuilder;
    this.apnsTopic = notificationPushConfig.getApnsTopic();
  }

  public void send(NotificationPayloadDto notificationPayloadDto) {
    // Tokens of all receivers are merged into one list. A receiver with no tokens adds nothing,
    // and a receiver id listed twice adds its tokens twice.
    List<Token> tokenList =
        notificationPayloadDto.getReceiverIds().stream()
            .map(tokenService::getTokenList)
            .flatMap(Collection::stream)
            .toList();

    // Each send waits for its provider, so a failure reaches the caller; APNs is tried either way.
    try {
      // The enum's toString is compared with the stored string, so a token whose device type is
      // neither ANDROID nor IOS falls out of both filters and is never sent.
      sendFirebaseNotifications(
          tokenList.stream()
              .filter(token -> DeviceTypeDto.ANDROID.toString().equals(token.getDeviceType()))
              .toList(),
          notificationPayloadDto);
    } finally {
      sendApnsNotifications(
          tokenList.stream()
              .filter(token -> DeviceTypeDto.IOS.toString().equals(token.getDeviceType()))
              .toList(),
          notificationPayloadDto);
    }
  }

  private void sendFirebaseNotifications(
      List<Token> firebaseTokenList, NotificationPayloadDto notificationPayloadDto) {

    // An empty list skips the call entirely, so a send with only iOS receivers makes no Firebase
    // request.
    if (!firebaseTokenList.isEmpty()) {
      // One multicast message carries every Android token value. The BatchResponse counts
      // per-token results: for example, 3 tokens with 1 invalid gives 2 successes and 1 failure,
      // and the future still completes normally.
      final ApiFuture<BatchResponse> batchResponseApiFuture =
          firebaseMessaging.sendEachForMulticastAsync(
              notificationBuilder.buildFirebaseMulticastMessage(
                  notificationPayloadDto.getSenderId().toString(),
                  firebaseTokenList.stream().map(Token::getValue).toList(),
                  notificationPayloadDto.getTitle(),
                  notificationPayloadDto.getMessage(),
                  notificationPayloadDto.getData()));
      // Runnable::run executes the callback directly, on the thread that completes the future or
      // right away if it is already done.
      ApiFutures.addCallback(
          batchResponseApiFuture,
          new ApiFutureCallback<>() {
            @Override
            public void onSuccess(BatchResponse batchResponse) {
              logger.info(
                  "[{}] successes - [{}] failures from {} to {}",
                  batchResponse.getSuccessCount(),
                  batchResponse.getFailureCount(),
                  notificationPayloadDto.getSenderId(),
                  firebaseTokenList.stream()
                      .map(Token::getUserId)
                      .map(UUID::toString)
                      .collect(Collectors.joining(", ")));
            }

            @Override
            public void onFailure(Throwable t) {
              logger.error(
                  "Failed to send notifications from {} to {} due to {}",
                  notificationPayloadDto.getSenderId(),
                  firebaseTokenList.stream()
                      .map(Token::getUserId)
                      .map(UUID::toString)
                      .collect(Collectors.joining(", ")),
                  t.getMessage());
              throw new InternalServerErrorException(t);
            }
          },
          Runnable::run);
      try {
        // Blocking here lets a Firebase failure reach send. get wraps the provider's error in
        // ExecutionException, and its cause is rewrapped so the original exception is kept.
        batchResponseApiFuture.get();
      } catch (ExecutionException e) {
        throw new InternalServerErrorException(e.getCause());
      } catch (InterruptedException e) {
        // Restores the interrupt flag that the interrupted wait cleared, so callers further up
        // still see the thread as interrupted.
        Thread.currentThread().interrupt();
        throw new InternalServerErrorException(e);
      }
    }
  }

  private void sendApnsNotifications(
      List<Token> apnsTokenList, NotificationPayloadDto notificationPayloadDto) {
    // Collecting to a list forces every request to start before any is awaited. The join loop then
    // waits for each future in order.
    apnsTokenList.stream().map(
        token ->
            apnsClient
                .sendNotification(
                    notificationBuilder.buildSimpleApnsPushNotification(
                        notificationPayloadDto.getSenderId().toString(),
                        token,
                        apnsTopic,
                        notificationPayloadDto.getTitle(),
                        notificationPayloadDto.getMessage(),
                        notificationPayloadDto.getData()))
                .thenAccept(
                    response -> {
                      // A completed response can still be an APNs rejection. That case is only
                      // logged and does not fail the send.
                      if (response.isAccepted()) {
                        logger.info(
                            "Apns notification accepted from {} to {}",
                            notificationPayloadDto.getSenderId(),
                            token.getUserId());
                      } else {
                        logger.error(
                            "Apns notification rejected from {} to {}",
                            notificationPayloadDto.getSenderId(),
                            token.getUserId());
                      }
                    })
                .exceptionally(
                    throwable -> {
                      logger.error(
                          "Apns notification rejected from {} to {} due to {}",
                          notificationPayloadDto.getSenderId(),
                          token.getUserId(),
                          throwable.getMessage());
                      // Rethrowing makes this future complete exceptionally, so its join throws a
                      // CompletionException and the loop stops joining the remaining futures,
                      // whose requests were already started.
                      throw new InternalServerErrorException(throwable);
                    }))
        .toList()
        .forEach(CompletableFuture::join);
  }
}
