/*
 * Wraps a domain name string as a typed value.
 */
package com.jalretia.carbonio.storages.app.quota;

public record DomainName(String name) { }
