/*
 * Thin wrapper over an SLF4J logger that forwards messages at trace, debug, info and warn, and
 * reports the most detailed level that is enabled. The constructor is package-private, so
 * instances come from LogFactory in this package.
 */
package com.jalretia.license.util;

import org.slf4j.Logger;

/**
 * A class's logger.
 */
public class Log {

  /**
   * The constants are declared from most to least detailed, the same order getLevel tests them in.
   */
  public enum Level {
    Trace,
    Debug,
    Info,
    Warn,
    Error
  }

  private final Logger logger;

  Log(Logger logger) {
    this.logger = logger;
  }

  /**
   * The most detailed level that is enabled.
   */
  public Level getLevel() {
    if (logger.isTraceEnabled()) {
      return Level.Trace;
    } else if (logger.isDebugEnabled()) {
      return Level.Debug;
    } else if (logger.isInfoEnabled()) {
      return Level.Info;
    } else if (logger.isWarnEnabled()) {
      return Level.Warn;
    }
    // This is reached when warn is off too. Error is returned whether or not error logging is
    // enabled.
    return Level.Error;
  }

  public void trace(String message) {
    logger.trace(message);
  }

  public void debug(String message) {
    logger.debug(message);
  }

  public void info(String message) {
    logger.info(message);
  }

  public void warn(String message) {
    logger.warn(message);
  }
}
