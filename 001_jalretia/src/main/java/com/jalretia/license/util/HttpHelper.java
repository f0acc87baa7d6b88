package com.jalretia.license.util;

import io.vavr.control.Try;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.Arrays;

import javax.inject.Inject;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.http.Header;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * One client is created per helper and reused for all its requests.
 */
public class HttpHelper {

  private final CloseableHttpClient httpClient = HttpClients.createDefault();
  private final Log log;

  @Inject
  public HttpHelper(LogFactory logFactory) {
    this.log = logFactory.create(getClass());
  }

  /**
   * Performs a request by using the preconfigured http client.
   *
   * @param request the request to perform.
   * @param <T>     the type of the request.
   * @return a Pair containing the array of headers and the body of the response or a failure when
   *     the request fails or when a not successful status code has been returned by the server.
   */
  public <T extends HttpUriRequest> Try<Pair<Header[], String>> executeWithTextBody(T request) {
    return Try.of(() -> {
      // only header names are logged, values may carry credentials
      log.debug("Performing following request:\nType: "
          + request.getMethod()
          + "\nURL: " + request.getURI().toString()
          + "\nHeaders: " + Arrays.toString(
              Arrays.stream(request.getAllHeaders()).map(Header::getName).toArray()));
      // Request bodies are logged only at trace level, and only for requests that carry an entity.
      if (Log.Level.Trace == log.getLevel()
          && HttpEntityEnclosingRequestBase.class.isAssignableFrom(request.getClass())
          && ((HttpEntityEnclosingRequestBase) request).getEntity() != null) {
        final InputStream content =
            ((HttpEntityEnclosingRequestBase) request).getEntity().getContent();
        final StringWriter writer = new StringWriter();
        IOUtils.copy(content, writer, "UTF-8");
        final String stringedContent = writer.toString();
        log.trace("Request content:\n" + stringedContent);
      }

      // Try-with-resources releases the response even when the status check throws.
      try (final CloseableHttpResponse response = this.httpClient.execute(request)) {
        // The body is read before the status check so that failure messages can include it.
        final String body = EntityUtils.toString(response.getEntity());
        final int statusCode = response.getStatusLine().getStatusCode();
        // Any code outside 200 to 299 becomes a failed Try that carries the code.
        if (statusCode < 200 || statusCode > 299) {
          throw new HTTPErrorStatusCodeException(statusCode,
              "The request returned an unexpected status code: "
                  + statusCode + "\n"
                  + "Body was:\n" + body
          );
        }
        return Pair.of(response.getAllHeaders(), body);
      }
    });
  }
}
