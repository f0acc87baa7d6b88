package com.jalretia.carbonio.storages.app.blob.download.volume;

import com.jalretia.carbonio.storages.app.blob.download.BucketOptionKey;

import java.util.Map;

/**
 * Contains all the information about a volume and the bucket bound to it.
 *
 * @param serverId Carbonio's server identifier
 * @param volumeName The name of the volume
 * @param storeType The {@link StoreType type} of the volume, e.g. {@code Swift}, {@code Minio}
 * @param volumeId The ID of the bind volume
 * @param bucketId The ID of the bucket the volume is mapped to
 * @param centralized {@code true} if blob paths on this volume are built in their centralized form
 * @param data Additional data that might be needed by downloaders. This data is specific of storeType
 *             (Swift/Minio) and the key is defined in two different classes of which the instances are currently:
 *             {@link com.jalretia.carbonio.storages.app.blob.download.swift.SwiftBucketOptionKey},
 *             {@link com.jalretia.carbonio.storages.app.blob.download.s3.S3BucketOptionKey}
 * @param <K> Should be either
 * {@link com.jalretia.carbonio.storages.app.blob.download.swift.SwiftBucketOptionKey} or
 * {@link com.jalretia.carbonio.storages.app.blob.download.s3.S3BucketOptionKey}
 */
public record VolumeInfo<K extends BucketOptionKey>(
    String serverId,
    String volumeName,
    StoreType storeType,
    String volumeId,
    String bucketId,
    boolean centralized,
    Map<K, String> data
) {}
