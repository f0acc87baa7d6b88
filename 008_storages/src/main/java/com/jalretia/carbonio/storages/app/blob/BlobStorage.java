package com.jalretia.carbonio.storages.app.blob;

import io.vavr.control.Try;

/**
 * Stores blobs and checks whether a blob already exists.
 */
public interface BlobStorage {
    Try<BlobFile> store(StoreInfo storeInfo);
    Try<Boolean> exists(BlobId blobId);
}
