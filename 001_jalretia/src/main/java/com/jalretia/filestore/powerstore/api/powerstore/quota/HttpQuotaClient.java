/*
 * Calls the quota service over HTTP through a Retrofit-generated RetrofitQuotaService, which
 * decodes JSON with Gson. The constructor builds the base URL from protocol, host and port. Each
 * query runs its call synchronously through ClientUtils.wrap, which turns failures and non-success
 * statuses into PowerstoreClientException, and then returns the decoded body.
 */
package com.jalretia.filestore.powerstore.api.powerstore.quota;

import com.jalretia.filestore.powerstore.api.Protocol;
import com.jalretia.filestore.powerstore.exception.PowerstoreClientException;
import com.jalretia.filestore.powerstore.internal.ClientUtils;
import com.jalretia.filestore.powerstore.internal.powerstore.quota.RetrofitQuotaService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class HttpQuotaClient implements QuotaClient {
  private final RetrofitQuotaService quotaService;

  HttpQuotaClient(
      OkHttpClient httpClient,
      Protocol protocol,
      int port,
      String quotaServiceHost
  ) {
    Retrofit retrofit =
        new Retrofit.Builder()
            .baseUrl(getBaseUrl(protocol, port, quotaServiceHost))
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build();

    this.quotaService = retrofit.create(RetrofitQuotaService.class);
  }

  @Override
  public AccountQuotaResponse getMyselfQuota(String userToken) throws PowerstoreClientException {
    return ClientUtils.wrap(
            quotaService.getMyselfQuota(String.format("ZM_AUTH_TOKEN=%s", userToken))
        ).body();
  }

  @Override
  public AccountQuotaResponse getAccountQuota(String accountId, String cosId)
      throws PowerstoreClientException {
    return ClientUtils.wrap(quotaService.getQuota(accountId, cosId)).body();
  }

  private static String getBaseUrl(Protocol protocol, int port, String quotaServiceHost) {
    return String.format("%s://%s:%s", protocol, quotaServiceHost, port);
  }
}
