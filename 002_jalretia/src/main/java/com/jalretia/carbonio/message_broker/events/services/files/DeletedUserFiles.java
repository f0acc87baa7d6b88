/*
 * Event carrying the id of a user whose files were deleted, bound to the DELETED_USER_FILES config
 * by both constructors. In the broker test, the files service publishes it and mailbox consumes
 * it.
 */
package com.jalretia.carbonio.message_broker.events.services.files;

import com.jalretia.carbonio.message_broker.config.EventConfig;
import com.jalretia.carbonio.message_broker.events.generic.BaseEvent;

/**
 * The files service deleted a user's files.
 */
public class DeletedUserFiles extends BaseEvent {

  private String userId;

  public DeletedUserFiles() {
    super(EventConfig.DELETED_USER_FILES);
  }

  public DeletedUserFiles(String userId) {
    super(EventConfig.DELETED_USER_FILES);
    this.userId = userId;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
