/*
 * Checked exception that wraps the cause of a routing failure.
 */
package com.jalretia.filestore.powerstore.exception;

public class RoutingClientException extends Exception {
  public RoutingClientException(Throwable e) {
    super(e);
  }
}
