/*
 * Runs one create-then-validate round against a token service reached through a sidecar on
 * localhost port 20008 over plain HTTP, reading the two auth tokens from system properties with
 * fallback defaults, then printing the token, three validity checks and the decoded claims as
 * JSON.
 */
package com.jalretia.jwt;

import com.jalretia.jwt.apptoken.AppTokenClient;

public class AppTokenClientExampleUsage {

  // $ java -DZM_AUTH_TOKEN=... -DZX_AUTH_TOKEN=... AppTokenClientExampleUsage

  public static void main(String[] args) {
    final AppTokenClient appTokenClient = new AppTokenClient.Builder()
        .trustAllCertificates(false)
        .withAuthVersion(3)
        .withSidecar("localhost", 20008)
        .build();

    // ZM
    final String token = System.getProperty("ZM_AUTH_TOKEN", "<ZM_AUTH_TOKEN>");

    // ZX
    final String zxAuthToken = System.getProperty("ZX_AUTH_TOKEN", "<ZX_AUTH_TOKEN>");

    final String jsonBody = "{\"scope\":\"test\"}";

    JwtWrapper jwt = appTokenClient.createToken(token, zxAuthToken, jsonBody);
    System.out.println(jwt.toString());
    // Each isValid call posts a fresh validate request; with a single sidecar address all three go
    // to the same endpoint.
    System.out.println("Is token still valid? " + appTokenClient.isValid(jwt));
    System.out.println("Is token still valid? " + appTokenClient.isValid(jwt));
    System.out.println("Is token still valid? " + appTokenClient.isValid(jwt));
    JwtToken jwtToken = jwt.decode();
    System.out.println(jwtToken.toJson());
  }


}
