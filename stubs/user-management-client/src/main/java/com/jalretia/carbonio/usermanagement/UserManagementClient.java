// Stand-in for the user-management client SDK (see README, "Stand-ins").
package com.jalretia.carbonio.usermanagement;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jalretia.carbonio.usermanagement.entities.UserId;
import io.vavr.control.Try;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Tells whose a user token is, asking the sign-in service at its URL (here the mailbox stand-in's
 * account info request).
 */
public class UserManagementClient {

  private static final HttpClient HTTP = HttpClient.newHttpClient();
  private static final ObjectMapper MAPPER = new ObjectMapper();

  private final String url;

  private UserManagementClient(String url) {
    this.url = url;
  }

  public static UserManagementClient atURL(String url) {
    return new UserManagementClient(url);
  }

  public static UserManagementClient atURL(String protocol, String host, int port) {
    return new UserManagementClient(protocol + "://" + host + ":" + port);
  }

  /**
   * The user of the token; a failure when the token is unknown or the service can't be reached.
   */
  public Try<UserId> validateUserToken(String token) {
    return Try.of(() -> {
      HttpResponse<String> response = HTTP.send(
          HttpRequest.newBuilder(URI.create(url + "/service/soap/GetInfoRequest"))
              .header("Authorization", token)
              .POST(HttpRequest.BodyPublishers.ofString("{}"))
              .build(),
          HttpResponse.BodyHandlers.ofString());
      if (response.statusCode() != 200) {
        throw new IOException("token refused: " + response.statusCode());
      }
      return new UserId(MAPPER.readTree(response.body()).path("id").asText());
    });
  }
}
