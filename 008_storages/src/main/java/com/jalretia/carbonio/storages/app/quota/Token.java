/*
 * Common accessor for the raw string of any authentication token.
 */
package com.jalretia.carbonio.storages.app.quota;

public interface Token { String value(); }
