/*
 * Builder returned by QuotaClient.httpBuilder. It collects endpoint settings into one
 * EndpointOptions, then passes them with the given OkHttpClient to a new HttpQuotaClient.
 */
package com.jalretia.filestore.powerstore.api.powerstore.quota;

import java.util.function.Consumer;

import okhttp3.OkHttpClient;

class HttpBuilder implements QuotaClient.Builder {
  private final OkHttpClient httpClient;
  private final EndpointOptions endpointOptions;

  HttpBuilder(OkHttpClient httpClient) {
    this.endpointOptions = new EndpointOptions();
    this.httpClient = httpClient;
  }

  @Override
  public QuotaClient.Builder withEndpoint(Consumer<EndpointOptions> consumer) {
    // The consumer mutates the same options object, so repeated calls accumulate and later values
    // overwrite earlier ones.
    consumer.accept(endpointOptions);
    return this;
  }

  @Override
  public QuotaClient build() {
    return new HttpQuotaClient(
        httpClient,
        endpointOptions.getProtocol(),
        endpointOptions.getPort(),
        endpointOptions.getServer()
    );
  }
}
