/*
 * Times one routing lookup. It builds an HTTP client and a RoutingClient pointed at the server
 * given as the first argument, asks it for the account id given second, and prints the result and
 * the elapsed milliseconds. Both clients are closed by try-with-resources.
 */
package com.jalretia.filestore.powerstore;

import com.jalretia.filestore.powerstore.api.powerstore.SDKHttpClient;
import com.jalretia.filestore.powerstore.api.routing.RoutingClient;

public class Test {

  public static void main(String[] args) throws Exception {
    if (args.length < 2) {
      System.err.println("Usage:java Test [server] [accountId]");
      System.exit(1);
    }
    String server = args[0];
    String accountId = args[1];

    try (SDKHttpClient httpClient =
        SDKHttpClient
        .builder()
        .build();
        RoutingClient client = new RoutingClient
            .Builder(httpClient)
            .withNSLookup(options -> options.withServers(server))
            .build()
    ) {
      long start = System.currentTimeMillis();
      System.out.println("Server: " + client.get(accountId));
      long end = System.currentTimeMillis();

      System.out.println("elapsed: "+(end-start));
    }
  }
}
