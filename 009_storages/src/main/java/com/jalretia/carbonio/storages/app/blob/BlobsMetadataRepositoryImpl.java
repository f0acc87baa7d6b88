/*
 * Stores and reads per-blob metadata rows through jOOQ, keyed by the blob's id and version. save
 * writes one row as an insert-or-update, and getMetadata rebuilds a BlobMetadata from the matching
 * row, so the owner, size, digest and deleted status written by save are what getMetadata reads
 * back.
 */
package com.jalretia.carbonio.storages.app.blob;

import com.jalretia.carbonio.storages.app.quota.getquota.AccountId;
import com.jalretia.carbonio.storages.database.powerstore.Tables;
import com.jalretia.carbonio.storages.database.powerstore.tables.records.MetadataFilesRecord;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.time.LocalDateTime;
import java.util.Optional;

import org.jooq.DSLContext;

@ApplicationScoped
public class BlobsMetadataRepositoryImpl implements BlobsMetadataRepository {

  private final DSLContext db;

  @Inject
  public BlobsMetadataRepositoryImpl(DSLContext db) {
    this.db = db;
  }

  @Override
  public boolean save(RequestBlobId blobId, BlobMetadata blobMetadata) {
    // One timestamp fills all three time fields, so a freshly saved row has equal values in each.
    LocalDateTime now = LocalDateTime.now();
    MetadataFilesRecord metadata = new MetadataFilesRecord(
        blobId.id(),
        blobId.version(),
        blobMetadata.volumeId(),
        blobMetadata.size(),
        blobMetadata.digest(),
        blobMetadata.compression().toShort(),
        now,
        now,
        now,
        blobMetadata.owner().value(),
        blobMetadata.status() == BlobMetadata.Status.DELETED,
        blobMetadata.serverId()
    );
    // On a duplicate key the same values overwrite the existing row; the result is true only when
    // the statement reports exactly one affected row.
    return db.transactionResult(ctx ->
        db.insertInto(Tables.METADATA_FILES)
            .set(metadata)
            .onDuplicateKeyUpdate()
            .set(metadata)
            .execute() == 1
    );
  }

  @Override
  public Optional<BlobMetadata> getMetadata(RequestBlobId blobId) {
    // No matching row gives an empty Optional; the stored server id is trimmed of surrounding
    // whitespace, and a null or false deleted flag both map to ACTIVE.
    return db.selectFrom(Tables.METADATA_FILES)
        .where(Tables.METADATA_FILES.NODE.eq(blobId.id()))
        .and(Tables.METADATA_FILES.VERSION.eq(blobId.version()))
        .fetchOptional()
        .map(metadata -> new BlobMetadata(
            metadata.getServerId().trim(),
            metadata.getVolumeId(),
            metadata.getFileSize(),
            BlobMetadata.Compression.fromShort(metadata.getCompression()),
            metadata.getDigest(),
            new AccountId(metadata.getAccountId()),
            Boolean.TRUE.equals(metadata.getDeleted()) ? BlobMetadata.Status.DELETED
                : BlobMetadata.Status.ACTIVE
        ));
  }
}
