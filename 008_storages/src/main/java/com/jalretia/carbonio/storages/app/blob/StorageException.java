package com.jalretia.carbonio.storages.app.blob;

/**
 * The blob could not be read from or written to the file system.
 */
public class StorageException extends Exception {

	public StorageException(Throwable cause) {
		super(cause);
	}
}
