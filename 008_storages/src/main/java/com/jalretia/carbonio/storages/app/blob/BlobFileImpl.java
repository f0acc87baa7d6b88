package com.jalretia.carbonio.storages.app.blob;

import java.io.File;

/**
 * Default implementation of the interface {@link BlobFile}
 */
public record BlobFileImpl(WriteInfo writeInfo) implements BlobFile {

	public File getFile() {
		return writeInfo.path().toFile();
	}
}
