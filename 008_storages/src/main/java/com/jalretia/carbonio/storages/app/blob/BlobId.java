/*
 * Identifies a blob by id, version and type; fileName joins the three with dashes.
 */
package com.jalretia.carbonio.storages.app.blob;

public record BlobId(String id, int version, BlobType type) {
	public String fileName(){
		return type.toString() + "-" + id + "-" + version;
	}
}
