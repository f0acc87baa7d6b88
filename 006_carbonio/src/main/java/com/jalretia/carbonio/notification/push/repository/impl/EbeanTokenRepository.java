/*
 * Implements the token repository on an injected Ebean Database, building queries on the Token
 * entity and passing writes straight to the database.
 */
package com.jalretia.carbonio.notification.push.repository.impl;

import com.google.inject.Inject;
import com.jalretia.carbonio.notification.push.data.entity.Token;
import com.jalretia.carbonio.notification.push.repository.TokenRepository;

import io.ebean.Database;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

public class EbeanTokenRepository implements TokenRepository {

  private final Database db;

  @Inject
  public EbeanTokenRepository(Database db) {
    this.db = db;
  }

  @Override
  public List<Token> get(UUID userId) {
   return db.find(Token.class)
        .where().eq("user_id", userId)
        .findList();
  }

  @Override
  public Optional<Token> get(UUID userId, String deviceId, String app) {
    // All three conditions must match, and the result is an empty Optional when no row matches.
    return db.find(Token.class).where().eq("user_id", userId).and().eq("device_id", deviceId).and().eq("app", app)
        .findOneOrEmpty();
  }

  @Override
  public Token insert(Token token) {
    // Returns the same instance that was passed in, now inserted.
    db.insert(token);
    return token;
  }

  @Override
  public Token update(Token token){
    db.update(token);
    return token;
  }

  @Override
  public void delete(UUID tokenId) {
    // Deletes by primary key without loading the entity first.
    db.delete(Token.class, tokenId);
  }
}
