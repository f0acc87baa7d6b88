/*
 * Event reporting a changed key and its new value as plain strings, bound to the KV_CHANGED config
 * by both constructors. The no-argument form leaves key and value null until their setters run.
 */
package com.jalretia.carbonio.message_broker.events.services.service_discover;

import com.jalretia.carbonio.message_broker.config.EventConfig;
import com.jalretia.carbonio.message_broker.events.generic.BaseEvent;

/**
 * A key of the service discovery store changed value.
 */
public class KeyValueChanged extends BaseEvent {

  private String key;
  private String value;

  public KeyValueChanged() {
    super(EventConfig.KV_CHANGED);
  }

  public KeyValueChanged(String key, String value) {
    super(EventConfig.KV_CHANGED);
    this.key = key;
    this.value = value;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
