// Stand-in for the files service client SDK (see README, "Stand-ins").
package com.jalretia.carbonio.files;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.vavr.control.Try;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Calls the files service at a base URL, as the user of the cookie it is given.
 */
public class FilesClient {

  private static final ObjectMapper MAPPER = new ObjectMapper()
      .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

  private final String url;
  private final CloseableHttpClient httpClient;

  private FilesClient(String url, CloseableHttpClient httpClient) {
    this.url = url.endsWith("/") ? url : url + "/";
    this.httpClient = httpClient;
  }

  public static FilesClient atURL(String url, CloseableHttpClient httpClient) {
    return new FilesClient(url, httpClient);
  }

  /**
   * Sends a GraphQL request body and gives the answer's text.
   */
  public Try<String> genericGraphQLRequest(String cookie, String body) {
    HttpPost post = new HttpPost(url + "graphql/");
    post.setEntity(new StringEntity(body, ContentType.APPLICATION_JSON));
    return Try.of(() -> send(post, cookie));
  }

  public Try<UploadResponse> uploadFile(String cookie, String parentId, String filename,
      String mimeType, InputStream content, long size) {
    HttpPost post = new HttpPost(url + "upload/");
    post.setHeader("ParentId", parentId);
    return upload(post, cookie, filename, mimeType, content, size);
  }

  public Try<UploadResponse> uploadFileVersion(String cookie, String nodeId, String filename,
      String mimeType, InputStream content, long size, boolean overwrite) {
    HttpPost post = new HttpPost(url + "upload-version/");
    post.setHeader("NodeId", nodeId);
    post.setHeader("OverwriteVersion", String.valueOf(overwrite));
    return upload(post, cookie, filename, mimeType, content, size);
  }

  private Try<UploadResponse> upload(HttpPost post, String cookie, String filename,
      String mimeType, InputStream content, long size) {
    post.setHeader("Filename", Base64.getEncoder().encodeToString(filename.getBytes(StandardCharsets.UTF_8)));
    return Try.of(() -> {
      try (content) {
        post.setEntity(new InputStreamEntity(content, size, ContentType.parse(mimeType)));
        return MAPPER.readValue(send(post, cookie), UploadResponse.class);
      }
    });
  }

  private String send(HttpPost post, String cookie) throws IOException {
    post.setHeader("Cookie", cookie);
    return httpClient.execute(post, response -> {
      String body = EntityUtils.toString(response.getEntity());
      if (response.getStatusLine().getStatusCode() != 200) {
        throw new IOException("files service answered " + response.getStatusLine().getStatusCode() + ": " + body);
      }
      return body;
    });
  }
}
