/*
 * Holds a quota limit that arrives as text and parses it on each read, so a value such as "1.5" or
 * "10GB" becomes an HTTP 400 response.
 */
package com.jalretia.carbonio.storages.app.quota.setquota;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;

public class LimitRequest {

  private String limit;

  public long getLimit() {
    try {
      // A null or empty limit also throws NumberFormatException, so it gets the same 400 response.
      return Long.parseLong(limit);
    } catch (NumberFormatException exception) {
      throw new WebApplicationException("body must be a non decimal number", Response.Status.BAD_REQUEST);
    }
  }

  public void setLimit(String limit) {
    this.limit = limit;
  }
}
