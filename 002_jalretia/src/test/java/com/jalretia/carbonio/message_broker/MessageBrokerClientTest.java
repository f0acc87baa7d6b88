/*
 * Integration tests for the message broker client: publishing events, consuming them through
 * BaseConsumer subclasses, and health checks. Every test starts and ends with the queues in QUEUES
 * deleted over an admin connection, so each test declares them afresh with no leftover messages.
 * Consumers opened by a test are kept in a list and closed after it. A test that closes one itself
 * removes it from the list so it is not closed twice.
 */
package com.jalretia.carbonio.message_broker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalretia.carbonio.message_broker.config.EventConfig;
import com.jalretia.carbonio.message_broker.config.enums.Service;
import com.jalretia.carbonio.message_broker.consumer.BaseConsumer;
import com.jalretia.carbonio.message_broker.events.generic.BaseEvent;
import com.jalretia.carbonio.message_broker.events.services.files.DeletedUserFiles;
import com.jalretia.carbonio.message_broker.events.services.mailbox.UserStatusChanged;
import com.jalretia.carbonio.message_broker.events.services.mailbox.enums.UserStatus;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Against the local RabbitMQ (127.0.0.1:5672, guest/guest).
 */
class MessageBrokerClientTest {

  /**
   * These queues are deleted before and after each test, so none outlives the test that created
   * it.
   */
  static final List<String> QUEUES = List.of("USER_CHANGED_STATUS_FILES_QUEUE",
      "USER_CHANGED_STATUS_FILES_1_QUEUE", "USER_CHANGED_STATUS_FILES_2_QUEUE",
      "DELETED_USER_FILES_MAILBOX_QUEUE");

  final List<BaseConsumer> consumers = new ArrayList<>();
  Connection admin;

  static MessageBrokerClient client(Service service) {
    return MessageBrokerClient.fromConfig("127.0.0.1", 5672, "guest", "guest").withCurrentService(service);
  }

  /**
   * Records every event it is given in arrival order and counts the calls. Tests can then wait for
   * events or check that none were handled.
   */
  static class Collecting extends BaseConsumer {

    final EventConfig config;
    final BlockingQueue<BaseEvent> received = new LinkedBlockingQueue<>();
    final AtomicInteger handled = new AtomicInteger();

    Collecting(EventConfig config) {
      this.config = config;
    }

    @Override
    protected EventConfig getEventConfig() {
      return config;
    }

    @Override
    protected void doHandle(BaseEvent event) {
      handled.incrementAndGet();
      received.add(event);
    }
  }

  Collecting consume(Service service, EventConfig config, boolean concurrently) {
    Collecting consumer = new Collecting(config);
    // The test requires consume to report success before it goes on.
    assertTrue(client(service).consume(consumer, concurrently));
    consumers.add(consumer);
    return consumer;
  }

  @BeforeEach
  void deleteQueues() throws Exception {
    var factory = new ConnectionFactory();
    factory.setHost("127.0.0.1");
    admin = factory.newConnection();
    for (String queue : QUEUES) {
      // Each delete gets its own short-lived channel, closed by try-with-resources.
      try (Channel channel = admin.createChannel()) {
        channel.queueDelete(queue);
      }
    }
  }

  @AfterEach
  void closeConsumers() throws Exception {
    for (BaseConsumer consumer : consumers) {
      consumer.close();
    }
    // Deleting the queues again opens a new admin connection, and that is the connection closed
    // next.
    deleteQueues();
    admin.close();
  }

  @Test
  void eventsReachOnlyTheConsumersOfTheirKindAndAreAcked() throws Exception {
    Collecting statuses = consume(Service.FILES, EventConfig.USER_CHANGED_STATUS, true);
    Collecting deletions = consume(Service.MAILBOX, EventConfig.DELETED_USER_FILES, true);
    // Mailbox publishes the status change and files publishes the deletion. Each consumer then
    // waits up to 10 seconds.
    assertTrue(client(Service.MAILBOX).publish(new UserStatusChanged("user-1", UserStatus.LOCKED)));
    assertTrue(client(Service.FILES).publish(new DeletedUserFiles("user-2")));

    var status = (UserStatusChanged) statuses.received.poll(10, TimeUnit.SECONDS);
    assertEquals("user-1", status.getUserId());
    assertEquals(UserStatus.LOCKED, status.getUserStatus());
    assertEquals("user-2", ((DeletedUserFiles) deletions.received.poll(10, TimeUnit.SECONDS)).getUserId());
    // Half a second with nothing more shows that neither consumer received the other's event. The
    // second poll can be brief because that time has already passed.
    assertNull(statuses.received.poll(500, TimeUnit.MILLISECONDS));
    assertNull(deletions.received.poll(1, TimeUnit.MILLISECONDS));

    // Closing the consumer and then finding its queue empty shows the event was acknowledged
    // rather than left waiting.
    statuses.close();
    consumers.remove(statuses);
    try (Channel channel = admin.createChannel()) {
      assertEquals(0, channel.queueDeclarePassive("USER_CHANGED_STATUS_FILES_QUEUE").getMessageCount());
    }
  }

  @Test
  void concurrentInstancesShareAQueueOthersEachGetTheirOwn() throws Exception {
    // Two concurrent consumers of the same service share one queue, while each non-concurrent
    // consumer gets a queue of its own.
    Collecting shared1 = consume(Service.FILES, EventConfig.USER_CHANGED_STATUS, true);
    Collecting shared2 = consume(Service.FILES, EventConfig.USER_CHANGED_STATUS, true);
    Collecting own1 = consume(Service.FILES, EventConfig.USER_CHANGED_STATUS, false);
    Collecting own2 = consume(Service.FILES, EventConfig.USER_CHANGED_STATUS, false);
    MessageBrokerClient publisher = client(Service.MAILBOX);
    for (int i = 0; i < 4; i++) {
      assertTrue(publisher.publish(new UserStatusChanged("user-" + i, UserStatus.ACTIVE)));
    }
    for (Collecting own : List.of(own1, own2)) {
      for (int i = 0; i < 4; i++) {
        // Each own queue must receive all four events, in publish order.
        assertEquals("user-" + i, ((UserStatusChanged) own.received.poll(10, TimeUnit.SECONDS)).getUserId());
      }
    }
    // Gives the shared consumers time to finish. The four events must be split between them, with
    // each getting at least one.
    Thread.sleep(500);
    assertEquals(4, shared1.received.size() + shared2.received.size());
    assertTrue(shared1.received.size() > 0 && shared2.received.size() > 0);
  }

  @Test
  void publishNeedsTheEventsOwnService() {
    // publish returns false for a client of a service other than the event's, and for a client
    // with no service set.
    assertFalse(client(Service.FILES).publish(new UserStatusChanged("user-1", UserStatus.ACTIVE)));
    assertFalse(MessageBrokerClient.fromConfig("127.0.0.1", 5672, "guest", "guest")
        .publish(new UserStatusChanged("user-1", UserStatus.ACTIVE)));
  }

  @Test
  void unreadablePayloadIsDropped() throws Exception {
    Collecting statuses = consume(Service.FILES, EventConfig.USER_CHANGED_STATUS, true);
    try (Channel channel = admin.createChannel()) {
      // Published straight to the exchange, bypassing the client, with a status value of UNKNOWN.
      channel.basicPublish("USER_CHANGED_STATUS_EXCHANGE", "", null,
          "{\"userStatus\":\"UNKNOWN\"}".getBytes(StandardCharsets.UTF_8));
      Thread.sleep(500);
      statuses.close();
      consumers.remove(statuses);
      Thread.sleep(200);
      // The payload never reached doHandle, and the empty queue shows it was removed rather than
      // requeued.
      assertEquals(0, statuses.handled.get());
      assertEquals(0, channel.queueDeclarePassive("USER_CHANGED_STATUS_FILES_QUEUE").getMessageCount());
    }
  }

  @Test
  void healthCheck() {
    assertTrue(client(Service.FILES).healthCheck());
    // A broker that cannot be reached on port 1 makes healthCheck return false.
    assertFalse(MessageBrokerClient.fromConfig("127.0.0.1", 1, "guest", "guest").healthCheck());
  }
}
