/*
 * Stores blob content as files directly under the root directory of a ZxVFS and records metadata
 * for each stored blob. store writes the stream to a file named from the BlobId, reads back its
 * size, then upserts metadata; a false upsert result fails the Try with MetadataException after
 * the file is already written. exists is true only when both a metadata row and the file are
 * present. File-system errors are logged and rethrown as StorageException, which the public
 * methods turn into failed Trys.
 */
package com.jalretia.carbonio.storages.app.blob;

import com.jalretia.lib.vfs.Directory;
import com.jalretia.lib.vfs.File;
import com.jalretia.lib.vfs.OutputStreamFileWriterWrapper;
import com.jalretia.lib.vfs.RelativePath;
import com.jalretia.lib.vfs.VfsError;
import com.jalretia.lib.vfs.ZxVFS;

import io.vavr.control.Try;

import java.io.InputStream;
import java.nio.file.Path;

import org.apache.commons.io.IOUtils;
import org.jboss.logging.Logger;

public class VfsBlobStorage implements BlobStorage {
	private static final Logger log = Logger.getLogger("BLOB");

	private final Directory root;
	private final BlobsMetadataRepository metadataRepository;

	public VfsBlobStorage(BlobsMetadataRepository metadataRepository,
			ZxVFS fs) {
		this.metadataRepository = metadataRepository;
		this.root = fs.getRoot();
	}

	private boolean storedBlobExists(BlobId blobId) throws StorageException {
		try {
			return this.root.resolveFile(getBlobPath(blobId)).exists().syncAndGet();
		} catch (VfsError e) {
			log.error("Failed to check if blob exists: " + blobId, e);
			throw new StorageException(e);
		}
	}

	/**
	 * The returned size is read back from the file after the copy rather than taken from
	 * contentLength.
	 */
	private WriteInfo store(BlobId id, InputStream input, long contentLength)
			throws StorageException {
		try {
			final String fileName = blobFileName(id);
			File file = this.root.resolveFile(fileName).create().syncAndGet();
			try (OutputStreamFileWriterWrapper fileOutputStream = file.openOutputStreamWrapper()) {
				IOUtils.copy(input, fileOutputStream);
				Long fileSize = file.size().syncAndGet();
				return new WriteInfo(fileSize, BlobMetadata.Compression.NO_COMPRESSION, "digest",
						Path.of(root.getPath().addChild(fileName).toString()));
			}
		} catch (Exception e) {
			log.error("Failed to store blob: " + id, e);
			throw new StorageException(e);
		}
	}

	private RelativePath getBlobPath(BlobId id) {
		return new RelativePath(blobFileName(id));
	}

	/**
	 * Rejects names containing a slash, backslash or NUL so the name stays a single entry under
	 * the root; e.g. an id of a/b throws IllegalArgumentException.
	 */
	private static String blobFileName(BlobId id) {
		final String name = id.fileName();
		if (name.indexOf('/') >= 0 || name.indexOf('\\') >= 0 || name.indexOf('\0') >= 0) {
			throw new IllegalArgumentException("Invalid blob id: " + id);
		}
		return name;
	}

	@Override
	public Try<BlobFile> store(StoreInfo storeInfo) {
		return Try.of( () -> {
			// Try-with-resources closes the caller's upload stream whether storing succeeds or
			// fails.
			try (InputStream input = storeInfo.content()) {
				BlobId id = storeInfo.id();
				final WriteInfo writeInfo = store(id, input, storeInfo.contentLength());
				// Server and volume are fixed values here, the owner comes from the request and
				// the status is always ACTIVE.
				final boolean updated = metadataRepository.updateMetadata(id,
						new BlobMetadata(
								"centralized",
								"1",
								writeInfo.size(),
								writeInfo.compression(),
								writeInfo.digest(),
								storeInfo.owner(),
								BlobMetadata.Status.ACTIVE
						));

				if (!updated) {
					log.error("Failed to update metadata for :" + id);
					throw new MetadataException("Failed to update metadata");
				}
				return new BlobFileImpl(writeInfo);
			}
		});
	}

	@Override
	public Try<Boolean> exists(BlobId blobId) {
		// The && short-circuits, so the file system is consulted only when metadata exists.
		return Try.of( () ->
			metadataRepository.getMetadata(blobId).isPresent() && this.storedBlobExists(blobId)
		);
	}
}
