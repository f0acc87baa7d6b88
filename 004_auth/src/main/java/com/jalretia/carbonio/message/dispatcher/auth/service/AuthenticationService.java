/*
 * Contract for checking an authentication token, giving back an optional string result.
 */
package com.jalretia.carbonio.message.dispatcher.auth.service;

import java.util.Optional;

public interface AuthenticationService {

  Optional<String> validateToken(String authToken);
}
