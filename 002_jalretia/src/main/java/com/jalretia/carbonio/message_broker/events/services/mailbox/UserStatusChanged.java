/*
 * Event carrying a user id and that user's new status, bound to the USER_CHANGED_STATUS config by
 * both constructors. The no-argument form leaves both fields null for the setters to fill. In the
 * broker test, only a mailbox client may publish it, and a payload with status UNKNOWN is never
 * handled.
 */
package com.jalretia.carbonio.message_broker.events.services.mailbox;

import com.jalretia.carbonio.message_broker.config.EventConfig;
import com.jalretia.carbonio.message_broker.events.generic.BaseEvent;
import com.jalretia.carbonio.message_broker.events.services.mailbox.enums.UserStatus;

/**
 * The mailbox changed a user's status.
 */
public class UserStatusChanged extends BaseEvent {

  private String userId;
  private UserStatus userStatus;

  public UserStatusChanged() {
    super(EventConfig.USER_CHANGED_STATUS);
  }

  public UserStatusChanged(String userId, UserStatus userStatus) {
    super(EventConfig.USER_CHANGED_STATUS);
    this.userId = userId;
    this.userStatus = userStatus;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public UserStatus getUserStatus() {
    return userStatus;
  }

  public void setUserStatus(UserStatus userStatus) {
    this.userStatus = userStatus;
  }
}
