/*
 * Registers push tokens keyed by user, device and app: an existing record gets its value and
 * timestamp refreshed, otherwise a new record is inserted. Also lists a user's tokens and deletes
 * one by id.
 */
package com.jalretia.carbonio.notification.push.service;

import com.google.inject.Inject;
import com.jalretia.carbonio.notification.push.data.entity.Token;
import com.jalretia.carbonio.notification.push.model.TokenDataDto;
import com.jalretia.carbonio.notification.push.repository.TokenRepository;

import java.time.Clock;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.UUID;

public class TokenService {

  private final TokenRepository tokenRepository;
  /**
   * Supplies every lastUpdate timestamp written here.
   */
  private final Clock clock;

  @Inject
  public TokenService(TokenRepository tokenRepository, Clock clock) {
    this.tokenRepository = tokenRepository;
    this.clock = clock;
  }

  public Token register(TokenDataDto tokenDataDto) {
    return tokenRepository
        .get(
            tokenDataDto.getUserId(),
            tokenDataDto.getDeviceId(),
            tokenDataDto.getApp().toString())
        .map(
            token ->
                tokenRepository.update(
                    token.value(tokenDataDto.getToken()).lastUpdate(OffsetDateTime.now(clock))))
        .orElseGet(
            () ->
                tokenRepository.insert(
                    Token.create()
                        .id(UUID.randomUUID())
                        .userId(tokenDataDto.getUserId())
                        .deviceId(tokenDataDto.getDeviceId())
                        .app(tokenDataDto.getApp().toString())
                        .deviceType(tokenDataDto.getDeviceType().toString())
                        .value(tokenDataDto.getToken())
                        .lastUpdate(OffsetDateTime.now(clock))));
  }

  public List<Token> getTokenList(UUID userId) {
    return tokenRepository.get(userId);
  }

  public void delete(UUID tokenId) {
    tokenRepository.delete(tokenId);
  }
}
