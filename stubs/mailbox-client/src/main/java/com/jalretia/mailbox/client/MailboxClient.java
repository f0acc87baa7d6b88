// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package com.jalretia.mailbox.client;

import com.jalretia.mailbox.client.admin.service.AdminServiceClient;
import com.jalretia.mailbox.client.service.ServiceClient;

/**
 * Entry point of the SDK: hands out the clients of one mailbox server.
 */
public class MailboxClient {

  private final String server;

  private MailboxClient(String server) {
    this.server = server;
  }

  public ServiceClient newServiceClient() {
    return new ServiceClient(new MailboxTransport(server));
  }

  public AdminServiceClient.Builder newAdminServiceClientBuilder() {
    return new AdminServiceClient.Builder().withServer(server);
  }

  public static class Builder {

    private String server;

    public Builder withServer(String server) {
      this.server = server;
      return this;
    }

    public MailboxClient build() {
      return new MailboxClient(server);
    }
  }
}
