// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package zimbra;

/**
 * Names one account, by id or by name.
 */
public class AccountSelector {

  private AccountBy by;
  private String value;

  public void setBy(AccountBy by) {
    this.by = by;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
