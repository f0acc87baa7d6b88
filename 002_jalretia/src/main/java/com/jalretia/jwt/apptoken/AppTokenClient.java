/*
 * Client contract for emitting and validating app tokens, plus the builder that assembles a
 * StrategyAppTokenClient. The builder only records settings in fields; build() then checks the
 * server list, picks a one-server or round-robin strategy and a default or trust-all OkHttp
 * client, and passes them on with the auth version and SSL flag.
 */
package com.jalretia.jwt.apptoken;

import com.jalretia.common.okhttpclient.TrustAllCertsAuthOkHttpClientFactory;
import com.jalretia.jwt.JwtWrapper;

import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;

public interface AppTokenClient {
  int DEFAULT_AUTH_VERSION = 3;

  /**
   * Creates a new token for the given user, on a specific scope (generated from the given
   * json-body)
   */
  JwtWrapper createToken(String zmToken, String zxToken, String jsonBody);

  /**
   * Validation an existing token
   */
  boolean isValid(JwtWrapper token);

  class Builder {

    private List<String> servers = null;
    private boolean trustAllCertificates = false;
    private int authVersion = DEFAULT_AUTH_VERSION;
    private boolean useSSL = true;
    private boolean useSidecar = false;
    private int port = 0;

    public Builder withServers(List<String> servers) {
      // Each address is stripped of its scheme and trailing slash; these feed the round-robin
      // strategy unless sidecar mode is set.
      this.servers = servers.stream().map(this::cleanup).collect(Collectors.toList());
      return this;
    }

    public Builder withAuthVersion(int authVersion) {
      this.authVersion = authVersion;
      return this;
    }

    public Builder trustAllCertificates(boolean trust) {
      this.trustAllCertificates = trust;
      return this;
    }

    public Builder useSSL(boolean useSSL) {
      this.useSSL = useSSL;
      return this;
    }

    /**
     * Sidecar mode keeps one cleaned address, stores the port and forces plain HTTP; a later
     * useSSL call still overrides that, since all settings are read only at build().
     */
    public Builder withSidecar(String upstreamAddress, int port) {
      this.useSidecar = true;
      this.servers = List.of(cleanup(upstreamAddress));
      this.port = port;
      this.useSSL = false;
      return this;
    }

    public AppTokenClient build() {
      // Either withServers or withSidecar must have supplied at least one address, otherwise build
      // fails.
      if (this.servers == null || this.servers.isEmpty()) {
        throw new UnsupportedOperationException("Server list cannot be empty");
      }
      OkHttpClient.Builder builder =
          trustAllCertificates ?
              new TrustAllCertsAuthOkHttpClientFactory().createClient() :
              new OkHttpClient.Builder();
      final OkHttpClient client = builder.build();
      return new StrategyAppTokenClient(buildStrategy(), client, authVersion, useSSL);
    }

    private String cleanup(String server) {
      server = server.startsWith("http://") ? server.replaceFirst("http://", "") : server;
      server = server.startsWith("https://") ? server.replaceFirst("https://", "") : server;
      server = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
      return server;
    }

    private Strategy buildStrategy() {
      // In sidecar mode only the first server is used, with the stored port appended.
      return useSidecar ? new OneServerStrategy(servers.get(0), port) : new RoundRobinStrategy(servers);
    }
  }
}
