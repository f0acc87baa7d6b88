/*
 * Builds the BlobStorage bean by combining the injected metadata repository and file system into a
 * VfsBlobStorage; each call of getBlobStorage returns a new instance.
 */
package com.jalretia.carbonio.storages.app.blob;

import com.jalretia.lib.vfs.ZxVFS;

import jakarta.enterprise.inject.Produces;
import jakarta.inject.Inject;

public class BlobStorageProvider {
	private final BlobsMetadataRepository metadataRepository;
	private final ZxVFS fs;

	@Inject
	public BlobStorageProvider(BlobsMetadataRepository metadataRepository, ZxVFS fs) {
		this.metadataRepository = metadataRepository;
		this.fs = fs;
	}

	@Produces
	public BlobStorage getBlobStorage() {
		return new VfsBlobStorage(metadataRepository, fs);
	}
}
