// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package https.www_jalretia_com.wsdl.zimbraservice;

import com.jalretia.mailbox.client.MailboxTransport;
import com.jalretia.mailbox.client.admin.service.GetQuotaUsageRequests;
import zimbra.HeaderContext;
import zimbraadmin.AuthRequest;
import zimbraadmin.AuthResponse;
import zimbraadmin.DelegateAuthRequest;
import zimbraadmin.DelegateAuthResponse;
import zimbraadmin.GetAccountInfoRequest;
import zimbraadmin.GetAccountInfoResponse;
import zimbraadmin.GetQuotaUsageRequest;

/**
 * The admin service's operations.
 */
public class ZcsAdminPortType {

  private final MailboxTransport transport;

  public ZcsAdminPortType(MailboxTransport transport) {
    this.transport = transport;
  }

  public AuthResponse authRequest(AuthRequest request, HeaderContext context) {
    return transport.call("AdminAuthRequest", request, context, AuthResponse.class);
  }

  public DelegateAuthResponse delegateAuthRequest(DelegateAuthRequest request, HeaderContext context) {
    return transport.call("DelegateAuthRequest", request, context, DelegateAuthResponse.class);
  }

  public GetAccountInfoResponse getAccountInfoRequest(GetAccountInfoRequest request, HeaderContext context) {
    return transport.call("GetAccountInfoRequest", request, context, GetAccountInfoResponse.class);
  }

  public GetQuotaUsageRequests.QuotaUsage getQuotaUsageRequest(GetQuotaUsageRequest request,
      HeaderContext context) {
    return transport.call("GetQuotaUsageRequest", request, context, GetQuotaUsageRequests.QuotaUsage.class);
  }
}
