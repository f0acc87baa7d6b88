/*
 * Implements account lookups by sending SOAP requests to the mailbox server. Calls made with an
 * admin token go through the admin client, and calls made with the caller's own token go through
 * the plain service client. Each public method builds a request, attaches the token, sends it and
 * maps the response into the app's quota or account types. All three methods share one error path:
 * the MailboxServerException is unwrapped, a SOAP fault judged unauthorized becomes
 * UnauthorizedException, and any other cause is wrapped in AccountRepositoryException.
 */
package com.jalretia.carbonio.storages.app.quota.repository;

import com.sun.xml.ws.fault.ServerSOAPFaultException;
import com.jalretia.carbonio.storages.app.UnauthorizedException;
import com.jalretia.carbonio.storages.app.quota.AccountInfo;
import com.jalretia.carbonio.storages.app.quota.AccountMailQuota;
import com.jalretia.carbonio.storages.app.quota.AccountMailQuotaList;
import com.jalretia.carbonio.storages.app.quota.AdminToken;
import com.jalretia.carbonio.storages.app.quota.DomainName;
import com.jalretia.carbonio.storages.app.quota.Page;
import com.jalretia.carbonio.storages.app.quota.Sort;
import com.jalretia.carbonio.storages.app.quota.Token;
import com.jalretia.carbonio.storages.app.quota.getquota.AccountId;
import com.jalretia.carbonio.storages.app.quota.getquota.CosId;
import com.jalretia.mailbox.client.MailboxServerException;
import com.jalretia.mailbox.client.admin.service.AdminServiceClient;
import com.jalretia.mailbox.client.admin.service.AdminServiceRequests;
import com.jalretia.mailbox.client.admin.service.GetQuotaUsageRequests;
import com.jalretia.mailbox.client.service.InfoRequests;
import com.jalretia.mailbox.client.service.ServiceClient;
import com.jalretia.mailbox.client.service.ServiceRequests;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.Optional;

import zimbraaccount.GetInfoResponse;

import zimbraadmin.GetAccountInfoResponse;

@ApplicationScoped
public class MailboxAccountRepository implements AccountRepository {

  /**
   * Sends the requests that use an admin token: quota usage, and account info by id.
   */
  private final AdminServiceClient adminServiceClient;
  /**
   * Sends the request made with the account's own token.
   */
  private final ServiceClient serviceClient;

  @Inject
  public MailboxAccountRepository(AdminServiceClient adminServiceClient, ServiceClient serviceClient) {
    this.adminServiceClient = adminServiceClient;
    this.serviceClient = serviceClient;
  }

  @Override
  public AccountMailQuotaList getAccountMailQuotaList(
      AdminToken token,
      DomainName domain,
      Page page,
      Sort sort
  ) throws AccountRepositoryException, UnauthorizedException {
    try {
      // Offset and limit come straight from the page. The sort field and direction are translated
      // into the client's enums by the helpers below.
      var request = AdminServiceRequests.GetQuotaUsage.byDomainName(
              domain.name(),
              getSortBy(sort.by()),
              getSortAscending(sort.order()),
              page.offset(),
              page.limit(),
              true,
              true
          )
          .withAuthToken(token.value());
      var response = adminServiceClient.send(request);
      // Each usage item becomes one AccountMailQuota in the server's order, so the requested sort
      // is kept. hasMore and totalResults are passed through for paging.
      var items = response.items()
          .stream()
          .map(it -> new AccountMailQuota(
              new AccountId(it.getId()),
              it.getName(),
              it.getUsed(),
              it.getLimit()))
          .toList();
      return new AccountMailQuotaList(items, response.hasMore(), response.totalResults());
    } catch (MailboxServerException mse) {
      // Only the cause is inspected and kept, so the client's wrapper exception is dropped from
      // whatever is rethrown.
      var ex = mse.getCause();

      // Only a SOAP fault that UnauthorizedException.isUnauthorized accepts counts as
      // unauthorized. Any other cause, including a null one, ends up as a server error.
      if (ex instanceof ServerSOAPFaultException sse && UnauthorizedException.isUnauthorized(sse)) {
        throw unauthorizedException(sse);
      }

      throw new AccountRepositoryException("Server error", ex);
    }
  }

  @Override
  public AccountInfo getAccountInfoFrom(Token token) throws AccountRepositoryException, UnauthorizedException {
    try {
      // Requests only the attrs section, because that is where the admin flag is read from.
      var request = ServiceRequests.Info.sections(InfoRequests.Sections.attrs).withAuthToken(token.value());
      var response = serviceClient.send(request);
      // A null COS in the response becomes an empty Optional instead of a CosId.
      var cos = Optional.ofNullable(response.getCos());
      return new AccountInfo(
          new AccountId(response.getId()),
          response.getName(),
          cos.map(c -> new CosId(c.getId())),
          isGlobalAdmin(response)
      );
    } catch (MailboxServerException mse) {
      var e = mse.getCause();

      if (e instanceof ServerSOAPFaultException sse && UnauthorizedException.isUnauthorized(sse)) {
        throw unauthorizedException(sse);
      }

      throw new AccountRepositoryException("Server error", e);
    }
  }

  @Override
  public AccountInfo getAccountInfoById(AccountId accountId, AdminToken adminToken) throws AccountRepositoryException,
      UnauthorizedException {
    try {
      // The account is chosen by id, but the request is authorised with the admin token and not
      // with the account's own token.
      var request = AdminServiceRequests.AccountInfo.byId(accountId.value()).withAuthToken(adminToken.value());
      var response = adminServiceClient.send(request);
      var cos = Optional.ofNullable(response.getCos());
      return new AccountInfo(
          getId(response),
          response.getName(),
          cos.map(c -> new CosId(c.getId())),
          isGlobalAdmin(response)
      );
    } catch (MailboxServerException mse) {
      var e = mse.getCause();

      if (e instanceof ServerSOAPFaultException sse && UnauthorizedException.isUnauthorized(sse)) {
        throw unauthorizedException(sse);
      }

      throw new AccountRepositoryException("Server error", e);
    }
  }

  /**
   * The switch has no default, so adding a Sort.By constant makes this fail to compile until the
   * new constant is mapped.
   */
  static GetQuotaUsageRequests.SortBy getSortBy(Sort.By by) {
    return switch (by) {
      case percentUsed -> GetQuotaUsageRequests.SortBy.percentUsed;
      case totalUsed -> GetQuotaUsageRequests.SortBy.totalUsed;
      case quotaLimit -> GetQuotaUsageRequests.SortBy.quotaLimit;
    };
  }

  /**
   * As with getSortBy, every Sort.Order constant has to be mapped for the switch to compile.
   */
  static GetQuotaUsageRequests.SortAscending getSortAscending(Sort.Order order) {
    return switch (order) {
      case asc -> GetQuotaUsageRequests.SortAscending.ascending;
      case desc -> GetQuotaUsageRequests.SortAscending.descending;
    };
  }

  /**
   * Uses the first zimbraId attribute. If the response has none, Optional.get throws
   * NoSuchElementException.
   */
  private static AccountId getId(GetAccountInfoResponse response) {
    return new AccountId(
        response.getA()
            .stream()
            .filter(attr -> attr.getN().equals("zimbraId"))
            .findFirst()
            .get()
            .getValue()
    );
  }

  /**
   * Returns true only when the first zimbraIsAdminAccount attribute equals exactly "TRUE". The
   * value "true", any other value, or a missing attribute all give false.
   */
  private static Boolean isGlobalAdmin(GetAccountInfoResponse getAccountInfoResponse) {
    return getAccountInfoResponse.getA()
        .stream()
        .filter(attr -> attr.getN().equals("zimbraIsAdminAccount"))
        .findFirst()
        .map(attr -> attr.getValue().equals("TRUE"))
        .orElse(false);
  }

  /**
   * Applies the same rule to the user-side response, whose attributes sit under getAttrs and are
   * named through getName instead of getN.
   */
  private static Boolean isGlobalAdmin(GetInfoResponse getInfoResponse) {
    return getInfoResponse.getAttrs()
        .getAttr()
        .stream()
        .filter(attr -> attr.getName().equals("zimbraIsAdminAccount"))
        .findFirst()
        .map(attr -> attr.getValue().equals("TRUE"))
        .orElse(false);
  }

  /**
   * Labels the failure with the "mailbox" source and keeps the SOAP fault as its cause.
   */
  private static UnauthorizedException unauthorizedException(ServerSOAPFaultException sse) {
    return new UnauthorizedException("mailbox", sse);
  }

}
