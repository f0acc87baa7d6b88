/*
 * Process entry point. It first applies an external Logback file, then prints a classpath banner,
 * and finally builds the Guice injector from BootModule and starts the HTTP server, which blocks
 * main.
 */
package com.jalretia.carbonio.push.connector;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;
import ch.qos.logback.core.joran.spi.JoranException;

import com.google.inject.Guice;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PushConnector {

  private static final String LOGGER_CONFIGURATION_FILE = "/etc/carbonio/push-connector/logback.xml";
  private static final Logger logger = LoggerFactory.getLogger(PushConnector.class);

  public static void main(String[] args) throws Exception {
    // Logging is configured first so that messages from the banner, config loading and server
    // startup already follow the external file's settings.
    loadLoggingConfigurations();
    printBanner();

    Guice.createInjector(new BootModule()).getInstance(Boot.class).boot();
  }

  private static void printBanner() {
    // requireNonNull turns a missing banner.txt into a NullPointerException, which the broad catch
    // below logs instead of letting it stop startup.
    try (BufferedReader br = new BufferedReader(new InputStreamReader(Objects.requireNonNull(
        PushConnector.class.getClassLoader()
            .getResourceAsStream("banner.txt"))))) {
      br.lines().toList().forEach(System.out::println);
    } catch (Exception e) {
      logger.error("Could not load banner file!");
    }
  }

  private static void loadLoggingConfigurations() {
    if (Files.exists(Path.of(LOGGER_CONFIGURATION_FILE))) {
      LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
      // Reset drops the default appenders so that only what the file defines applies after
      // configuration.
      loggerContext.reset();
      JoranConfigurator configurator = new JoranConfigurator();
      try (InputStream configStream =
            FileUtils.openInputStream(
                new File(LOGGER_CONFIGURATION_FILE))) {
        configurator.setContext(loggerContext);
        configurator.doConfigure(configStream);
      } catch (IOException | JoranException e) {
        logger.error("Could not load logger configuration file!");
      }
    } else {
      // Without the file, Logback's existing default setup stays in place and startup continues.
      logger.error("Could not find logger configuration file!");
    }
  }

}
