// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package zimbraadmin;

/**
 * The auth token the admin service issued.
 */
public class AuthResponse {

  private String authToken;

  public String getAuthToken() {
    return authToken;
  }
}
