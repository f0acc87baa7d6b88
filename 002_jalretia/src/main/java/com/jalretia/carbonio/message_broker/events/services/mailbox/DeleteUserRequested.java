/*
 * Event carrying the id of a user whose data deletion is requested, bound to the
 * DELETE_USER_REQUESTED config by both constructors. The no-argument form leaves userId null until
 * setUserId runs.
 */
package com.jalretia.carbonio.message_broker.events.services.mailbox;

import com.jalretia.carbonio.message_broker.config.EventConfig;
import com.jalretia.carbonio.message_broker.events.generic.BaseEvent;

/**
 * The mailbox asks every service to delete a user's data.
 */
public class DeleteUserRequested extends BaseEvent {

  private String userId;

  public DeleteUserRequested() {
    super(EventConfig.DELETE_USER_REQUESTED);
  }

  public DeleteUserRequested(String userId) {
    super(EventConfig.DELETE_USER_REQUESTED);
    this.userId = userId;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
