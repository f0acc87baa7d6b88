/*
 * Holds one account's mail usage and mail quota limit, keyed by its id and name.
 */
package com.jalretia.carbonio.storages.app.quota;

import com.jalretia.carbonio.storages.app.quota.getquota.AccountId;

public record AccountMailQuota(AccountId id, String name, long used, long limit) { }
