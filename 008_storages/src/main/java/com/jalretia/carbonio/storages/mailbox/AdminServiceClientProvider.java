/*
 * Exposes an application-scoped AdminServiceClient built from the injected MailboxClient. It is
 * pointed at the server named by the mailbox.admin.endpoint property, which is read separately
 * from the base client's mailbox.endpoint, so the two can differ.
 */
package com.jalretia.carbonio.storages.mailbox;

import com.jalretia.mailbox.client.MailboxClient;
import com.jalretia.mailbox.client.admin.service.AdminServiceClient;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Produces;
import jakarta.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;

public class AdminServiceClientProvider {

  private final MailboxClient mailboxClient;
  private final String endpoint;

  @Inject
  public AdminServiceClientProvider(MailboxClient mailboxClient,
      @ConfigProperty(name = "mailbox.admin.endpoint") String endpoint) {
    this.mailboxClient = mailboxClient;
    this.endpoint = endpoint;
  }

  @ApplicationScoped
  @Produces
  public AdminServiceClient getAdminServiceClient() {
    // The scope on the producer means this builder runs once per application.
    return mailboxClient.newAdminServiceClientBuilder()
        .withServer(endpoint)
        .build();
  }
}
