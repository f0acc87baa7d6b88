/*
 * Wraps one OkHttpClient and releases that client's resources on close. The client comes from a
 * fluent builder that can set a read timeout and can switch to a factory that accepts any
 * certificate. The builder is the only way to create an instance, and each build call produces a
 * new client.
 */
package com.jalretia.filestore.powerstore.api.powerstore;

import com.jalretia.common.okhttpclient.TrustAllCertsAuthOkHttpClientFactory;

import io.vavr.control.Try;

import java.time.Duration;
import java.util.Optional;

import okhttp3.OkHttpClient;

public class SDKHttpClient implements AutoCloseable {

  private final OkHttpClient okHttpClient;

  private SDKHttpClient(OkHttpClient okHttpClient) {
    this.okHttpClient = okHttpClient;
  }

  public OkHttpClient getOkHttpClient() {
    return okHttpClient;
  }

  @Override
  public void close() {
    // Each step runs inside Try, so a failure in one still lets the later steps run. The executor
    // is shut down without waiting for calls already running.
    Try.run(okHttpClient.dispatcher().executorService()::shutdown);
    Try.run(okHttpClient.connectionPool()::evictAll);
    if (okHttpClient.cache() != null) {
      Try.run(okHttpClient.cache()::close);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {

    private Optional<Duration> timeout;

    private boolean trustAll;

    private Builder() {
      timeout = Optional.empty();
      trustAll = false;
    }

    public Builder withTimeout(Duration timeout) {
      this.timeout = Optional.of(timeout);
      return this;
    }

    public Builder trustAllCertificates() {
      this.trustAll = true;
      return this;
    }

    public SDKHttpClient build() {
      OkHttpClient.Builder builder = trustAll
          ? new TrustAllCertsAuthOkHttpClientFactory().createClient()
          : new OkHttpClient.Builder();

      // Only the read timeout is set; connect and write timeouts keep the builder's defaults.
      builder = timeout
          .map(builder::readTimeout)
          .orElse(builder);

      return new SDKHttpClient(builder.build());
    }
  }

}
