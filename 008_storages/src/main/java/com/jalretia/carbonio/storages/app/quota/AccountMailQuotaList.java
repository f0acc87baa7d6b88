/*
 * Holds one page of account mail quotas, plus a more-pages flag and an overall total.
 */
package com.jalretia.carbonio.storages.app.quota;

import java.util.List;

public record AccountMailQuotaList(List<AccountMailQuota> items, boolean hasMore, long total) { }
