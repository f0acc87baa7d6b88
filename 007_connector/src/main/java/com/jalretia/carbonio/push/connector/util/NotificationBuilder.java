/*
 * Builds the push payload for a new message in a room. It loads the room through the repository,
 * takes the user ids of the room's subscriptions as receivers and attaches key-value data
 * describing the room. A missing room and a room with no subscriptions both log an error and end
 * in a NotFoundException, so no payload is built in either case. The title is always the room id.
 * A room without a name gets three data entries instead of four, dropping only the room name.
 */
package com.jalretia.carbonio.push.connector.util;

import com.google.inject.Inject;
import com.jalretia.carbonio.push.connector.data.NotificationData;
import com.jalretia.carbonio.push.connector.data.NotificationField;
import com.jalretia.carbonio.push.connector.data.NotificationPayload;
import com.jalretia.carbonio.push.connector.data.entity.Room;
import com.jalretia.carbonio.push.connector.data.entity.Subscription;
import com.jalretia.carbonio.push.connector.repository.RoomSubscriptionRepository;

import jakarta.ws.rs.NotFoundException;

import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationBuilder {

  private static final Logger logger = LoggerFactory.getLogger(NotificationBuilder.class);
  /**
   * Value sent under the notification-type field in every payload built here.
   */
  private static final String NEW_MESSAGE = "new_message";
  private final RoomSubscriptionRepository roomSubscriptionRepository;

  @Inject
  public NotificationBuilder(RoomSubscriptionRepository roomSubscriptionRepository) {
    this.roomSubscriptionRepository = roomSubscriptionRepository;
  }

  public NotificationPayload build(String senderId, String roomId, String message) {
    final Room room =
        roomSubscriptionRepository
            .getById(roomId)
            .orElseThrow(
                () -> {
                  // The log sits inside the supplier, so it runs only when the lookup returns an
                  // empty Optional.
                  logger.error("Could not find any room {}", roomId);
                  return new NotFoundException();
                });
    List<Subscription> subscriptions = room.getSubscriptions();
    // Only an empty list stops here. A list holding only the sender passes and yields an empty
    // receiver list: with subscribers u1 and u2 and sender u1, the receivers are just u2, and with
    // u1 alone they are none.
    if (subscriptions.isEmpty()) {
      logger.error("Could not find any subscription for room {}", roomId);
      throw new NotFoundException();
    }
    // Every subscriber except the sender receives the notification; the room name is
    // added to the data only when the room has one.
    return NotificationPayload.create()
        .senderId(senderId)
        .receiverIds(
            subscriptions.stream()
                .map(s -> s.getId().getUserId())
                .filter(id -> !id.equals(senderId))
                .toList())
        .title(roomId)
        .message(message)
        .data(
            Optional.ofNullable(room.getName())
                .map(
                    name ->
                        List.of(
                            NotificationData.create()
                                .field(NotificationField.ROOM_ID.toString())
                                .value(roomId),
                            NotificationData.create()
                                .field(NotificationField.ROOM_NAME.toString())
                                .value(name),
                            NotificationData.create()
                                .field(NotificationField.ROOM_TYPE.toString())
                                .value(room.getType().toString()),
                            NotificationData.create()
                                .field(NotificationField.NOTIFICATION_TYPE.toString())
                                .value(NEW_MESSAGE)))
                .orElse(
                    List.of(
                        NotificationData.create()
                            .field(NotificationField.ROOM_ID.toString())
                            .value(roomId),
                        NotificationData.create()
                            .field(NotificationField.ROOM_TYPE.toString())
                            .value(room.getType().toString()),
                        NotificationData.create()
                            .field(NotificationField.NOTIFICATION_TYPE.toString())
                            .value(NEW_MESSAGE))));
  }
}
