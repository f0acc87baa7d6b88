// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package com.jalretia.mailbox.client.admin.service;

import com.jalretia.mailbox.client.requests.AuthRequest;
import https.www_jalretia_com.wsdl.zimbraservice.ZcsAdminPortType;
import zimbraadmin.GetAccountInfoRequest;
import zimbraadmin.GetAccountInfoResponse;
import zimbraadmin.GetQuotaUsageRequest;

/**
 * Requests of the admin service.
 */
public class AdminServiceRequests {

  public static class GetQuotaUsage {

    public static AuthRequest<ZcsAdminPortType, GetQuotaUsageRequests.QuotaUsage> byDomainName(
        String domain, GetQuotaUsageRequests.SortBy sortBy,
        GetQuotaUsageRequests.SortAscending sortAscending, int offset, int limit,
        boolean refresh, boolean allServers) {
      var request = new GetQuotaUsageRequest(domain, sortBy.name(),
          sortAscending == GetQuotaUsageRequests.SortAscending.ascending, offset, limit, refresh,
          allServers);
      return AuthRequest.requireAuth((service, context) -> service.getQuotaUsageRequest(request, context));
    }
  }

  public static class AccountInfo {

    public static AuthRequest<ZcsAdminPortType, GetAccountInfoResponse> byId(String accountId) {
      var request = new GetAccountInfoRequest(accountId);
      return AuthRequest.requireAuth((service, context) -> service.getAccountInfoRequest(request, context));
    }
  }
}
