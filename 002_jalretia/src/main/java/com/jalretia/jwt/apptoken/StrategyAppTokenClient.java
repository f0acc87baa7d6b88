/*
 * Sends token requests over OkHttp to the server the strategy picks for each call. createToken
 * posts the JSON scope with the two user tokens as cookies to the emit endpoint and takes the JWT
 * from the auth_token response cookie. isValid posts an empty body with a bearer header to the
 * validate endpoint. Both map a 401 to a negative result and other non-success codes to
 * exceptions.
 */
package com.jalretia.jwt.apptoken;

import com.jalretia.jwt.JwtWrapper;
import com.jalretia.jwt.apptoken.exception.AppTokenException;
import com.jalretia.jwt.apptoken.exception.AppTokenHttpException;

import java.net.HttpCookie;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.tuple.Pair;

class StrategyAppTokenClient implements AppTokenClient {
  private final Strategy strategy;
  private final OkHttpClient client;
  private final int authVersion;
  private final boolean useSSL;
  private final JsonValidator jsonValidator;

  StrategyAppTokenClient(Strategy strategy, OkHttpClient client, int authVersion, boolean useSSL) {
    this.strategy = strategy;
    this.client = client;
    this.authVersion = authVersion;
    this.useSSL = useSSL;
    this.jsonValidator = new JsonValidator();
  }

  @Override
  public JwtWrapper createToken(String zmToken, String zxToken, String jsonBody) {
    // Inputs are checked before a server is chosen, so bad input throws directly, unwrapped, and
    // does not advance the strategy.
    if (jsonBody == null) {
      throw new NullPointerException("Invalid null json body");
    }
    if (!jsonValidator.validate(jsonBody)) {
      throw new UnsupportedOperationException("Invalid json body " + jsonBody);
    }
    if (zmToken == null || zmToken.isEmpty() || zxToken == null || zxToken.isEmpty()) {
      throw new UnsupportedOperationException("Cookies of the user must be specified");
    }
    Request request = buildEmitRequest(strategy.getNextServer(), zmToken, zxToken, jsonBody);
    // try-with-resources closes the response on every path; any exception inside, including the
    // AppTokenHttpException below, reaches the catch and goes through AppTokenException.wrap.
    try (Response response = client.newCall(request).execute()) {
      if (response.isSuccessful()) {
        String cookies = response.header(HttpConstants.SET_COOKIE_HEADER);
        // A success without a set-cookie header, or without an auth_token cookie in it, yields
        // null, just as a 401 does.
        if (cookies == null) {
          return null;
        } else {
          // HttpCookie.parse splits the header into cookies, and the first one named auth_token
          // supplies the JWT string.
          return HttpCookie.parse(cookies).stream()
              .filter(c -> c.getName().equals(AuthConstants.AUTH_TOKEN_COOKIE))
              .findFirst()
              .map(jwt -> new JwtWrapper(jwt.getValue()))
              .orElse(null);
        }
      } else if (response.code() == HttpConstants.UNAUTHORIZED_CODE) {
        return null;
      } else {
        throw new AppTokenHttpException(response.code());
      }
    } catch (Exception ex) {
      throw AppTokenException.wrap(ex);
    }
  }

  @Override
  public boolean isValid(JwtWrapper jwt) {
    if (jwt == null) {
      throw new NullPointerException("JWT cannot be null");
    }
    // Each call takes the next server, so under round robin consecutive validations go to
    // different servers.
    Request request = buildValidateRequest(strategy.getNextServer(), jwt);
    try (Response response = client.newCall(request).execute()) {
      if (response.isSuccessful()) {
        return true;
      } else if (response.code() == HttpConstants.UNAUTHORIZED_CODE) {
        return false;
      } else {
        throw new AppTokenHttpException(response.code());
      }
    } catch (Exception ex) {
      throw AppTokenException.wrap(ex);
    }
  }

  private Request buildEmitRequest(String server, String zmToken, String zxToken, String jsonBody) {
    final URL url = AuthConstants.buildEmitURL(authVersion, server, useSSL);
    final RequestBody body = RequestBody.create(jsonBody, HttpConstants.APPLICATION_JSON_MEDIA_TYPE);
    // The cookie value takes the form ZM_AUTH_TOKEN=zmToken;ZX_AUTH_TOKEN=zxToken.
    String value = HttpConstants.buildCookieHeaderValue(
        Pair.of(AuthConstants.ZM_AUTH_TOKEN, zmToken),
        Pair.of(AuthConstants.ZX_AUTH_TOKEN, zxToken)
    );
    return new Request.Builder().url(url).method(HttpConstants.HTTP_POST, body).addHeader(HttpConstants.COOKIE_HEADER, value).build();
  }

  private Request buildValidateRequest(String server, JwtWrapper jwt) {
    // OkHttp rejects a POST without a body, so an empty byte array is sent as the body.
    return new Request.Builder()
        .url(AuthConstants.buildValidateURL(authVersion, server, useSSL))
        .method(HttpConstants.HTTP_POST, RequestBody.create(new byte[0]))
        .addHeader(HttpConstants.HTTP_HEADER_AUTHORIZATION, HttpConstants.buildAuthorizationHeaderValue(jwt.token()))
        .build();
  }
}
