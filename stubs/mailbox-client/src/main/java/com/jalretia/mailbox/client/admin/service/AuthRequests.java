// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package com.jalretia.mailbox.client.admin.service;

import com.jalretia.mailbox.client.requests.Request;
import https.www_jalretia_com.wsdl.zimbraservice.ZcsAdminPortType;
import zimbraadmin.AuthResponse;

/**
 * Sign-in requests of the admin service.
 */
public class AuthRequests {

  public Request<ZcsAdminPortType, AuthResponse> authenticate(String name, String password) {
    var request = new zimbraadmin.AuthRequest(name, password);
    return (service, context) -> service.authRequest(request, context);
  }
}
