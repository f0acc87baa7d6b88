// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package com.jalretia.mailbox.client.service;

/**
 * The parts of an account's info that can be asked for.
 */
public class InfoRequests {

  public enum Sections {
    attrs
  }
}
