/*
 * Checked exception for failed account-id lookups. Its constructors cover a wrapped cause, an
 * unspecified failure, and messages that name the account id, the queried servers and optionally a
 * status code.
 */
package com.jalretia.filestore.powerstore.exception;

import com.jalretia.filestore.powerstore.internal.Server;

import java.util.Collection;
import java.util.stream.Collectors;

public class NSLookupClientException extends Exception {
  public NSLookupClientException(Throwable cause) {
    super(cause);
  }

  public NSLookupClientException() {
    super("Unknown error");
  }

  public NSLookupClientException(int statusCode, String accountId,
      Collection<Server> servers) {
    // For example, status 404, account a1 and servers s1 and s2 give "Cannot resolve account-id a1
    // on server(s) s1, s2 : status code 404", using each Server's toString.
    super(
        String.format(
            "Cannot resolve account-id %s on server(s) %s : status code %s",
            accountId,
            servers.stream()
                .map(Server::toString)
                .collect(Collectors.joining(", ")),
            statusCode
        )
    );
  }

  public NSLookupClientException(String accountId,
      Collection<Server> servers) {
    // Same message without a status code; an empty servers collection leaves the server list
    // blank.
    super(
        String.format(
            "Cannot resolve account-id %s on server(s) %s",
            accountId,
            servers.stream()
                .map(Server::toString)
                .collect(Collectors.joining(", "))
        )
    );
  }
}
