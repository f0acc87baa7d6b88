/*
 * Carries what is needed to store one blob: its id, content stream, declared length and owner.
 */
package com.jalretia.carbonio.storages.app.blob;

import com.jalretia.carbonio.storages.app.quota.getquota.AccountId;

import java.io.InputStream;

public record StoreInfo(
		BlobId id,
		InputStream content,
		long contentLength,
		AccountId owner
) {
}
