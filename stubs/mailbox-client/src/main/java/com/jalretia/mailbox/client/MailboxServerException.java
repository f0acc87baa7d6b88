// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package com.jalretia.mailbox.client;

/**
 * A request the mailbox server did not answer; the cause is the SOAP fault, if the server sent one.
 */
public class MailboxServerException extends RuntimeException {

  public MailboxServerException(Throwable cause) {
    super(cause);
  }
}
