/*
 * Result of writing a blob: stored size, compression, digest and file path.
 */
package com.jalretia.carbonio.storages.app.blob;

import java.nio.file.Path;

public record WriteInfo(
		long size,
		BlobMetadata.Compression compression,
		String digest,
		Path path
) {
}
