/*
 * Collects the service's runtime settings once, when the singleton is constructed. Host and port
 * values come from a properties file, while database name, credentials, Hikari pool limits and
 * APNs settings come from Consul; every value has a fallback default. The results are exposed
 * through getters and a factory for the pooled data source. loadConfig depends on both the
 * Properties object and the Consul client existing, and it must read the maximum pool size before
 * the minimum idle count, because the latter is capped by the former.
 */
package com.jalretia.carbonio.notification.push.config;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;
import com.jalretia.carbonio.notification.push.client.ConsulHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class NotificationPushConfig {

    private static final Logger logger = LoggerFactory.getLogger(NotificationPushConfig.class);
    private final Properties properties;
    private String userManagementURL;
    private String jdbcPostgresURL;
    private String postgresUser;
    private String postgresPassword;
    private int hikariMinimumIdleConnections;
    private int hikariMaximumPoolSize;
    private int hikariIdleTimeout;
    private int hikariLeakDetectionThreshold;
    private String apnsServer;
    private String apnsTeamId;
    private String apnsKeyId;
    private String apnsTopic;
    private final ConsulHttpClient consulHttpClient;

    /**
     * Both fields are assigned before loadConfig runs, because loadConfig reads from each of them.
     */
    @Inject
    public NotificationPushConfig() {
        properties = new Properties();
        consulHttpClient = new ConsulHttpClient();
        loadConfig();
    }

    /**
     * The file under /etc takes precedence over the classpath copy. A read failure is only logged,
     * and the property defaults below then apply. Calling this method again loads into the same
     * Properties object, so loaded keys are added or replaced but never removed.
     */
    public void loadConfig() {
        try {
            final File configFile = new File("/etc/carbonio/notification-push/config.properties");
            if (configFile.exists()) {
                try (final InputStream inputStream = new FileInputStream(configFile)) {
                    properties.load(inputStream);
                }
            } else {
                try (final InputStream inputStream =
                    this.getClass().getClassLoader().getResourceAsStream("config.properties")) {
                    // getResourceAsStream returns null for a missing resource; throwing here
                    // routes that case into the same logged IOException path.
                    if (inputStream == null) {
                        throw new FileNotFoundException("config.properties");
                    }
                    properties.load(inputStream);
                }
            }
        } catch (IOException e) {
            logger.error("Fail to load the configuration file");
        }
        userManagementURL = String.format("http://%s:%s",
            properties.getProperty("carbonio.user-management.host", "127.78.0.26"),
            properties.getProperty("carbonio.user-management.port", "20001"));
        final String postgresDatabase = consulHttpClient.getConfig(
                "carbonio-notification-push-db/db-name")
            .orElse("carbonio-notification-push-db");
        postgresUser = consulHttpClient.getConfig(
                "carbonio-notification-push-db/db-username")
            .orElse("carbonio-notification-push-db");
        postgresPassword = consulHttpClient.getConfig(
            "carbonio-notification-push-db/db-password").orElse("");
        jdbcPostgresURL = String.format("jdbc:postgresql://%s:%s/%s",
            properties.getProperty("db.postgresql.host", "127.78.0.26"),
            properties.getProperty("db.postgresql.port", "20000"),
            postgresDatabase);
        // A non-numeric Consul value makes parseInt throw NumberFormatException, which escapes
        // loadConfig because only IOException is caught.
        hikariMaximumPoolSize = consulHttpClient.getConfig(
                "carbonio-notification-push/hikari/max-pool-size")
            .map(Integer::parseInt).orElse(10);
        // When the key is present, its value is capped at the maximum pool size; for example, a
        // maximum of 10 and a stored value of 15 give 10.
        hikariMinimumIdleConnections = consulHttpClient.getConfig(
                "carbonio-notification-push/hikari/min-idle-connections")
            .map(minIdleConnections -> Math.min(Integer.parseInt(minIdleConnections),
                hikariMaximumPoolSize))
            .orElse(10);
        // Hikari treats both the idle timeout and the leak-detection threshold as milliseconds, so
        // the defaults are 10 seconds and 5 seconds.
        hikariIdleTimeout = consulHttpClient.getConfig(
                "carbonio-notification-push/hikari/idle-timeout")
            .map(Integer::parseInt).orElse(10000);
        hikariLeakDetectionThreshold = consulHttpClient.getConfig(
                "carbonio-notification-push/hikari/leak-detection-threshold")
            .map(Integer::parseInt).orElse(5000);
        apnsServer = consulHttpClient.getConfig("carbonio-notification-push/apns/server")
            .orElse("api.push.apple.com");
        // A missing team id, key id or topic leaves an empty string rather than null.
        apnsTeamId = consulHttpClient.getConfig("carbonio-notification-push/apns/team-id")
            .orElse("");
        apnsKeyId = consulHttpClient.getConfig("carbonio-notification-push/apns/key-id")
            .orElse("");
        apnsTopic = consulHttpClient.getConfig("carbonio-notification-push/apns/topic")
            .orElse("");
    }

    public String getUserManagementURL() {
        return this.userManagementURL;
    }

    /**
     * Although the declared type is HikariConfig, each call builds and returns a new
     * HikariDataSource, which starts its own connection pool. The caller owns that pool, and
     * repeated calls create additional pools.
     */
    public HikariConfig getDatabaseConfig() {
        final HikariConfig config = new HikariConfig();
        config.setJdbcUrl(jdbcPostgresURL);
        config.setDriverClassName("org.postgresql.Driver");
        config.setPoolName("notification-push-db-pool");
        config.setUsername(postgresUser);
        config.setPassword(postgresPassword);
        config.setMinimumIdle(hikariMinimumIdleConnections);
        config.setMaximumPoolSize(hikariMaximumPoolSize);
        config.setIdleTimeout(hikariIdleTimeout);
        config.setLeakDetectionThreshold(hikariLeakDetectionThreshold);
        return new HikariDataSource(config);
    }

    public String getApnsTeamId() {
        return apnsTeamId;
    }

    public String getApnsKeyId() {
        return apnsKeyId;
    }

    public String getApnsTopic() {
        return apnsTopic;
    }

    public String getApnsServer() {
        return apnsServer;
    }

    /**
     * Returns the live Properties instance, so changes made by a caller are seen by everyone
     * holding this config.
     */
    public Properties getProperties() {
        return properties;
    }
}
