/*
 * Stores blob metadata in one of two jOOQ tables chosen by blob type. FILES rows carry node id and
 * version and are read back by both, while other types are written to the chats table, whose
 * record takes no version. Writes are upserts inside a transaction that fill all three timestamp
 * fields with the same instant; reads rebuild a BlobMetadata, turning the deleted flag back into a
 * status.
 */
package com.jalretia.carbonio.storages.app.blob;

import com.jalretia.carbonio.storages.app.quota.getquota.AccountId;
import com.jalretia.carbonio.storages.database.powerstore.Tables;
import com.jalretia.carbonio.storages.database.powerstore.tables.records.MetadataChatsRecord;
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
	public boolean updateMetadata(BlobId blobId, BlobMetadata metadata) {
		// One timestamp is taken so the three time fields of the record agree.
		LocalDateTime now = LocalDateTime.now();
		if (blobId.type() == BlobType.FILES) {
			MetadataFilesRecord record = new MetadataFilesRecord(
					blobId.id(),
					blobId.version(),
					metadata.volume(),
					metadata.size(),
					metadata.digest(),
					metadata.compression().toShort(),
					now,
					now,
					now,
					metadata.owner().value(),
					metadata.status() == BlobMetadata.Status.DELETED,
					metadata.server()
			);
			// Inserts the row, or on a duplicate key overwrites it with the same values; the
			// result is true only when execute reports exactly one affected row.
			return db.transactionResult(
					configuration -> db.insertInto(Tables.METADATA_FILES).set(record).
							onDuplicateKeyUpdate().set(record).execute() == 1);
		} else {
			// Any type other than FILES lands here, and the blob version is not stored.
			MetadataChatsRecord record = new MetadataChatsRecord(
					blobId.id(),
					metadata.volume(),
					metadata.size(),
					metadata.digest(),
					metadata.compression().toShort(),
					now,
					now,
					now,
					metadata.owner().value(),
					metadata.status() == BlobMetadata.Status.DELETED,
					metadata.server()
			);
			return db.transactionResult(
					configuration -> db.insertInto(Tables.METADATA_CHATS).set(record).
							onDuplicateKeyUpdate().set(record).execute() == 1);
		}
	}

	@Override
	public Optional<BlobMetadata> getMetadata(BlobId blobId) {
		// Only CHATS reads come from the chats table, matched by node id alone; every other type
		// falls through to the files table. A null deleted flag reads as ACTIVE.
		if (blobId.type() == BlobType.CHATS) {
			return db.selectFrom(Tables.METADATA_CHATS).
					where(Tables.METADATA_CHATS.NODE.eq(blobId.id())).fetchOptional().map(
							r -> new BlobMetadata(
									r.getServerId(),
									r.getVolumeId(),
									r.getFileSize(),
									BlobMetadata.Compression.fromShort(r.getCompression()),
									r.getDigest(),
									new AccountId(r.getAccountId()),
									Boolean.TRUE.equals(r.getDeleted()) ?
											BlobMetadata.Status.DELETED :
											BlobMetadata.Status.ACTIVE
							));
		}
		// Files rows are matched on both node id and version, so each version has its own
		// metadata.
		return db.selectFrom(Tables.METADATA_FILES).
				where(Tables.METADATA_FILES.NODE.eq(blobId.id()).
						and(Tables.METADATA_FILES.VERSION.eq(blobId.version()))).fetchOptional().map(
						r -> new BlobMetadata(
								r.getServerId(),
								r.getVolumeId(),
								r.getFileSize(),
								BlobMetadata.Compression.fromShort(r.getCompression()),
								r.getDigest(),
								new AccountId(r.getAccountId()),
								Boolean.TRUE.equals(r.getDeleted()) ?
										BlobMetadata.Status.DELETED :
										BlobMetadata.Status.ACTIVE
						));
	}
}
