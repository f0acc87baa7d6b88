/*
 * Shared HTTP names and values for the token requests, with helpers that format a bearer
 * authorization value and a cookie header.
 */
package com.jalretia.jwt.apptoken;

import java.util.Arrays;
import java.util.stream.Collectors;

import okhttp3.MediaType;

import org.apache.commons.lang3.tuple.Pair;

class HttpConstants {

  static final String HTTP_POST = "POST";

  static final String HTTP_HEADER_AUTHORIZATION = "Authorization";

  static final String SET_COOKIE_HEADER = "set-cookie";

  static final String COOKIE_HEADER = "Cookie";

  static final MediaType APPLICATION_JSON_MEDIA_TYPE = MediaType.get("application/json");

  static final int UNAUTHORIZED_CODE = 401;

  static String buildAuthorizationHeaderValue(final String jwtValue) {
    return "Bearer " + jwtValue;
  }

  /**
   * Pairs are joined as name=value with a bare semicolon, for example (A,1),(B,2) gives "A=1;B=2";
   * no pairs give an empty string.
   */
  static String buildCookieHeaderValue(final Pair<String, String>... cookies) {
    return Arrays.stream(cookies)
        .map(pair -> pair.getLeft() + "=" + pair.getRight())
        .collect(Collectors.joining(";"));
  }
}
