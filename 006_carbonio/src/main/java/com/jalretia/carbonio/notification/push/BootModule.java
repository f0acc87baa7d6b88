/*
 * Guice wiring for the push service. configure binds the API resources, the authentication filter,
 * the Jackson setup, the service and repository implementations and a UTC clock. Each provider
 * method builds one shared instance of the Ebean database, the user management client, Firebase
 * messaging or the APNs client. The database, user management and APNs providers read the single
 * NotificationPushConfig bound here.
 */
package com.jalretia.carbonio.notification.push;

import com.eatthepath.pushy.apns.ApnsClient;
import com.eatthepath.pushy.apns.ApnsClientBuilder;
import com.eatthepath.pushy.apns.auth.ApnsSigningKey;
import com.google.auth.oauth2.GoogleCredentials;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.jalretia.carbonio.notification.push.api.NotificationsApi;
import com.jalretia.carbonio.notification.push.api.NotificationsApiService;
import com.jalretia.carbonio.notification.push.api.TokensApi;
import com.jalretia.carbonio.notification.push.api.TokensApiService;
import com.jalretia.carbonio.notification.push.config.JacksonConfig;
import com.jalretia.carbonio.notification.push.config.NotificationPushConfig;
import com.jalretia.carbonio.notification.push.data.entity.Token;
import com.jalretia.carbonio.notification.push.repository.TokenRepository;
import com.jalretia.carbonio.notification.push.repository.impl.EbeanTokenRepository;
import com.jalretia.carbonio.notification.push.web.api.NotificationsApiServiceImpl;
import com.jalretia.carbonio.notification.push.web.api.TokensApiServiceImpl;
import com.jalretia.carbonio.notification.push.web.security.AuthenticationFilter;
import com.jalretia.carbonio.usermanagement.UserManagementClient;
import io.ebean.Database;
import io.ebean.DatabaseFactory;
import io.ebean.config.DatabaseConfig;
import java.io.File;
import java.time.Clock;
import javax.sql.DataSource;
import org.jboss.resteasy.plugins.guice.ext.RequestScopeModule;

public class BootModule extends RequestScopeModule {

  /**
   * The APNs signing key (.p8), beside the service's configuration file.
   */
  private static final String APNS_SIGNING_KEY_FILE = "/etc/carbonio/notification-push/apns-auth-key.p8";

  @Override
  protected void configure() {
    // Keeps the bindings RequestScopeModule adds before this module's own.
    super.configure();
    // One config object, created when the module configures, is shared by every injection point.
    bind(NotificationPushConfig.class).toInstance(new NotificationPushConfig());
    bind(TokensApi.class);
    bind(NotificationsApi.class);
    bind(AuthenticationFilter.class);
    bind(JacksonConfig.class);
    // API resources depend on these interfaces, which are mapped to their implementations.
    bind(TokensApiService.class).to(TokensApiServiceImpl.class);
    bind(NotificationsApiService.class).to(NotificationsApiServiceImpl.class);
    bind(TokenRepository.class).to(EbeanTokenRepository.class);
    // Code that needs the time gets the system UTC clock through injection.
    bind(Clock.class).toInstance(Clock.systemUTC());
  }

  @Provides
  @Singleton
  Database database(NotificationPushConfig config) {
    final DatabaseConfig databaseConfig = new DatabaseConfig();
    // The cast requires getDatabaseConfig to return a DataSource; otherwise providing the Database
    // throws ClassCastException.
    databaseConfig.setDataSource((DataSource) config.getDatabaseConfig());
    // Token is the only entity class registered with Ebean.
    databaseConfig.addClass(Token.class);
    return DatabaseFactory.create(databaseConfig);
  }

  @Provides
  @Singleton
  UserManagementClient userManagementClient(NotificationPushConfig config) {
    return UserManagementClient.atURL(config.getUserManagementURL());
  }

  /**
   * Firebase credentials are found the library's standard way (GOOGLE_APPLICATION_CREDENTIALS).
   */
  @Provides
  @Singleton
  FirebaseMessaging firebaseMessaging() throws Exception {
    // Singleton limits this to one call per injector; FirebaseApp.initializeApp throws
    // IllegalStateException if the default app already exists in the process.
    return FirebaseMessaging.getInstance(FirebaseApp.initializeApp(FirebaseOptions.builder()
        .setCredentials(GoogleCredentials.getApplicationDefault())
        .build()));
  }

  @Provides
  @Singleton
  ApnsClient apnsClient(NotificationPushConfig config) throws Exception {
    // The key is read from the fixed file path with team and key ids from the config; if loading
    // fails, the exception propagates out of provision.
    return new ApnsClientBuilder()
        .setApnsServer(config.getApnsServer())
        .setSigningKey(ApnsSigningKey.loadFromPkcs8File(
            new File(APNS_SIGNING_KEY_FILE), config.getApnsTeamId(), config.getApnsKeyId()))
        .build();
  }
}
