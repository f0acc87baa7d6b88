// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package https.www_jalretia_com.wsdl.zimbraservice;

import com.jalretia.mailbox.client.MailboxTransport;
import zimbra.HeaderContext;
import zimbraaccount.GetInfoRequest;
import zimbraaccount.GetInfoResponse;

/**
 * The account service's operations.
 */
public class ZcsPortType {

  private final MailboxTransport transport;

  public ZcsPortType(MailboxTransport transport) {
    this.transport = transport;
  }

  public GetInfoResponse getInfoRequest(GetInfoRequest request, HeaderContext context) {
    return transport.call("GetInfoRequest", request, context, GetInfoResponse.class);
  }
}
