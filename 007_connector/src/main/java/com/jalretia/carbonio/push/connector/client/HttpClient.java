/*
 * Sends JSON bodies by POST to the notifications endpoint under a configured base URL, through the
 * process-wide pooled client from HttpClientProvider.
 */
package com.jalretia.carbonio.push.connector.client;

import jakarta.ws.rs.InternalServerErrorException;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;

public class HttpClient {

  private static final String NOTIFICATIONS_ENDPOINT = "/notifications";
  private static final CloseableHttpClient HTTP_CLIENT = HttpClientProvider.getHttpClient();
  private final String notificationPushURL;

  public HttpClient(final String notificationPushURL) {
    this.notificationPushURL = notificationPushURL;
  }

  public CloseableHttpResponse sendPostToNotificationPush(final String body) {
    final HttpPost request = new HttpPost(notificationPushURL + NOTIFICATIONS_ENDPOINT);
    request.setHeader(HttpHeaders.CONTENT_TYPE, MediaType.APPLICATION_JSON);
    request.setEntity(new StringEntity(body, StandardCharsets.UTF_8));
    try {
      final CloseableHttpResponse response = HTTP_CLIENT.execute(request);
      // Only 204 counts as success. Any other status, for example 500, closes the response and is
      // raised as a WebApplicationException carrying that same status.
      if (response.getStatusLine().getStatusCode() != HttpStatus.SC_NO_CONTENT) {
        response.close();
        throw new WebApplicationException(response.getStatusLine().getStatusCode());
      }
      // The caller owns the returned response and must close it, or its pooled connection is not
      // released.
      return response;
    } catch (IOException e) {
      // Transport failures such as timeouts surface to the JAX-RS layer as a 500 error.
      throw new InternalServerErrorException(e);
    }
  }

}
