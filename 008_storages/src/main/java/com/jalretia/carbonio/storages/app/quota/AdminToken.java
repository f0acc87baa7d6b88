/*
 * Holds an admin authentication token value, the Token variant kept apart from user tokens.
 */
package com.jalretia.carbonio.storages.app.quota;

public record AdminToken(String value) implements Token { }
