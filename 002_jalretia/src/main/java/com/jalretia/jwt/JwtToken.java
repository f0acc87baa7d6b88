/*
 * Read-only view of a decoded JWT's standard claims, its full claim map and its JSON form.
 */
package com.jalretia.jwt;

import java.util.List;
import java.util.Map;

public interface JwtToken {
  String getIssuer();

  String getSubject();

  List<String> getAudience();

  long getIssuedAt();

  String getId();

  Map<String, Object> getClaimsMap();

  String toJson();
}
