/*
 * Creates OkHttp client builders whose TLS layer accepts every server certificate chain and every
 * host name. One shared trust manager, whose checks are empty, is installed in a new TLS context
 * and in the builder. The builder is returned unbuilt, so callers can add further settings before
 * they build it.
 */
package com.jalretia.common.okhttpclient;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Builds clients that accept any server certificate and host name, for servers with self-signed
 * certificates.
 */
public class TrustAllCertsAuthOkHttpClientFactory implements OkHttpClientFactory {

  /**
   * The trust manager is stateless, so one instance serves every builder. Its check methods return
   * without throwing, and that is how any chain is accepted.
   */
  private static final X509TrustManager TRUST_ALL = new X509TrustManager() {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
      return new X509Certificate[0];
    }
  };

  @Override
  public OkHttpClient.Builder createClient() {
    try {
      SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(null, new TrustManager[]{TRUST_ALL}, new SecureRandom());
      // OkHttp needs the same trust manager passed alongside the socket factory. The lambda makes
      // every host name count as a match.
      return new OkHttpClient.Builder()
          .sslSocketFactory(sslContext.getSocketFactory(), TRUST_ALL)
          .hostnameVerifier((hostname, session) -> true);
    } catch (GeneralSecurityException e) {
      // This is reached only when the TLS context cannot be obtained or initialised. Callers get
      // an unchecked exception instead of the checked one.
      throw new IllegalStateException(e);
    }
  }
}
