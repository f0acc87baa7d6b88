package com.jalretia.carbonio.message_broker.config;

import com.jalretia.carbonio.message_broker.config.enums.Service;
import com.jalretia.carbonio.message_broker.events.generic.BaseEvent;
import com.jalretia.carbonio.message_broker.events.services.files.DeletedUserFiles;
import com.jalretia.carbonio.message_broker.events.services.mailbox.DeleteUserRequested;
import com.jalretia.carbonio.message_broker.events.services.mailbox.UserStatusChanged;
import com.jalretia.carbonio.message_broker.events.services.service_discover.KeyValueChanged;

/*
    You must update this enum in order to add an event to the library.
    Different events can be configured.
    Each event you want to define configuration must be specified as value of this enum in EventConfig
    Each enum value is unique
    e.g: USER_CREATED(Service.USER_MANAGEMENT, UserCreated.class)
*/
public enum EventConfig {
  /**
   * Each constant ties an event to the service that publishes it and to the class its payload is
   * read into.
   */
  DELETE_USER_REQUESTED(Service.MAILBOX, DeleteUserRequested.class),
  USER_CHANGED_STATUS(Service.MAILBOX, UserStatusChanged.class),
  KV_CHANGED(Service.SERVICE_DISCOVER, KeyValueChanged.class),
  DELETED_USER_FILES(Service.FILES, DeletedUserFiles.class);

  private final Class<? extends BaseEvent> eventClass;
  private Service serviceFrom;

  EventConfig(Service serviceFrom, Class<? extends BaseEvent> eventClass) {
    this.eventClass = eventClass;
    this.serviceFrom = serviceFrom;
  }

  /**
   * Returns the constant name, so renaming a constant changes the event name that consumers
   * report.
   */
  public String getEventName() {
    return this.name();
  }

  public Service getServiceFrom() {
    return this.serviceFrom;
  }

  public Class<? extends BaseEvent> getEventClass() {
    return this.eventClass;
  }
}
