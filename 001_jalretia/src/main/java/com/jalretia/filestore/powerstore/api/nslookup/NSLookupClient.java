package com.jalretia.filestore.powerstore.api.nslookup;

import com.jalretia.filestore.powerstore.api.powerstore.SDKHttpClient;
import com.jalretia.filestore.powerstore.internal.ServerParser;
import com.jalretia.filestore.powerstore.internal.nslookup.NSLookupClientImp;

import java.io.Closeable;
import java.util.Collection;

/**
 * Maps an account id to a string value from the configured servers. close() is a no-op by default.
 */
public interface NSLookupClient extends Closeable {

  /**
   * Build.
   */
  class Builder {

    private final NSLookupOptions nsLookupOptions;
    private final SDKHttpClient httpClient;

    /**
     * Instantiates a new Builder.
     *
     * @param nsLookupOptions the ns lookup options
     * @param httpClient      the http client
     */
    public Builder(NSLookupOptions nsLookupOptions, SDKHttpClient httpClient) {
      this.nsLookupOptions = nsLookupOptions;
      this.httpClient = httpClient;
    }

    /**
     * Build ns lookup client.
     *
     * @return the ns lookup client
     */
    public NSLookupClient build() {
      // Only the port and the server list are read here. The useLookup flag of the options plays
      // no part in building the client.
      return NSLookupClient.of(nsLookupOptions.getPort(), nsLookupOptions.getServers(), httpClient);
    }
  }

  /**
   * Of ns lookup client.
   *
   * @param servers the servers
   * @return the ns lookup client
   */
  static NSLookupClient of(int port, Collection<String> servers, SDKHttpClient httpClient) {

    // The server strings are parsed once, here, with the given port passed to the parser before
    // parsing.
    ServerParser parser = new ServerParser(port);
    return new NSLookupClientImp(parser.parse(servers), httpClient);
  }

  /**
   * Look up the value for the given account id.
   *
   * @param accountId the account id
   * @return the string
   * @throws Exception if the lookup fails
   */
  String get(String accountId) throws Exception;

  /**
   * Redeclared without throws IOException, so try-with-resources callers need not catch it.
   */
  @Override
  default void close() {
  }
}
