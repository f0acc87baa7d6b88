// Stand-in for the mailbox SOAP client SDK (see README, "Stand-ins").
package zimbraaccount;

import java.util.List;

/**
 * An account's own info: id, name, class of service and attributes.
 */
public class GetInfoResponse {

  private String id;
  private String name;
  private Cos cos;
  private Attrs attrs;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public Cos getCos() {
    return cos;
  }

  public Attrs getAttrs() {
    return attrs;
  }

  public static class Cos {

    private String id;

    public String getId() {
      return id;
    }
  }

  public static class Attrs {

    private List<Attr> attr;

    public List<Attr> getAttr() {
      return attr;
    }
  }

  public static class Attr {

    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public String getValue() {
      return value;
    }
  }
}
