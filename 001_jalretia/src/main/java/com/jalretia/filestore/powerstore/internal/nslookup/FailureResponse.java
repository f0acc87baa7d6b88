/*
 * Keeps the most recent failure seen while querying a set of servers for one account, either an
 * exception or an HTTP status code, and later turns it into a thrown NSLookupClientException. Each
 * set call clears the other field, so only the latest kind of failure survives.
 */
package com.jalretia.filestore.powerstore.internal.nslookup;

import com.jalretia.filestore.powerstore.exception.NSLookupClientException;
import com.jalretia.filestore.powerstore.internal.Server;

import java.util.Collection;

class FailureResponse {
  private final String accountId;
  private final Collection<Server> servers;
  private Exception exception;
  private Integer statusCode;

  public FailureResponse(String accountId, Collection<Server> servers) {
    this.accountId = accountId;
    this.servers = servers;
    exception = null;
    statusCode = null;
  }

  public void set(Exception e) {
    statusCode = null;
    exception = e;
  }

  public void set(Integer statusCode) {
    exception = null;
    this.statusCode = statusCode;
  }

  /**
   * This method never returns normally; the generic T lets callers write return throwException().
   * With nothing recorded, it throws a bare exception. With only a status code, it builds an
   * exception from that code. Other exceptions are wrapped.
   */
  public <T> T throwException()
      throws NSLookupClientException {
    if (exception == null && statusCode == null) {
      throw new NSLookupClientException();
    } else if (exception == null) {
      throw new NSLookupClientException(statusCode, accountId, servers);
    } else if (exception instanceof NSLookupClientException) {
      throw (NSLookupClientException) exception;
    } else {
      throw new NSLookupClientException(exception);
    }
  }
}
