// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package zimbraadmin;

import java.util.List;

/**
 * An account as the admin service sees it: name, class of service and attributes.
 */
public class GetAccountInfoResponse {

  private String name;
  private Cos cos;
  private List<Attr> a;

  public String getName() {
    return name;
  }

  public Cos getCos() {
    return cos;
  }

  public List<Attr> getA() {
    return a;
  }

  public static class Cos {

    private String id;

    public String getId() {
      return id;
    }
  }

  public static class Attr {

    private String n;
    private String value;

    public String getN() {
      return n;
    }

    public String getValue() {
      return value;
    }
  }
}
