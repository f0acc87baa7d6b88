package com.jalretia.carbonio.message_broker;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Singleton;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.MessageProperties;
import com.jalretia.carbonio.message_broker.config.enums.Service;
import com.jalretia.carbonio.message_broker.consumer.BaseConsumer;
import com.jalretia.carbonio.message_broker.events.generic.BaseEvent;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Message broker client
 */
@Singleton
public class MessageBrokerClient {
  private static final Logger logger = LoggerFactory.getLogger(MessageBrokerClient.class);
  private final ConnectionFactory factory;
  private Connection connection = null;
  private Channel publishingChannel;
  private Integer retryMaxAttempts;
  private Service currentService;

  /**
   * Package-private, so outside code builds clients through fromConfig. Publishing is tried up to
   * three times unless changed.
   */
  MessageBrokerClient(final ConnectionFactory connectionFactory) {
    this.factory = connectionFactory;
    this.retryMaxAttempts = 3;

  }

  /**
   * Static method used to initialize a new {@link MessageBrokerClient} with the configured options
   *
   * @param host     rabbitmq server host
   * @param port     rabbitmq server port
   * @param username rabbitmq server username
   * @param password rabbitmq server password
   * @return the initialized client
   */
  public static MessageBrokerClient fromConfig(final String host, final Integer port,
      final String username, final String password) {
    final ConnectionFactory factory = new ConnectionFactory();
    factory.setHost(host);
    factory.setPort(port);
    factory.setUsername(username);
    factory.setPassword(password);
    return new MessageBrokerClient(factory);
  }

  /**
   * Sets a new value for the max number of attempts made when publishing a message
   *
   * @param retryMaxAttempts new max number of attempts
   * @return the {@link MessageBrokerClient} object for future configurations
   */
  public MessageBrokerClient withRetryMaxAttempts(final int retryMaxAttempts) {
    // With 0 or a negative value the publish loop never runs and publish returns false.
    this.retryMaxAttempts = retryMaxAttempts;
    return this;
  }

  /**
   * Sets the current service
   *
   * @param currentService new current service
   * @return the {@link MessageBrokerClient} object for future configurations
   */

  public MessageBrokerClient withCurrentService(final Service currentService) {
    this.currentService = currentService;
    return this;
  }

  /**
   * Used to initialize connection to rabbitmq server and the publishing (first) channel
   */
  private void initConnectionAndChannel() {
    // Reconnects lazily, so a dropped connection is replaced on the next publish, consume or
    // health check.
    if (this.connection == null || !this.connection.isOpen()) {
      try {
        this.connection = this.factory.newConnection();
      } catch (final IOException | TimeoutException e) {
        throw new RuntimeException("Can't connect to RabbitMQ", e);
      }
    }
    // A channel of a replaced connection is no longer open, so a new publishing channel is opened
    // here too.
    if (this.publishingChannel == null || !this.publishingChannel.isOpen()) {
      this.publishingChannel = openMessageBrokerChannel();
    }
  }

  /**
   * Opens a message broker channel
   *
   * @return the new message broker channel
   */
  private Channel openMessageBrokerChannel() {
    // This needs an open connection, so callers run initConnectionAndChannel first. RabbitMQ
    // returns an empty Optional when no channel number is free.
    try {
      return this.connection.openChannel()
          .orElseThrow(() -> new RuntimeException("RabbitMQ returned empty channel"));
    } catch (final IOException e) {
      throw new RuntimeException("Could not create RabbitMQ channel for websocket", e);
    }
  }

  private String getExchangeName(final String eventName) {
    // For example, ROLL_SET becomes ROLL_SET_EXCHANGE.
    return eventName + "_EXCHANGE";
  }

  private String getConcurrentQueueName(final String eventName, final String serviceToName) {
    // All instances of a service share this queue, so the broker hands each message to only one of
    // them.
    return eventName + "_" + serviceToName + "_QUEUE";
  }

  private String getNotConcurrentQueueName(final String eventName, final String serviceToName,
      final Integer id) {
    // For example, ROLL_SET, AUTHJS and 1 give ROLL_SET_AUTHJS_1_QUEUE. Each instance gets its own
    // queue, so every instance receives every event.
    return eventName + "_" + serviceToName + "_" + id + "_QUEUE";
  }

  /**
   * <p>For not concurrency permitting exchanges, a queue with incrementing
   * numerical value at the end is needed, this method finds the first queue that has no consumers
   * attached and creates a new queue if no queues are found</p> <p>ie:
   * ROLL_SET_EXCHANGE -> ROLL_SET_AUTHJS_1_QUEUE (NOT CONCURRENTLY)ROLL_SET_AUTHJS_QUEUE
   * (CONCURRENTLY)</p>
   *
   * @param consumer consumer for the exchange
   * @return the first usable queue name
   */
  @SuppressWarnings("BusyWait")
  protected String getFirstUsableQueueName(final BaseConsumer consumer) {
    logger.info("Trying to get first usable queue name");
    Integer index = 1;
    String queueName = "";
    boolean foundUsableQueue = false;
    // Calling an endpoint to count all consumers on a queue would be the complete option.
    // Instead we assume that consumers of the same type are all the same so if we can connect to a
    // queue we can also connect to any exchange that uses that queue
    while (!foundUsableQueue) {
      // currentService must be set; consume checks this before calling here.
      queueName = getNotConcurrentQueueName(consumer.getEventName(), this.currentService.getServiceName(), index);
      logger.info("Trying with {}", queueName);
      try (final Channel channel = openMessageBrokerChannel()) {
        // This method will throw an exception if the call to the queue fails so we must enclose it
        // in a try-catch block
        final AMQP.Queue.DeclareOk declareOk = channel.queueDeclarePassive(queueName);
        // With queues 1 and 2 both consumed, the loop settles on index 3.
        if (declareOk.getConsumerCount() == 0) {
          // If we find a queue with no consumers we also found our first usable queue
          foundUsableQueue = true;
        } else {
          // If not we try again with a different number
          index++;
        }
      } catch (final IOException e) {
        // If anything goes wrong (usually a shutdown exception) it means the channel and queue are
        // not available and thus we can bind to this queue
        foundUsableQueue = true;
      } catch (final TimeoutException e) {
        throw new RuntimeException(e);
      }
    }
    logger.info("Using {}", queueName);
    return queueName;
  }

  /**
   * Check if a service has been set
   *
   * @return true if a service is present, false otherwise
   */
  private boolean isCurrentServiceSet() {
    return this.currentService != null;
  }

  /**
   * Performs a health check in order to test if the service can connect to message broker or not
   *
   * @return true is the connection to the message broker is opened, false otherwise
   */
  public boolean healthCheck() {
    try {
      initConnectionAndChannel();
    } catch (final Exception e) {
      return false;
    }

    return this.connection != null && this.connection.isOpen();
  }


  /**
   * Publishes to a rabbitmq exchange a baseEvent configured with the client declared service
   *
   * @param baseEvent event to be published
   * @return if event was published successfully
   */
  public boolean publish(final BaseEvent baseEvent) {
    // Connection errors escape as RuntimeException, before the service checks run.
    initConnectionAndChannel();
    if (!isCurrentServiceSet()) {
      logger.error(
          "Current service not set, use withCurrentService to set it before trying to publish an event");
      return false;
    }
    if (!baseEvent.getServiceFrom().equals(this.currentService)) {
      logger.error(
          "Event serviceFrom does not match current service, are you publishing the right event from the right service?");
      return false;
    }

    try {
      // Turns on publisher confirms. Without it, waitForConfirms throws instead of returning the
      // broker's ack.
      this.publishingChannel.confirmSelect();
      final String exchangeName = getExchangeName(baseEvent.getEventName());
      logger.info("Declaring exchange {}", exchangeName);
      // The same durable fanout declaration is made by consumers, so whichever side runs first
      // creates the exchange.
      this.publishingChannel.exchangeDeclare(exchangeName, "fanout", true);
      logger.info("Trying to publish message");
      final String message = new ObjectMapper().writeValueAsString(baseEvent);
      boolean hasBeenPublished = false;
      int availableAttempts = this.retryMaxAttempts;
      // With three attempts, at most three basicPublish calls are made, stopping at the first
      // confirmed one.
      while (!hasBeenPublished && availableAttempts > 0) {
        this.publishingChannel.basicPublish(exchangeName, "",
            MessageProperties.PERSISTENT_BASIC, message.getBytes(StandardCharsets.UTF_8));
        hasBeenPublished = this.publishingChannel.waitForConfirms();
        availableAttempts--;
      }
      if (hasBeenPublished) {
        return true;
      } else {
        logger.error("Could not publish message after {} attempts", this.retryMaxAttempts);
        return false;
      }
    } catch (final JsonProcessingException e) {
      logger.error("JSON error while publishing message", e);
      return false;
    } catch (final IOException e) {
      logger.error("Exception while publishing message", e);
      return false;
    } catch (final InterruptedException e) {
      logger.error("Error while waiting for confirmation of message published", e);
      return false;
    }
  }

  /**
   * Consumes a rabbitmq exchange saving received events and passing them to
   * {@link BaseConsumer#process(Object)}
   *
   * @param consumer consumer instance that extends {@link BaseConsumer}
   * @param concurrently is needed to use or not a concurrency permitting exchange
   * @return if consumer started successfully
   */
  public boolean consume(final BaseConsumer consumer, final boolean concurrently) {
    initConnectionAndChannel();
    if (!isCurrentServiceSet()) {
      logger.error(
          "Current service not set, use withCurrentService to set it before trying to start a consumer");
      return false;
    }
    logger.info("Starting consumer");
    // Each consumer gets its own channel, kept apart from the publishing channel.
    final Channel channel = openMessageBrokerChannel();
    consumer.setChannel(channel);
    try {
      final String exchangeName = getExchangeName(consumer.getEventName());
      logger.info("Declaring exchange {}", exchangeName);
      // Uses the publishing channel, so initConnectionAndChannel above must have run.
      this.publishingChannel.exchangeDeclare(exchangeName, "fanout", true);
      final String queueName =
          concurrently ? getConcurrentQueueName(consumer.getEventName(),
              this.currentService.getServiceName()) : getFirstUsableQueueName(consumer);
      logger.info("Declaring queue {}", queueName);
      // The queue is durable, not exclusive and not auto-deleted, so it outlives this connection.
      channel.queueDeclare(queueName, true, false, false, null);
      // Fanout ignores the empty routing key, and every bound queue receives a copy.
      channel.queueBind(
          queueName,
          exchangeName,
          "");
      // Automatic ack is off, so messages stay unacknowledged until they are acked on this
      // channel.
      channel.basicConsume(queueName, false, consumer);
      return true;
    } catch (final IOException e) {
      logger.error("Can't consume from queue", e);
      return false;
    }

  }

  /**
   * Consumes a rabbitmq exchange saving received events and passing them to
   * {@link BaseConsumer#process(Object)} using a concurrency permitting exchange
   *
   * @param consumer consumer instance that extends {@link BaseConsumer}
   * @return if consumer started successfully
   */
  public boolean consume(final BaseConsumer consumer) {
    // Defaults to the shared, concurrency-permitting queue.
    return consume(consumer, true);
  }

}
