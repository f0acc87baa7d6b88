/*
 * Supplies one application-scoped ServiceClient created from the injected MailboxClient. Unlike
 * the admin client, it takes no endpoint property of its own here.
 */
package com.jalretia.carbonio.storages.mailbox;

import com.jalretia.mailbox.client.MailboxClient;
import com.jalretia.mailbox.client.service.ServiceClient;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Produces;
import jakarta.inject.Inject;

public class ServiceClientProvider {

  private final MailboxClient mailboxClient;

  @Inject
  public ServiceClientProvider(MailboxClient mailboxClient) {
    this.mailboxClient = mailboxClient;
  }

  @Produces
  @ApplicationScoped
  public ServiceClient getServiceClient() {
    return mailboxClient.newServiceClient();
  }

}
