/*
 * Builds outgoing push messages for two channels from the same inputs: a Firebase MulticastMessage
 * addressed to a list of tokens, and a Pushy APNs notification addressed to a single Token. The
 * class is stateless. Its constants fix the key names, so both channels carry the sender and title
 * under the same property names.
 */
package com.jalretia.carbonio.notification.push.builder;

import com.eatthepath.pushy.apns.util.ApnsPayloadBuilder;
import com.eatthepath.pushy.apns.util.SimpleApnsPayloadBuilder;
import com.eatthepath.pushy.apns.util.SimpleApnsPushNotification;
import com.eatthepath.pushy.apns.util.TokenUtil;
import com.google.firebase.messaging.MulticastMessage;
import com.jalretia.carbonio.notification.push.data.entity.Token;
import com.jalretia.carbonio.notification.push.model.NotificationDataDto;

import java.util.List;
import java.util.stream.Collectors;

public class NotificationBuilder {
    private static final String SENDER_ID = "senderId";
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";

    /**
     * Everything goes into the Firebase data map: the sender id, title and message under fixed
     * keys, followed by each field/value pair from the list. Collectors.toMap throws
     * IllegalStateException when two entries share a field name, and throws NullPointerException
     * when a value is null.
     */
    public MulticastMessage buildFirebaseMulticastMessage(String senderId,
        List<String> tokenList, String title,
        String message, List<NotificationDataDto> notificationPayloadDataDto) {
        return MulticastMessage.builder()
            .addAllTokens(tokenList)
            .putData(SENDER_ID, senderId)
            .putData(TITLE, title)
            .putData(MESSAGE, message)
            .putAllData(notificationPayloadDataDto.stream()
                .collect(Collectors.toMap(NotificationDataDto::getField,
                    NotificationDataDto::getValue)))
            .build();
    }

    /**
     * Unlike the Firebase variant, the message becomes the visible alert body while the sender id
     * and title travel only as custom properties. Mutable content is enabled, and the list entries
     * are added as custom properties in list order. The stored token value is sanitized before
     * being used as the device token, and the topic is passed through unchanged.
     */
    public SimpleApnsPushNotification buildSimpleApnsPushNotification(String senderId, Token token,
        String topic, String title, String message, List<NotificationDataDto> notificationPayloadDataDto) {
        final ApnsPayloadBuilder payloadBuilder = new SimpleApnsPayloadBuilder();
        payloadBuilder.addCustomProperty(SENDER_ID, senderId);
        payloadBuilder.addCustomProperty(TITLE, title);
        payloadBuilder.setAlertBody(message);
        payloadBuilder.setMutableContent(true);
        notificationPayloadDataDto.forEach(data -> payloadBuilder.addCustomProperty(data.getField(), data.getValue()));
        return new SimpleApnsPushNotification(TokenUtil.sanitizeTokenString(token.getValue()), topic,
            payloadBuilder.build());
    }

}
