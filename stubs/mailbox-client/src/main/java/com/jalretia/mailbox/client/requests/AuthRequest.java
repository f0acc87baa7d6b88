// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package com.jalretia.mailbox.client.requests;

/**
 * A request that needs an auth token before it can be sent.
 */
public class AuthRequest<P, R> {

  private final Request<P, R> request;

  private AuthRequest(Request<P, R> request) {
    this.request = request;
  }

  public static <P, R> AuthRequest<P, R> requireAuth(Request<P, R> request) {
    return new AuthRequest<>(request);
  }

  public Request<P, R> withAuthToken(String authToken) {
    return (service, context) -> {
      context.setAuthToken(authToken);
      return request.call(service, context);
    };
  }
}
