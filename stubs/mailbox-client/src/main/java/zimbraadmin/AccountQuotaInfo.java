// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package zimbraadmin;

/**
 * One account's mail quota: used bytes and limit.
 */
public class AccountQuotaInfo {

  private String id;
  private String name;
  private long used;
  private long limit;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public long getUsed() {
    return used;
  }

  public long getLimit() {
    return limit;
  }
}
