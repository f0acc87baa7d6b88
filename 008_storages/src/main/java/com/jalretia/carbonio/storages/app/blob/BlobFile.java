package com.jalretia.carbonio.storages.app.blob;

/**
 * A stored blob file, described by the information of its write.
 */
public interface BlobFile {
	WriteInfo writeInfo();
}
