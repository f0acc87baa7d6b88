// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package com.jalretia.mailbox.client.service;

import com.jalretia.mailbox.client.requests.AuthRequest;
import https.www_jalretia_com.wsdl.zimbraservice.ZcsPortType;
import java.util.Arrays;
import java.util.stream.Collectors;
import zimbraaccount.GetInfoRequest;
import zimbraaccount.GetInfoResponse;

/**
 * Requests of the account service.
 */
public class ServiceRequests {

  public static class Info {

    public static AuthRequest<ZcsPortType, GetInfoResponse> sections(InfoRequests.Sections... sections) {
      var request = new GetInfoRequest(
          Arrays.stream(sections).map(Enum::name).collect(Collectors.joining(",")));
      return AuthRequest.requireAuth((service, context) -> service.getInfoRequest(request, context));
    }
  }
}
