package com.jalretia.carbonio.notification.push.api;

/**
 * A resource the request names does not exist.
 */
public class NotFoundException extends Exception {
}
