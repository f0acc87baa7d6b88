package com.jalretia.carbonio.message_broker.consumer;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Envelope;
import com.jalretia.carbonio.message_broker.config.EventConfig;
import com.jalretia.carbonio.message_broker.consumer.exceptions.FailedToConsumeEventException;
import com.jalretia.carbonio.message_broker.consumer.utils.CustomDefaultConsumer;
import com.jalretia.carbonio.message_broker.events.generic.BaseEvent;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses pick one EventConfig. Each delivery is parsed into its class and handed to doHandle,
 * then acked or nacked.
 */
public abstract class BaseConsumer
    extends CustomDefaultConsumer
    implements AutoCloseable {

  private static final Logger logger = LoggerFactory.getLogger(BaseConsumer.class);

  /*
      We can get close method of this class by implementing an interface
      AutoCloseable this helps us to avoid repetition of code
  */
  @Override
  public void close() throws IOException {
    // Cancels only this consumer's subscription; the channel itself stays open.
    getChannel().basicCancel(getConsumerTag());
  }

  /*
     This is the delivery event, here we do everything on receiving any event.
     Everything inside this callback happens whenever an event is received.
   */
  @Override
  public void handleDelivery(
      String consumerTag,
      Envelope envelope,
      AMQP.BasicProperties properties,
      byte[] body
  ) {
    logger.info("Received an event");
    // for converting the message received in bytes to string
    var message = new String(body, StandardCharsets.UTF_8);
    // A parse error and any exception from doHandle both lead to a nack. Only a failed handling is
    // requeued: a payload that cannot be parsed never will be, so it is dropped.
    try {
      // creating new object mapper for converting data to our given class pojo type
      var basicMapper = new ObjectMapper();
      var event = basicMapper.readValue(message, getEventClass());
      // this is for sending the event details to the abstract method to do the handling
      // this method can throw exception so we enclose in try catch
      // this method would be implemented locally by all repos
      doHandle(event);
      // we need to negitively acknowledge the event because error has happened here
    } catch (Exception ex) {
      logger.error("Failed to consume the event", ex);
      // Return here so a delivery is never both nacked and acked.
      sendNack(envelope, !(ex instanceof JsonProcessingException));
      return;
    }
    // send positive acknowledge otherwise
    sendAck(envelope);
  }

  // this is when event is processed successfully and we want to send acknowledge
  private void sendAck(Envelope envelope) {
    // multiple is false, so only this delivery is acknowledged, not earlier unacknowledged ones.
    try {
      // this is for acknowledging the delivery tag of the get event
      getChannel().basicAck(envelope.getDeliveryTag(), false);
    } catch (IOException e) {
      // If the ack cannot be sent the message stays unacknowledged on the broker; this only logs.
      logger.error("Can't send ack back to rabbitmq", e);
    }
  }

  // when the event processing has failed for some reason
  private void sendNack(Envelope envelope, boolean requeue) {
    // With multiple false, only this delivery is rejected; with requeue true the broker puts it
    // back for redelivery.
    try {
      // Rejecting the whole event since some problem has failed while processing
      getChannel().basicNack(envelope.getDeliveryTag(), false, requeue);
    } catch (IOException ioException) {
      logger.error("Can't send nack back to rabbitmq", ioException);
    }
  }

  public String getEventName() {
    return getEventConfig().getEventName();
  }

  public Class<? extends BaseEvent> getEventClass() {
    return getEventConfig().getEventClass();
  }

  // configuration of the event handled by this consumer
  protected abstract EventConfig getEventConfig();

  /* abstract method implemented by child classes for handling the delivery of message.
      It can also throw an exception when the handling fails
   */
  protected abstract void doHandle(BaseEvent event)
      throws FailedToConsumeEventException;
}
