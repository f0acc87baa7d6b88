/*
 * Single-method factory that returns an OkHttpClient.Builder, so callers can still configure the
 * client before building it.
 */
package com.jalretia.common.okhttpclient;

import okhttp3.OkHttpClient;

public interface OkHttpClientFactory {

  OkHttpClient.Builder createClient();
}
