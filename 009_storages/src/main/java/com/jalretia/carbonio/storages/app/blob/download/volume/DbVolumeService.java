/*
 * Reads and writes volume-to-bucket bindings in a relational database through jOOQ. getVolume
 * looks up the binding row for a server and volume, takes the store type from the bound bucket,
 * then loads that bucket's options and turns each key string into the enum key for that store
 * type. save writes the bucket, replaces its options and upserts the binding in one transaction.
 * Option keys are stored with toString and read back through valueOf on the uppercased string, so
 * the two sides must agree on key names.
 */
package com.jalretia.carbonio.storages.app.blob.download.volume;

import com.jalretia.carbonio.storages.app.blob.download.BucketOptionKey;
import com.jalretia.carbonio.storages.app.blob.download.s3.S3BucketOptionKey;
import com.jalretia.carbonio.storages.app.blob.download.swift.SwiftBucketOptionKey;
import com.jalretia.carbonio.storages.database.powerstore.Tables;
import com.jalretia.carbonio.storages.database.powerstore.tables.records.BucketOptionRecord;
import com.jalretia.carbonio.storages.database.powerstore.tables.records.BucketRecord;
import com.jalretia.carbonio.storages.database.powerstore.tables.records.VolumeBindingRecord;

import io.vavr.control.Try;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.jooq.DSLContext;
import org.jooq.Record2;
import org.jooq.Record6;

/**
 * A database implementation of the {@link VolumeService} that fetches information used to identify bucket
 * from powerstore database.
 */
@Singleton
public class DbVolumeService implements VolumeService {
  private final DSLContext db;

  /**
   * Constructor
   *
   * @param db The {@link DSLContext} used to interact with database, injected by dependency injector.
   */
  @Inject
  public DbVolumeService(DSLContext db) {
    this.db = db;
  }

  /**
   * Uppercasing lets a stored key such as "container_name" resolve to CONTAINER_NAME; a name that
   * matches no constant makes valueOf throw IllegalArgumentException.
   */
  private Function<String, BucketOptionKey> getKeyFactory(StoreType st) {
    return switch (st) {
      case SWIFT -> n -> SwiftBucketOptionKey.valueOf(n.toUpperCase());
      case MINIO, S3 -> n -> S3BucketOptionKey.valueOf(n.toUpperCase());
    };
  }

  /**
   * Both queries run inside one transaction; an absent binding yields a VolumeNotFoundException
   * Failure, but exceptions thrown inside the lambda are rethrown by transactionResult rather than
   * returned as a Failure.
   */
  @Override public Try<VolumeInfo<BucketOptionKey>> getVolume(String serverId, String volumeId) {
    return db.transactionResult(txCtx -> {
      final DSLContext tx = txCtx.dsl();

      // fetchOptional throws if more than one binding matches the server and volume pair.
      Optional<Record6<String, String, String, String, String, Boolean>> recOpt = tx
          .select(
              Tables.VOLUME_BINDING.SERVER_ID,
              Tables.VOLUME_BINDING.VOLUME_NAME,
              Tables.VOLUME_BINDING.VOLUME_ID,
              Tables.VOLUME_BINDING.BUCKET_ID,
              Tables.VOLUME_BINDING.bucket().STORETYPE,
              Tables.VOLUME_BINDING.CENTRALIZED
          ).from(Tables.VOLUME_BINDING)
          .where(
              Tables.VOLUME_BINDING.SERVER_ID.eq(serverId)
                  .and(Tables.VOLUME_BINDING.VOLUME_ID.eq(volumeId))
          ).fetchOptional();
      return recOpt
          .map(rec -> {
            // value5 is the bucket's STORETYPE column from the selection above; an unknown type
            // name throws here.
            StoreType storeType = StoreType.valueOf(rec.value5().toUpperCase());
            Function<String, BucketOptionKey> kf = getKeyFactory(storeType);
            // toMap throws IllegalStateException if two stored keys map to the same enum constant,
            // e.g. "url" and "URL" on a Swift bucket.
            Map<BucketOptionKey, String> opts = tx
                .select(
                    Tables.BUCKET_OPTION.CONFIGURATION_KEY,
                    Tables.BUCKET_OPTION.CONFIGURATION_VALUE
                )
                .from(Tables.BUCKET_OPTION)
                .where(Tables.BUCKET_OPTION.BUCKET_ID.eq(rec.get(Tables.VOLUME_BINDING.BUCKET_ID)))
                .fetchStream()
                .collect(Collectors.toMap(kf.compose(Record2::value1), Record2::value2));

            return new VolumeInfo<>(
                serverId,
                rec.get(Tables.VOLUME_BINDING.VOLUME_NAME),
                storeType,
                rec.get(Tables.VOLUME_BINDING.VOLUME_ID),
                rec.get(Tables.VOLUME_BINDING.BUCKET_ID),
                rec.get(Tables.VOLUME_BINDING.CENTRALIZED),
                opts
            );
          })
          .map(Try::success)
          .orElseGet(() -> Try.failure(new VolumeNotFoundException(serverId, volumeId)));
    });
  }

  /**
   * The bucket and its options are written before the binding, and everything commits or rolls
   * back together.
   */
  public void save(VolumeInfo<? extends BucketOptionKey> vi) {
    db.transaction(txCtx -> {
      final DSLContext tx = txCtx.dsl();
      saveBucket(tx, vi.bucketId(), vi.storeType(), vi.data());
      final VolumeBindingRecord rec = toVolumeBindingRecord(vi);
      // Upsert: saving an existing server and volume key overwrites the stored name, bucket and
      // centralized flag.
      tx.insertInto(Tables.VOLUME_BINDING)
          .set(rec)
          .onDuplicateKeyUpdate()
          .set(rec)
          .execute();
    });
  }

  private <K extends BucketOptionKey> void saveBucket(
      DSLContext dsl,
      String bucketId,
      StoreType storeType,
      Map<K, String> data) {
    final BucketRecord bucketRecord = createBucketRecord(bucketId, storeType);
    // Deleting first means options missing from the new data do not survive from an earlier save.
    dsl.deleteFrom(Tables.BUCKET_OPTION)
        .where(Tables.BUCKET_OPTION.BUCKET_ID.eq(bucketId))
        .execute();
    dsl.insertInto(Tables.BUCKET)
        .set(bucketRecord)
        .onDuplicateKeyUpdate()
        .set(bucketRecord)
        .execute();

    dsl.batchInsert(
        data.entrySet().stream()
            .map(entry ->
                new BucketOptionRecord(
                    bucketId,
                    entry.getKey().toString(),
                    entry.getValue()
                )
            ).toList()
        ).execute();
  }

  private BucketRecord createBucketRecord(String id, StoreType storeType) {
    BucketRecord rec = new BucketRecord();
    rec.setId(id);
    rec.setStoretype(storeType.toString());
    return rec;
  }

  private VolumeBindingRecord toVolumeBindingRecord(VolumeInfo<? extends BucketOptionKey> vi) {
    final VolumeBindingRecord rec = new VolumeBindingRecord();
    rec.setServerId(vi.serverId());
    rec.setVolumeName(vi.volumeName());
    rec.setVolumeId(vi.volumeId());
    rec.setBucketId(vi.bucketId());
    rec.setCentralized(vi.centralized());
    return rec;
  }
}
