package com.jalretia.license.util;

import org.slf4j.LoggerFactory;

/**
 * Hands out loggers, one per class.
 */
public class LogFactory {

  public Log create(Class<?> type) {
    return new Log(LoggerFactory.getLogger(type));
  }
}
