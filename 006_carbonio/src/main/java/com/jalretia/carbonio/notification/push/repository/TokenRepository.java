/*
 * Declares the token storage operations: list by user, look up one token by user, device and app,
 * insert, update, and delete by id.
 */
package com.jalretia.carbonio.notification.push.repository;

import com.jalretia.carbonio.notification.push.data.entity.Token;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

public interface TokenRepository {

  List<Token> get(UUID userId);

  Optional<Token> get(UUID userId, String deviceId, String app);

  Token insert(Token token);

  Token update(Token token);

  void delete(UUID tokenId);
}
