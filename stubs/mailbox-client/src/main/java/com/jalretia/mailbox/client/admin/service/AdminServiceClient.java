// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package com.jalretia.mailbox.client.admin.service;

import com.jalretia.mailbox.client.MailboxTransport;
import com.jalretia.mailbox.client.requests.Request;
import https.www_jalretia_com.wsdl.zimbraservice.ZcsAdminPortType;
import zimbra.HeaderContext;

/**
 * Sends requests to the admin service.
 */
public class AdminServiceClient {

  private final ZcsAdminPortType port;

  private AdminServiceClient(MailboxTransport transport) {
    this.port = new ZcsAdminPortType(transport);
  }

  public <R> R send(Request<ZcsAdminPortType, R> request) {
    return request.call(port, new HeaderContext());
  }

  public static class Builder {

    private String server;

    public Builder withServer(String server) {
      this.server = server;
      return this;
    }

    public AdminServiceClient build() {
      return new AdminServiceClient(new MailboxTransport(server));
    }
  }
}
