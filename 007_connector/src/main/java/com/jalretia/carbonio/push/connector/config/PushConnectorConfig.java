/*
 * Gathers all settings once, at construction of this singleton. Local properties come from a fixed
 * file path or else the classpath, while database credentials and pool tuning come from Consul.
 * Each value falls back to a built-in default. It then exposes the notification-push URL, a Hikari
 * data source and the raw properties.
 */
package com.jalretia.carbonio.push.connector.config;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;
import com.jalretia.carbonio.push.connector.client.ConsulHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class PushConnectorConfig {

  private static final Logger logger = LoggerFactory.getLogger(PushConnectorConfig.class);
  public static final String PUSH_CONNECTOR_SERVICE_NAME = "carbonio-push-connector";
  /**
   * Filled by loadProperties. The same instance is returned to Boot, which reads the server host
   * and port from it.
   */
  private final Properties properties = new Properties();

  private String notificationPushURL;
  private String jdbcPostgresURL;
  private String postgresUser;
  private String postgresPassword;
  private int hikariMinimumIdleConnections;
  private int hikariMaximumPoolSize;
  private int hikariIdleTimeout;
  private int hikariLeakDetectionThreshold;
  private int hikariMaxLifetime;

  /**
   * Field initializers run before the constructor body, so this client already exists when
   * loadConfig queries Consul.
   */
  private final ConsulHttpClient consulHttpClient = new ConsulHttpClient();

  @Inject
  public PushConnectorConfig() {
    loadConfig();
  }

  /**
   * Calling this again loads the properties into the same object, overriding keys that repeat and
   * keeping the ones that are no longer present.
   */
  public void loadConfig() {
    // This must run first, because the URLs below are built from the loaded properties.
    loadProperties();
    notificationPushURL =
        String.format(
            "http://%s:%s",
            this.properties.getProperty("carbonio.notification-push.host", "127.78.0.27"),
            this.properties.getProperty("carbonio.notification-push.port", "20000")
        );

    final String postgresDatabase = this.getConfig("carbonio-ws-collaboration-db/db-name")
        .orElse("carbonio-ws-collaboration-db");

    postgresUser = this.getConfig("carbonio-ws-collaboration-db/db-username")
        .orElse("carbonio-ws-collaboration-db");
    postgresPassword = this.getConfig("carbonio-ws-collaboration-db/db-password")
        .orElse("");
    jdbcPostgresURL =
        String.format(
            "jdbc:postgresql://%s:%s/%s",
            this.properties.getProperty("carbonio.ws-collaboration-db.host", "127.78.0.27"),
            this.properties.getProperty("carbonio.ws-collaboration-db.port", "20001"),
            postgresDatabase
        );

    // The pool size is read before the minimum idle value because the clamp below uses it. A
    // non-numeric Consul value throws NumberFormatException out of the constructor.
    hikariMaximumPoolSize =
        this.getConfigInt("carbonio-push-connector/hikari/max-pool-size")
            .orElse(10);

    // A configured value is capped at the pool size, so 15 with a maximum of 10 becomes 10. When
    // the key is absent, 10 is used as is.
    hikariMinimumIdleConnections =
        this.getConfigInt("carbonio-push-connector/hikari/min-idle-connections")
            .map(minIdleConnections -> Math.min(minIdleConnections, hikariMaximumPoolSize))
            .orElse(10);

    // Idle timeout, leak threshold and max lifetime are all in milliseconds. For example, 600000
    // is ten minutes.
    hikariIdleTimeout =
        this.getConfigInt("carbonio-push-connector/hikari/idle-timeout")
            .orElse(10000);

    hikariLeakDetectionThreshold =
        this.getConfigInt("carbonio-push-connector/hikari/leak-detection-threshold")
            .orElse(5000);

    hikariMaxLifetime =
        this.getConfigInt("carbonio-push-connector/hikari/max-lifetime")
            .orElse(600000);
  }

  public String getNotificationPushURL() {
    return notificationPushURL;
  }

  /**
   * This returns a new HikariDataSource, which is a HikariConfig subclass, so each call creates a
   * separate connection pool.
   */
  public HikariConfig getDatabaseConfig() {
    final HikariConfig config = new HikariConfig();
    config.setJdbcUrl(jdbcPostgresURL);
    config.setPoolName("push-connector-db-pool");
    config.setUsername(postgresUser);
    config.setPassword(postgresPassword);
    config.setMinimumIdle(hikariMinimumIdleConnections);
    config.setMaximumPoolSize(hikariMaximumPoolSize);
    config.setIdleTimeout(hikariIdleTimeout);
    config.setLeakDetectionThreshold(hikariLeakDetectionThreshold);
    config.setMaxLifetime(hikariMaxLifetime);
    return new HikariDataSource(config);
  }

  public Properties getProperties() {
    return this.properties;
  }

  /**
   * A file on disk takes precedence over the classpath copy. If both are missing, the
   * FileNotFoundException is only logged, the properties stay empty, and every lookup uses its
   * default.
   */
  private void loadProperties() {
    try {
      final File configFile = new File("/etc/carbonio/push-connector/config.properties");
      if (configFile.exists()) {
        try (InputStream inputStream = new FileInputStream(configFile)) {
          this.properties.load(inputStream);
        }
      } else {
        try (InputStream inputStream =
            this.getClass().getClassLoader().getResourceAsStream("config.properties")) {
          if (inputStream == null) {
            throw new FileNotFoundException("config.properties");
          }
          this.properties.load(inputStream);
        }
      }
    } catch (IOException exception) {
      logger.error("Fail to load the configuration file");
    }
  }

  /**
   * Empty stays empty. A present value is parsed with Integer.parseInt.
   */
  private Optional<Integer> getConfigInt(final String key) {
    return this.getConfig(key).map(Integer::parseInt);
  }

  private Optional<String> getConfig(final String key) {
    return consulHttpClient.getConfig(key);
  }
}
