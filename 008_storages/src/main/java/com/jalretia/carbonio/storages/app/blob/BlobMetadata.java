/*
 * Describes where and how a blob is stored, who owns it and whether it is deleted.
 */
package com.jalretia.carbonio.storages.app.blob;

import com.jalretia.carbonio.storages.app.quota.getquota.AccountId;

public record BlobMetadata(
		String server,
		String volume,
		long size,
		Compression compression,
		String digest,
		AccountId owner,
		Status status
) {

	public enum Compression {
		NO_COMPRESSION((short) 0), GZIP((short) 1);

		private final short mValue;

		Compression(short value) {
			mValue = value;
		}

		public short toShort() {
			return mValue;
		}

		/**
		 * Inverse of toShort for the stored codes 0 and 1; any other value throws
		 * UnsupportedOperationException, so an unknown column value fails the read.
		 */
		public static Compression fromShort(short value) {
			return switch (value) {
				case 0 -> NO_COMPRESSION;
				case 1 -> GZIP;
				default -> throw new UnsupportedOperationException();
			};
		}
	}

	public enum Status {
		ACTIVE,
		DELETED
	}
}
