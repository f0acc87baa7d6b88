// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package zimbra;

/**
 * The SOAP header of a request: the auth token it is sent with.
 */
public class HeaderContext {

  private String authToken;

  public String getAuthToken() {
    return authToken;
  }

  public void setAuthToken(String authToken) {
    this.authToken = authToken;
  }
}
