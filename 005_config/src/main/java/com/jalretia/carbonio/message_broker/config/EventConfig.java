package com.jalretia.carbonio.message_broker.config;

import com.jalretia.carbonio.message_broker.config.enums.Service;
import com.jalretia.carbonio.message_broker.events.generic.BaseEvent;
import com.jalretia.carbonio.message_broker.events.services.files.DeletedUserFiles;
import com.jalretia.carbonio.message_broker.events.services.mailbox.DeleteUserRequested;
import com.jalretia.carbonio.message_broker.events.services.mailbox.UserStatusChanged;
import com.jalretia.carbonio.message_broker.events.services.service_discover.KeyValueChanged;

/** Enumeration reference for expected events */
public enum EventConfig {
  /**
   * Each constant pairs the service that emits the event with the BaseEvent subclass that
   * represents it.
   */
  DELETE_USER_REQUESTED(
          Service.MAILBOX,
          DeleteUserRequested.class),
  USER_CHANGED_STATUS(
          Service.MAILBOX,
          UserStatusChanged.class),
  KV_CHANGED(
          Service.SERVICE_DISCOVER,
          KeyValueChanged.class),
  DELETED_USER_FILES(
          Service.FILES,
          DeletedUserFiles.class);

  private Service serviceFrom;
  private final Class<? extends BaseEvent> eventClass;

  EventConfig(Service serviceFrom, Class<? extends BaseEvent> event) {
    this.eventClass = event;
    this.serviceFrom = serviceFrom;
  }

  /**
   * The event name is the constant's own identifier, so renaming a constant changes the name this
   * event is known by.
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
