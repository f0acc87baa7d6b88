/*
 * Creates the one application-scoped MailboxClient that the admin and service client providers
 * build on, aimed at the server named by the mailbox.endpoint config property.
 */
package com.jalretia.carbonio.storages.mailbox;

import com.jalretia.mailbox.client.MailboxClient;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Produces;
import jakarta.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;

public class MailboxClientProvider {

  private final String endpoint;

  @Inject
  public MailboxClientProvider(@ConfigProperty(name = "mailbox.endpoint") String endpoint) {
    this.endpoint = endpoint;
  }

  @ApplicationScoped
  @Produces
  public MailboxClient getMailboxClient() throws Exception {
    return new MailboxClient.Builder()
        .withServer(endpoint)
        .build();
  }
}
