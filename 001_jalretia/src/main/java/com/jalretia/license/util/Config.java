/*
 * Loads four classpath property files into static Properties and answers configuration lookups,
 * preferring an environment variable named by the upper-cased key over the file value. Missing
 * files or read errors are logged as warnings and never stop construction, so a getter may return
 * null. General settings come from lambda.properties and credentials and tokens from
 * secrets.properties. The two connection helpers merge credentials onto defaults from
 * database.properties or hikari.properties.
 */
package com.jalretia.license.util;

import com.google.common.io.Resources;

import io.vavr.control.Try;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Properties;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Config {

  /**
   * Resource names looked up on the classpath, not on the file system.
   */
  private static final String PROPERTIES_FILENAME = "lambda.properties";
  private static final String SECRETS_FILENAME = "secrets.properties";
  private static final String EBEAN_FILENAME = "database.properties";
  private static final String HIKARI_FILENAME = "hikari.properties";
  /**
   * Static, so every Config instance loads into and reads from the same four objects; a second
   * construction reloads into them, adding or overwriting keys.
   */
  private static final Properties CONFIG = new Properties();
  private static final Properties SECRETS = new Properties();
  private static final Properties EBEAN = new Properties();
  private static final Properties HIKARI = new Properties();

  /**
   * Each key doubles as an environment variable name once upper-cased, e.g. bulk_api_max_retry
   * becomes BULK_API_MAX_RETRY.
   */
  private static final String SALESFORCE_LOGIN_REQUEST_TEMPLATE_KEY =
          "salesforce_login_soap_request_template";
  private static final String PREFERRED_LOGIN_CONNECTION_PROTOCOL_KEY =
          "preferred_login_connection_protocol";
  private static final String BULK_API_POLLING_TIMEOUT_IN_SECONDS =
          "bulk_api_polling_timeout_in_seconds";
  private static final String BULK_API_MAX_RETRY = "bulk_api_max_retry";
  private static final String SALESFORCE_DB_SYNC_SQS_NAME = "salesforce_db_sync_sqs_name";
  private static final String SALESFORCE_LOGIN_INSTANCE_KEY = "salesforce_login_instance";
  private static final String SALESFORCE_USERNAME_KEY = "salesforce_username";
  private static final String SALESFORCE_PASSWORD_KEY = "salesforce_password";
  private static final String SALESFORCE_CLIENT_SECRET = "salesforce_client_secret";
  private static final String SALESFORCE_CLIENT_ID_KEY = "salesforce_client_id";
  private static final String DATASOURCE_DB_USERNAME = "datasource_db_username";
  private static final String DATASOURCE_DB_PASSWORD = "datasource_db_password";
  private static final String DATASOURCE_DB_DATABASE_URL = "datasource_db_databaseUrl";
  private static final String DATASOURCE_DB_DATABASE_DRIVER = "datasource_db_databaseDriver";
  private static final String MAINTENANCE_AUTHORIZATION_TOKEN = "maintenance_authorization_token";
  private static final String SECRET_SIGN_KEY_PATH = "secret_sign_key_path";
  private static final String SENTRY_DSN = "sentry_dsn";

  /**
   * Created from the injected factory before any loading so the load steps can log.
   */
  private final Log log;

  @Inject
  public Config(LogFactory logFactory) {
    log = logFactory.create(getClass());
    final List<Try<?>> configFiles = new ArrayList<>();
    // Resources.getResource throws IllegalArgumentException for a missing file, which is only
    // logged; the stream is closed in andFinally whether load succeeds or fails.
    configFiles.add(Try.of(
        () -> Resources.getResource(PROPERTIES_FILENAME).openStream())
        .flatMapTry(stream -> Try.run(() -> CONFIG.load(stream))
            .andFinally(() -> IOHelper.closeQuietly(stream)))
        .onFailure(IllegalArgumentException.class,
            ex -> log.warn("No " + PROPERTIES_FILENAME + " bundled in this Jar")
        ));
    configFiles.add(Try.of(
        () -> Resources.getResource(SECRETS_FILENAME).openStream())
        .flatMapTry(stream -> Try.run(() -> SECRETS.load(stream))
            .andFinally(() -> IOHelper.closeQuietly(stream)))
        .onFailure(IllegalArgumentException.class,
            ex -> log.warn("No " + SECRETS_FILENAME + " bundled in this Jar")
        ));
    configFiles.add(Try.of(
        () -> Resources.getResource(EBEAN_FILENAME).openStream())
        .flatMapTry(stream -> Try.run(() -> EBEAN.load(stream))
            .andFinally(() -> IOHelper.closeQuietly(stream)))
        .onFailure(IllegalArgumentException.class,
            ex -> log.warn("No " + EBEAN_FILENAME + " bundled in this Jar")
        ));
    configFiles.add(Try.of(
        () -> Resources.getResource(HIKARI_FILENAME).openStream())
        .flatMapTry(stream -> Try.run(() -> HIKARI.load(stream))
            .andFinally(() -> IOHelper.closeQuietly(stream)))
        .onFailure(IllegalArgumentException.class,
            ex -> log.warn("No " + HIKARI_FILENAME + " bundled in this Jar")
        ));

    // The sequence fails if any file failed; warnings are logged by failure type, and completion
    // is logged in either case.
    Try.sequence(configFiles)
        .onFailure(IllegalArgumentException.class,
            ex -> log.warn("Unable to load all properties file. Some properties may be "
                + "only loaded/set from environment"))
        .onFailure(IOException.class,
            ex -> log.warn("Unable to properly read all properties. Some entries may be "
                + "corrupted or have missing data"))
        .andFinally(() -> log.info("Loading configuration complete"));
  }

  /**
   * A blank or empty variable counts as unset and falls through to the file value; when neither
   * exists the result is null.
   */
  private String getEnvOrConfig(final String key, final Properties prop) {
    return Optional.ofNullable(System.getenv(key.toUpperCase()))
        .filter(s -> !s.isEmpty())
        .filter(s -> !s.isBlank())
        .orElseGet(() -> {
          // Logged at trace on every miss, not only once.
          log.trace(
              key.toUpperCase() + " not found in ENV, using fallback values stored in"
                  + " properties" + " (if any)");
          return prop.getProperty(key);
        });
  }

  public String getSalesforceLoginRequestTemplate() {
    return getEnvOrConfig(SALESFORCE_LOGIN_REQUEST_TEMPLATE_KEY, CONFIG);
  }

  public String getSalesforceLoginProtocol(){
    return getEnvOrConfig(PREFERRED_LOGIN_CONNECTION_PROTOCOL_KEY, CONFIG);
  }

  /**
   * Parsed as a float and truncated, so "30.9" gives 30; a missing value makes parseFloat throw
   * NullPointerException and a non-number NumberFormatException.
   */
  public int getBulkAPIPollingTimeoutInSeconds(){
    return (int) Float.parseFloat(getEnvOrConfig(BULK_API_POLLING_TIMEOUT_IN_SECONDS, CONFIG));
  }

  /**
   * Same float-then-truncate parsing as the polling timeout.
   */
  public int getBulkApiMaxRetry(){
    return (int) Float.parseFloat(getEnvOrConfig(BULK_API_MAX_RETRY, CONFIG));
  }

  public String getSalesforceDbSyncSqsName() {
    return getEnvOrConfig(SALESFORCE_DB_SYNC_SQS_NAME, CONFIG);
  }

  /**
   * From here on, values fall back to secrets.properties instead of lambda.properties.
   */
  public String getSalesforceLoginInstance() {
    return getEnvOrConfig(SALESFORCE_LOGIN_INSTANCE_KEY, SECRETS);
  }

  public String getSalesforceUsername() {
    return getEnvOrConfig(SALESFORCE_USERNAME_KEY, SECRETS);
  }

  public String getSalesforcePassword() {
    return getEnvOrConfig(SALESFORCE_PASSWORD_KEY, SECRETS);
  }

  public String getSalesforceClientId() {
    return getEnvOrConfig(SALESFORCE_CLIENT_ID_KEY, SECRETS);
  }

  public String getDatasourceDbUsername() {
    return getEnvOrConfig(DATASOURCE_DB_USERNAME, SECRETS);
  }

  public String getDatasourceDbPassword() {
    return getEnvOrConfig(DATASOURCE_DB_PASSWORD, SECRETS);
  }

  public String getDatasourceDbDatabaseUrl() {
    return getEnvOrConfig(DATASOURCE_DB_DATABASE_URL, SECRETS);
  }

  public String getDatasourceDbDatabaseDriver() {
    return getEnvOrConfig(DATASOURCE_DB_DATABASE_DRIVER, SECRETS);
  }

  public String getMaintenanceAuthorizationToken() {
    return getEnvOrConfig(MAINTENANCE_AUTHORIZATION_TOKEN, SECRETS);
  }

  /**
   * Provides the path where to find the private key to use to sign.
   *
   * @return the path of the private key used to sign contents.
   */
  public String getSecretSignKeyPath() {
    return getEnvOrConfig(SECRET_SIGN_KEY_PATH, SECRETS);
  }

  /**
   * Provides the client secret's value needed to authenticate with the salesforce' endpoints.
   *
   * @return the secret
   */
  public String getSalesforceClientSecret() {
    return getEnvOrConfig(SALESFORCE_CLIENT_SECRET, SECRETS);
  }

  public String getSentryDsn() {
    return getEnvOrConfig(SENTRY_DSN, SECRETS);
  }

  /**
   * EBEAN becomes the defaults table, not copied entries: getProperty falls back to it, but
   * entrySet and keySet see only the four credentials put here. put rejects null, so a missing
   * credential throws NullPointerException.
   */
  public Properties getDatabaseConnectionProperties() {
    final Properties ebeanProperties = new Properties(EBEAN);
    ebeanProperties.put(DATASOURCE_DB_USERNAME, getDatasourceDbUsername());
    ebeanProperties.put(DATASOURCE_DB_PASSWORD, getDatasourceDbPassword());
    ebeanProperties.put(DATASOURCE_DB_DATABASE_URL, getDatasourceDbDatabaseUrl());
    ebeanProperties.put(DATASOURCE_DB_DATABASE_DRIVER, getDatasourceDbDatabaseDriver());
    return ebeanProperties;
  }

  /**
   * Same defaults layering as the database helper, with credentials renamed to username, password
   * and jdbcUrl; the driver is not set.
   */
  public Properties getHikariProperties() {
    final Properties hikariProperties = new Properties(HIKARI);
    hikariProperties.put("username", getDatasourceDbUsername());
    hikariProperties.put("password", getDatasourceDbPassword());
    hikariProperties.put("jdbcUrl", getDatasourceDbDatabaseUrl());
    return hikariProperties;
  }
}
