/*
 * Persists and looks up blob metadata by blob identifier.
 */
package com.jalretia.carbonio.storages.app.blob;

import java.util.Optional;

public interface BlobsMetadataRepository {

	boolean updateMetadata(BlobId blobId, BlobMetadata metadata);
	Optional<BlobMetadata> getMetadata(BlobId blobId);
}
