package com.jalretia.carbonio.storages.app.health;

import jakarta.enterprise.inject.Produces;
import jakarta.inject.Singleton;

import java.net.http.HttpClient;

public class HttpClientProvider {

  /**
   * One client, shared by the health checks of the mailbox endpoints.
   */
  @Produces
  @Singleton
  public HttpClient getHttpClient() {
    return HttpClient.newHttpClient();
  }
}
