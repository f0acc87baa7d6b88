// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package zimbra;

/**
 * How an account selector names its account.
 */
public enum AccountBy {
  ID,
  NAME
}
