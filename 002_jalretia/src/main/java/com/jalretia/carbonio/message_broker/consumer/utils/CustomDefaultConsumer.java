/*
 * Implements the RabbitMQ Consumer callbacks with empty bodies, except handleConsumeOk, which
 * records the consumer tag the broker assigns. The channel must be supplied through setChannel, so
 * getChannel returns null until then. getConsumerTag returns null until consumption is confirmed.
 * Deliveries are ignored, so acting on messages needs a subclass that overrides handleDelivery.
 */
package com.jalretia.carbonio.message_broker.consumer.utils;

import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Consumer;
import com.rabbitmq.client.Envelope;
import com.rabbitmq.client.ShutdownSignalException;

/**
 * A consumer made before its channel: the client hands it the channel it consumes on, and the
 * broker its consumer tag when consumption starts.
 */
public class CustomDefaultConsumer implements Consumer {

  /**
   * Volatile because the client library runs the callbacks on its own threads while other threads
   * read these fields.
   */
  private volatile Channel channel;
  private volatile String consumerTag;

  public CustomDefaultConsumer() {
  }

  public Channel getChannel() {
    return channel;
  }

  public void setChannel(Channel channel) {
    this.channel = channel;
  }

  public String getConsumerTag() {
    return consumerTag;
  }

  @Override
  public void handleConsumeOk(String consumerTag) {
    this.consumerTag = consumerTag;
  }

  @Override
  public void handleCancelOk(String consumerTag) {
  }

  @Override
  public void handleCancel(String consumerTag) {
  }

  @Override
  public void handleShutdownSignal(String consumerTag, ShutdownSignalException sig) {
  }

  @Override
  public void handleRecoverOk(String consumerTag) {
  }

  @Override
  public void handleDelivery(String consumerTag, Envelope envelope, AMQP.BasicProperties properties,
      byte[] body) {
  }
}
