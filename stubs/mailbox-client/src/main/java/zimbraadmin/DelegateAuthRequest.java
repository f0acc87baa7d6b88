// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package zimbraadmin;

import zimbra.AccountSelector;

/**
 * Asks, as an admin, for a token of another account, valid for a number of seconds.
 */
public class DelegateAuthRequest {

  private AccountSelector account;
  private long duration;

  public void setAccount(AccountSelector account) {
    this.account = account;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }
}
