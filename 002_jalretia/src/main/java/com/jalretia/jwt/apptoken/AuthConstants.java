/*
 * Builds the emit and validate endpoint URLs and holds the cookie names that the token client
 * sends and reads.
 */
package com.jalretia.jwt.apptoken;

import com.jalretia.jwt.apptoken.exception.AppTokenException;

import java.net.MalformedURLException;
import java.net.URL;

public class AuthConstants {

  static final String AUTH_TOKEN_COOKIE = "auth_token";
  static final String ZM_AUTH_TOKEN = "ZM_AUTH_TOKEN";
  static final String ZX_AUTH_TOKEN = "ZX_AUTH_TOKEN";

  private static final String EMIT_URL_TEMPLATE = "%s://%s/zx/auth/v%s/token/emit";
  private static final String VALIDATE_URL_TEMPLATE = "%s://%s/zx/auth/v%s/token/validate";

  private static URL buildURL(boolean useSSL, String template, int version, String server) {
    try {
      // Example: useSSL false, server "localhost:20008" and version 3 give scheme http, host
      // localhost:20008 and path /zx/auth/v3/token/emit; a malformed result is rethrown through
      // AppTokenException.wrap.
      return new URL(String.format(template, useSSL ? "https" : "http", server, version));
    } catch (MalformedURLException ex) {
      throw AppTokenException.wrap(ex);
    }
  }

  static URL buildEmitURL(int version, String server, boolean useSSL) {
    return buildURL(useSSL, EMIT_URL_TEMPLATE, version, server);
  }

  static URL buildValidateURL(int version, String server, boolean useSSL) {
    return buildURL(useSSL, VALIDATE_URL_TEMPLATE, version, server);
  }
}
