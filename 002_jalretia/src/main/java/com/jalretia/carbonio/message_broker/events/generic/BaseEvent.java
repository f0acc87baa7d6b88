/*
 * Root of every event type: each event is bound at construction to its EventConfig, from which its
 * source service and event name are read, and that binding is left out of JSON.
 */
package com.jalretia.carbonio.message_broker.events.generic;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.jalretia.carbonio.message_broker.config.EventConfig;
import com.jalretia.carbonio.message_broker.config.enums.Service;

public abstract class BaseEvent {

  @JsonIgnore
  EventConfig eventConfig;

  protected BaseEvent(EventConfig configuration) {
    if (configuration == null) {
      throw new IllegalArgumentException("Configuration cannot be null");
    }
    // isInstance accepts the configured class or any subclass of it, so an event built with a
    // config naming a different, unrelated class fails at construction.
    if (!configuration.getEventClass().isInstance(this)) {
      throw new RuntimeException(
          "Invalid configuration: instantiating event different from class specified in its configuration"
      );
    }
    this.eventConfig = configuration;
  }

  @JsonIgnore
  public Service getServiceFrom() {
    return eventConfig.getServiceFrom();
  }

  @JsonIgnore
  public String getEventName() {
    return eventConfig.getEventName();
  }

}
