package com.jalretia.carbonio.notification.push.model;

/**
 * The kind of device a token reaches: Android devices through Firebase, iOS devices through APNs.
 */
public enum DeviceTypeDto {
  ANDROID,
  IOS
}
