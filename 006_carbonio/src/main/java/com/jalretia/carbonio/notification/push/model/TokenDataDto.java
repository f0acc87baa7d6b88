/*
 * JSON body for registering a device token, read by Jackson through the named properties. All five
 * fields are @NotNull, and the service test expects a body without token to get 400. app and
 * deviceType bind to enums, and that test also expects 400 for a device type such as windows.
 */
package com.jalretia.carbonio.notification.push.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.UUID;
import javax.validation.constraints.NotNull;

/**
 * A device token of a user's app, to register.
 */
public class TokenDataDto {

  @JsonProperty("userId")
  @NotNull
  private UUID userId;

  @JsonProperty("deviceId")
  @NotNull
  private String deviceId;

  @JsonProperty("app")
  @NotNull
  private AppDto app;

  @JsonProperty("deviceType")
  @NotNull
  private DeviceTypeDto deviceType;

  @JsonProperty("token")
  @NotNull
  private String token;

  public UUID getUserId() {
    return userId;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public AppDto getApp() {
    return app;
  }

  public DeviceTypeDto getDeviceType() {
    return deviceType;
  }

  public String getToken() {
    return token;
  }
}
