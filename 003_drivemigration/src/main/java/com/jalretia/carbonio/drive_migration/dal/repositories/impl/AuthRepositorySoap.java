/*
 * Gets tokens over SOAP from the admin service at the configured URL. getAdminToken logs in with
 * admin credentials, and getAccountToken uses that token for a delegated login as one account.
 * Each call builds a new admin client, so no client object is shared between calls.
 */
package com.jalretia.carbonio.drive_migration.dal.repositories.impl;

import com.jalretia.carbonio.drive_migration.dal.repositories.AuthRepository;
import com.jalretia.mailbox.client.MailboxClient;
import com.jalretia.mailbox.client.admin.service.AdminServiceClient;
import com.jalretia.mailbox.client.admin.service.AuthRequests;
import com.jalretia.mailbox.client.requests.AuthRequest;
import com.jalretia.mailbox.client.requests.Request;

import https.www_jalretia_com.wsdl.zimbraservice.ZcsAdminPortType;

import java.time.Duration;
import java.util.Optional;

import zimbra.AccountBy;
import zimbra.AccountSelector;

import zimbraadmin.AuthResponse;
import zimbraadmin.DelegateAuthRequest;
import zimbraadmin.DelegateAuthResponse;

public class AuthRepositorySoap implements AuthRepository {

  private final MailboxClient mailboxClient;
  private final String targetServerAdminURL;

  public AuthRepositorySoap(MailboxClient mailboxClient, String targetServerAdminURL) {
    this.mailboxClient = mailboxClient;
    this.targetServerAdminURL = targetServerAdminURL;
  }

  @Override
  public Optional<String> getAdminToken(String adminUsername, String adminPassword) {

    final Request<ZcsAdminPortType, AuthResponse> authRequest = new AuthRequests().authenticate(
        adminUsername, adminPassword);

    final AdminServiceClient client = mailboxClient.newAdminServiceClientBuilder()
        .withServer(targetServerAdminURL).build();
    final AuthResponse authResponse = client.send(authRequest);

    // Optional.of throws on a null token, so this either returns a filled Optional or fails; it is
    // never empty.
    return Optional.of(authResponse.getAuthToken());

  }

  @Override
  public Optional<String> getAccountToken(String adminToken, String accountId) {

    // Selects the target account by its id, not by name.
    final AccountSelector selector = new AccountSelector();
    selector.setBy(AccountBy.ID);
    selector.setValue(accountId);

    final DelegateAuthRequest delegateAuthRequest = new DelegateAuthRequest();
    delegateAuthRequest.setAccount(selector);
    // Asks for a token valid for 12 hours, sent as 43200 seconds.
    delegateAuthRequest.setDuration(Duration.ofHours(12).getSeconds());

    // Wraps the service call in a Request so the client can supply the port and the context.
    final Request<ZcsAdminPortType, DelegateAuthResponse> request = (service, context) -> service.delegateAuthRequest(
        delegateAuthRequest, context);

    final AdminServiceClient client = mailboxClient.newAdminServiceClientBuilder()
        .withServer(targetServerAdminURL).build();
    // Marks the request as needing auth and attaches the admin token, so getAdminToken must run
    // first.
    final DelegateAuthResponse authResponse = client.send(
        AuthRequest.requireAuth(request).withAuthToken(adminToken));
    return Optional.of(authResponse.getAuthToken());
  }
}
