package com.jalretia.carbonio.files.message_broker.interfaces;

import com.jalretia.carbonio.message_broker.MessageBrokerClient;
import com.jalretia.carbonio.message_broker.events.generic.BaseEvent;

/**
 * All message broker manager interface
 */
public interface MessageBrokerManager extends AutoCloseable {

  /**
   * Performs a health check in order to test if the service can connect to message broker or not
   *
   * @return true is the connection to the message broker is opened, false otherwise
   */
  boolean healthCheck();

  /**
   * Starts all message broker consumers
   */
  void startAllConsumers();

  /**
   * Publish the event to all services that subscribed to said event
   *
   * @param event to publish
   */
  void publishEvent(BaseEvent event);

  /**
   * Exposes the underlying client so callers can publish or consume directly.
   */
  MessageBrokerClient getMessageBrokerClient();

  /**
   * Narrows AutoCloseable.close so it throws no checked exception, and try-with-resources needs no
   * catch.
   */
  @Override
  void close();
}
