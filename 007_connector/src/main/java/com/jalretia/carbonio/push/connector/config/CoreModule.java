/*
 * Wires the push connector for Guice from one PushConnectorConfig, which must be built before the
 * module. configure binds that config as a fixed instance, registers the REST resource and the
 * Jackson configuration, and maps the service and repository interfaces to their implementations.
 * The provider methods build the shared objects. One HttpClient is aimed at the notification-push
 * URL, one ObjectMapper is taken from JacksonConfig, and one Ebean Database runs over the
 * configured data source with the room and subscription entities registered.
 */
package com.jalretia.carbonio.push.connector.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.jalretia.carbonio.push.connector.client.HttpClient;
import com.jalretia.carbonio.push.connector.data.entity.Room;
import com.jalretia.carbonio.push.connector.data.entity.Subscription;
import com.jalretia.carbonio.push.connector.data.entity.SubscriptionId;
import com.jalretia.carbonio.push.connector.repository.RoomSubscriptionRepository;
import com.jalretia.carbonio.push.connector.repository.impl.EbeanRoomSubscriptionRepository;
import com.jalretia.carbonio.push.connector.web.api.NotificationsApi;
import com.jalretia.carbonio.push.connector.web.api.NotificationsApiService;
import com.jalretia.carbonio.push.connector.web.api.NotificationsApiServiceImpl;
import io.ebean.Database;
import io.ebean.DatabaseFactory;
import io.ebean.config.DatabaseConfig;
import javax.sql.DataSource;

/**
 * The service's parts: its configuration, the REST resource and providers, the service, the
 * chats database and the client of the notification-push service.
 */
public class CoreModule extends AbstractModule {

  private final PushConnectorConfig config;

  public CoreModule(PushConnectorConfig config) {
    this.config = config;
  }

  @Override
  protected void configure() {
    // Every class that injects PushConnectorConfig gets this same object, which the provider
    // methods below also read.
    bind(PushConnectorConfig.class).toInstance(config);
    bind(NotificationsApi.class);
    bind(JacksonConfig.class);
    bind(NotificationsApiService.class).to(NotificationsApiServiceImpl.class);
    bind(RoomSubscriptionRepository.class).to(EbeanRoomSubscriptionRepository.class);
  }

  @Provides
  @Singleton
  HttpClient httpClient() {
    return new HttpClient(config.getNotificationPushURL());
  }

  @Provides
  @Singleton
  ObjectMapper objectMapper(JacksonConfig jacksonConfig) {
    return jacksonConfig.get();
  }

  @Provides
  @Singleton
  Database database() {
    final DatabaseConfig databaseConfig = new DatabaseConfig();
    databaseConfig.setDataSource((DataSource) config.getDatabaseConfig());
    // The repository loads a room together with its subscriptions, so both entities and the
    // subscription's id class are mapped on this Database.
    databaseConfig.addClass(Room.class);
    databaseConfig.addClass(Subscription.class);
    databaseConfig.addClass(SubscriptionId.class);
    // As a singleton provider, this builds the Database once per injector and hands that instance
    // to every injection point.
    return DatabaseFactory.create(databaseConfig);
  }
}
