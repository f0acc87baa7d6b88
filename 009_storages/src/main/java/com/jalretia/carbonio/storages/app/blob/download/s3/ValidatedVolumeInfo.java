/*
 * Checks an S3 or MinIO volume's settings and turns them into typed client parameters. A missing
 * bucket name or URL, or a missing region for S3, throws MissingConfigurationParameterException,
 * which S3FileDownloader.of turns into a failed Try.
 */
package com.jalretia.carbonio.storages.app.blob.download.s3;

import com.jalretia.carbonio.storages.app.blob.download.BucketOptionKey;
import com.jalretia.carbonio.storages.app.blob.download.MissingConfigurationParameterException;
import com.jalretia.carbonio.storages.app.blob.download.volume.StoreType;
import com.jalretia.carbonio.storages.app.blob.download.volume.VolumeInfo;

import java.net.URI;
import java.util.Map;
import java.util.Optional;

import software.amazon.awssdk.regions.Region;

record ValidatedVolumeInfo(
    String bucketName,
    URI s3Endpoint,
    Optional<Region> region,
    boolean centralized,
    Map<BucketOptionKey, String> data
) {

  /**
   * Region given to MinIO volumes whose settings name none.
   */
  static final Region MINIO_DUMMY_REGION = Region.of("us-east-1");

  static ValidatedVolumeInfo validateVolumeInfo(VolumeInfo<BucketOptionKey> volumeInfo)
      throws MissingConfigurationParameterException {
    Map<BucketOptionKey, String> data = volumeInfo.data();
    String bucketName = Optional.ofNullable(data.get(S3BucketOptionKey.BUCKET_NAME))
        .orElseThrow(() -> new MissingConfigurationParameterException(S3BucketOptionKey.BUCKET_NAME));
    // A malformed URL throws IllegalArgumentException from URI.create, not the missing-parameter
    // exception.
    URI s3Endpoint = URI.create(Optional.ofNullable(data.get(S3BucketOptionKey.URL))
        .orElseThrow(() -> new MissingConfigurationParameterException(S3BucketOptionKey.URL)));
    Optional<Region> region = Optional.ofNullable(data.get(S3BucketOptionKey.REGION)).map(Region::of);
    StoreType storeType = volumeInfo.storeType();
    // S3 requires a region and MinIO falls back to the default above; any other store type keeps
    // an empty region.
    if (storeType.equals(StoreType.S3) && region.isEmpty()) {
      throw new MissingConfigurationParameterException(S3BucketOptionKey.REGION);
    } else if (storeType.equals(StoreType.MINIO) && region.isEmpty()) {
      region = Optional.of(MINIO_DUMMY_REGION);
    }
    // The raw map is kept so the downloader can read the credentials and destination path from it.
    return new ValidatedVolumeInfo(
        bucketName,
        s3Endpoint,
        region,
        volumeInfo.centralized(),
        data
    );
  }
}
