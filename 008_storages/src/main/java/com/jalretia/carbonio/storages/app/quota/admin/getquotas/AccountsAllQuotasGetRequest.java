/*
 * Binds the admin quota-listing query: a required domain, offset and limit, an optional sort key
 * and direction defaulting to totalUsed and desc, and the required admin auth cookie. The
 * accessors convert the raw strings and integers into Page, Sort, DomainName and AdminToken values
 * for the service layer.
 */
package com.jalretia.carbonio.storages.app.quota.admin.getquotas;

import com.jalretia.carbonio.storages.app.quota.AdminToken;
import com.jalretia.carbonio.storages.app.quota.DomainName;
import com.jalretia.carbonio.storages.app.quota.Page;
import com.jalretia.carbonio.storages.app.quota.Sort;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import jakarta.ws.rs.CookieParam;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.QueryParam;

public class AccountsAllQuotasGetRequest {

  @QueryParam("domain")
  @NotBlank
  private String domain;
  @QueryParam("offset")
  @NotNull
  private Integer offset;
  @QueryParam("limit")
  @NotNull
  private Integer limit;
  @QueryParam("sortBy")
  @DefaultValue("totalUsed")
  private String sortBy;
  @QueryParam("order")
  @DefaultValue("desc")
  private String order;
  @CookieParam("ZM_ADMIN_AUTH_TOKEN")
  @NotBlank
  private String adminToken;

  public Page page() {
    // Unboxing throws NullPointerException if offset or limit is null.
    return new Page(offset, limit);
  }

  public Sort sort() {
    // valueOf is case-sensitive and throws IllegalArgumentException for any name outside the
    // enums. For example, sortBy=TotalUsed or order=DESC fails, and no validation annotation
    // guards these two fields.
    return new Sort(Sort.By.valueOf(sortBy), Sort.Order.valueOf(order));
  }

  public DomainName domainName() {
    return new DomainName(domain);
  }

  public AdminToken adminToken() {
    return new AdminToken(adminToken);
  }

  @Override
  public String toString() {
    return "AccountsAllQuotasGetRequest{" +
        "domain='" + domain + '\'' +
        ", offset=" + offset +
        ", limit=" + limit +
        ", sortBy='" + sortBy + '\'' +
        ", order='" + order + '\'' +
        ", adminToken='" + adminToken + '\'' +
        '}';
  }
}
