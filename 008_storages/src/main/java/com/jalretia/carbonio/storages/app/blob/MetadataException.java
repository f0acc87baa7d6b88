package com.jalretia.carbonio.storages.app.blob;

/**
 * The blob's metadata could not be saved.
 */
public class MetadataException extends Exception {

	public MetadataException(String message) {
		super(message);
	}
}
