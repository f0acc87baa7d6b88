/*
 * Carries an account's id, its name, an optional CosId and a flag for global admin status.
 */
package com.jalretia.carbonio.storages.app.quota;

import com.jalretia.carbonio.storages.app.quota.getquota.AccountId;
import com.jalretia.carbonio.storages.app.quota.getquota.CosId;

import java.util.Optional;

public record AccountInfo(AccountId accountId, String name, Optional<CosId> cosId, boolean isGlobalAdmin) { }
