/*
 * Checked exception for a failed event handling; the consumer base nacks such a failure with
 * requeue, keeping the message and an optional cause.
 */
package com.jalretia.carbonio.message_broker.consumer.exceptions;

public class FailedToConsumeEventException extends Exception {

  public FailedToConsumeEventException(final String errorMessage) {
    super(errorMessage);
  }

  public FailedToConsumeEventException(final String errorMessage, final Throwable ex) {
    super(errorMessage, ex);
  }
}
