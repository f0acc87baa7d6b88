// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package com.jalretia.mailbox.client.service;

import com.jalretia.mailbox.client.MailboxTransport;
import com.jalretia.mailbox.client.requests.Request;
import https.www_jalretia_com.wsdl.zimbraservice.ZcsPortType;
import zimbra.HeaderContext;

/**
 * Sends requests to the account service.
 */
public class ServiceClient {

  private final ZcsPortType port;

  public ServiceClient(MailboxTransport transport) {
    this.port = new ZcsPortType(transport);
  }

  public <R> R send(Request<ZcsPortType, R> request) {
    return request.call(port, new HeaderContext());
  }
}
