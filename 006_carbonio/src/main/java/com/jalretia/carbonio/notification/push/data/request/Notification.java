package com.jalretia.carbonio.notification.push.data.request;

/**
 * The notification part of a {@link Message}.
 */
public class Notification {
}
