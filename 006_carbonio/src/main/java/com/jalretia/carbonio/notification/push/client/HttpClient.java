package com.jalretia.carbonio.notification.push.client;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.InternalServerErrorException;
import javax.ws.rs.WebApplicationException;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;

public class HttpClient {

  /**
   * Every instance shares one pooled client, so connections are reused across all senders.
   */
  private static final CloseableHttpClient HTTP_CLIENT = HttpClientProvider.getHttpClient();

  /**
   * Sends an HTTP POST request with the provided request body to the given URL.
   *
   * @param url         The endpoint URL to which the request is sent.
   * @param requestBody The JSON request body to be sent with the request.
   * @return The {@link CloseableHttpResponse} containing the response from the server.
   * @throws WebApplicationException If the HTTP response status code is not 200.
   * @throws InternalServerErrorException   If there is an error during the HTTP request.
   */
  public CloseableHttpResponse send(String url, String requestBody) {
    final HttpPost request = new HttpPost(url);
    request.setHeader("Content-Type", "application/json");
    request.setEntity(new StringEntity(requestBody, StandardCharsets.UTF_8));
    try {
      final CloseableHttpResponse response = HTTP_CLIENT.execute(request);
      // Only exactly 200 counts as success; any other status, including other 2xx codes such as
      // 204, throws.
      if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
        response.close();
        throw new WebApplicationException(response.getStatusLine().getStatusCode());
      }
      // The caller owns this response and must close it to hand the connection back to the pool.
      return response;
    } catch (IOException e) {
      // Connect, read and lease timeouts arrive here as I/O failures and surface as a 500.
      throw new InternalServerErrorException(e);
    }
  }
}
