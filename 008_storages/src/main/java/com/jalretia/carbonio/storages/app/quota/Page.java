/*
 * Pagination window given as a starting offset and a limit on item count.
 */
package com.jalretia.carbonio.storages.app.quota;

public record Page(int offset, int limit) {}
