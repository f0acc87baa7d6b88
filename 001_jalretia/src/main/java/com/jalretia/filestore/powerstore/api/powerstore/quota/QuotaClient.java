package com.jalretia.filestore.powerstore.api.powerstore.quota;

import java.util.function.Consumer;

import okhttp3.OkHttpClient;

public interface QuotaClient {
  /**
   * Retrieves the quota of the user owning the given token. The token is sent to the quota
   * service as the ZM_AUTH_TOKEN cookie.
   *
   * @param userToken the user's auth token
   * @return an AccountQuotaResponse holding the bytes used by the account and its limit
   * @throws Exception if the call fails or the service answers with an error status
   */
  AccountQuotaResponse getMyselfQuota(String userToken) throws Exception;

  /**
   * Quota of an account given its id and COS id, with no user token involved.
   */
  AccountQuotaResponse getAccountQuota(String accountId, String cosId) throws Exception;

  /**
   * Entry point for a client built on the given OkHttpClient. Configure the endpoint before
   * calling build.
   */
  static Builder httpBuilder(OkHttpClient httpClient) {
    return new HttpBuilder(
        httpClient
    );
  }

  interface Builder {
    Builder withEndpoint(Consumer<EndpointOptions> consumer);

    QuotaClient build();
  }
}
