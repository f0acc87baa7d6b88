package com.jalretia.carbonio.storages.app.blob;

/**
 * The kinds of blob, named by the {type} segment of the upload path.
 */
public enum BlobType {
	FILES,
	CHATS;

	/**
	 * Reads a path segment such as "files" or "chats", in any case.
	 */
	public static BlobType fromString(String type) {
		return valueOf(type.toUpperCase());
	}
}
