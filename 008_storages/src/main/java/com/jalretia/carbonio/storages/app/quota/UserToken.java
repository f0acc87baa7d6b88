/*
 * Holds a user authentication token value, the non-admin Token variant.
 */
package com.jalretia.carbonio.storages.app.quota;

public record UserToken(String value) implements Token { }
