/*
 * Downloads blobs from an S3-compatible bucket into temporary files and hands them out as streams.
 * The static of method validates the volume settings, builds an async S3 client with retry, Netty
 * HTTP and credential settings, and wraps it in a transfer manager. get then resolves the blob's
 * object key, downloads the object into a fresh temp file and opens that file. Each downloader is
 * bound to one bucket, an optional destination path and the centralized flag that decides whether
 * keys include the server id.
 */
package com.jalretia.carbonio.storages.app.blob.download.s3;

import com.jalretia.carbonio.storages.app.blob.BlobId;
import com.jalretia.carbonio.storages.app.blob.download.BucketOptionKey;
import com.jalretia.carbonio.storages.app.blob.download.FileDownloader;
import com.jalretia.carbonio.storages.app.blob.download.volume.VolumeInfo;

import io.vavr.control.Try;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Duration;
import java.util.Optional;
import java.util.UUID;

import javax.net.ssl.TrustManagerFactory;

import software.amazon.awssdk.auth.credentials.AnonymousCredentialsProvider;
import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;
import software.amazon.awssdk.core.client.config.ClientOverrideConfiguration;
import software.amazon.awssdk.http.TlsTrustManagersProvider;
import software.amazon.awssdk.http.async.SdkAsyncHttpClient;
import software.amazon.awssdk.http.nio.netty.NettyNioAsyncHttpClient;
import software.amazon.awssdk.services.s3.S3AsyncClient;
import software.amazon.awssdk.services.s3.S3AsyncClientBuilder;
import software.amazon.awssdk.services.s3.S3Configuration;
import software.amazon.awssdk.transfer.s3.S3TransferManager;
import software.amazon.awssdk.transfer.s3.model.DownloadFileRequest;

public class S3FileDownloader implements FileDownloader {

  /**
   * Passed below as the time to wait for a pooled connection.
   */
  private static final Duration KEEP_ALIVE_TIMEOUT = Duration.ofSeconds(5);
  private static final int MAX_CONNECTIONS = 100;

  /**
   * Passed as the retry strategy's maximum number of attempts.
   */
  private static final int MAX_ERROR_RETRY = 10;

  private final S3TransferManager transferManager;
  private final String bucketName;
  private final Optional<String> destinationPath;
  private final boolean centralized;

  public S3FileDownloader(S3AsyncClient s3Client, String bucketName,
      Optional<String> destinationPath,
      boolean centralized) {
    // Every download goes through this transfer manager, which uses the given client.
    this.transferManager = S3TransferManager.builder().s3Client(s3Client).build();
    this.bucketName = bucketName;
    this.destinationPath = destinationPath;
    this.centralized = centralized;
  }

  /**
   * @param volumeInfo The bucket information, not null
   * @return A downloader of file from s3 not null
   */
  public static Try<FileDownloader> of(VolumeInfo<BucketOptionKey> volumeInfo) {
    // Validation errors and setup exceptions, such as a malformed endpoint URL, become a failed
    // Try instead of being thrown.
    return Try.of(
        () -> createS3FileDownloader(ValidatedVolumeInfo.validateVolumeInfo(volumeInfo))
    );
  }

  private static S3FileDownloader createS3FileDownloader(ValidatedVolumeInfo volumeInfo) {
    // An absent DESTINATION_PATH entry leaves the object key as the blob path alone.
    S3AsyncClient s3Client = createS3Client(volumeInfo);
    return new S3FileDownloader(
        s3Client,
        volumeInfo.bucketName(),
        Optional.ofNullable(volumeInfo.data().get(S3BucketOptionKey.DESTINATION_PATH)),
        volumeInfo.centralized()
    );
  }

  private static S3AsyncClient createS3Client(ValidatedVolumeInfo volumeInfo) {
    // Path-style access sends requests as endpoint/bucket/key rather than putting the bucket in
    // the host name.
    S3AsyncClientBuilder builder = S3AsyncClient
        .builder()
        .endpointOverride(volumeInfo.s3Endpoint())
        .overrideConfiguration(createClientOverrideConfiguration())
        .httpClient(
            createNettyNioHttpClient(volumeInfo.s3Endpoint().getScheme().equalsIgnoreCase("https")))
        .serviceConfiguration(
            S3Configuration.builder()
                .pathStyleAccessEnabled(true)
                .build()
        );
    // The region is set only when present; ValidatedVolumeInfo guarantees one for the S3 and MinIO
    // store types.
    volumeInfo.region().ifPresent(builder::region);

    // Static credentials are used only when both the access key and the secret are configured; if
    // either is missing, requests go unsigned through the anonymous provider.
    AwsCredentialsProvider credentials =
        Optional.ofNullable(volumeInfo.data().get(S3BucketOptionKey.ACCESS_KEY))
            .flatMap(accessKey ->
                Optional.ofNullable(volumeInfo.data().get(S3BucketOptionKey.SECRET))
                    .map(secret -> getCredentialsProvider(accessKey, secret))
            ).orElseGet(AnonymousCredentialsProvider::create);
    builder.credentialsProvider(credentials);
    return builder.build();
  }

  private static AwsCredentialsProvider getCredentialsProvider(String user, String password) {
    return StaticCredentialsProvider.create(
        AwsBasicCredentials.create(user, password)
    );
  }

  /**
   * Failed requests are attempted up to ten times in total under the SDK retry strategy.
   */
  private static ClientOverrideConfiguration createClientOverrideConfiguration() {
    return ClientOverrideConfiguration.builder()
        .retryStrategy((r) -> r.maxAttempts(MAX_ERROR_RETRY))
        .build();
  }

  @Override
  public Try<InputStream> get(BlobId blobId) {
    // The temp file is created in the JVM's default temporary directory with a random UUID as its
    // name prefix; if creation fails, the Try fails before any request is sent.
    return Try
        .of(() -> {
          // The stream handed out deletes the file when closed; a failed download deletes it at once
          return File.createTempFile(UUID.randomUUID().toString(), "");
        })
        .flatMap(temp -> {
          // The object key is this path as a string, e.g. /srv1/blobs/ab/ab12-3 for id "ab12",
          // version 3 on server "srv1" when not centralized and with no destination path.
          Path blobIdPath = blobId.getPath(centralized);
          Path path = destinationPath.map(destination -> Paths.get(destination).resolve(blobIdPath))
              .orElse(blobIdPath);

          DownloadFileRequest downloadFileRequest =
              DownloadFileRequest.builder()
                  .getObjectRequest(req -> req
                      .bucket(bucketName)
                      .key(path.toString())
                  )
                  .destination(temp)
                  .build();

          // join blocks until the transfer finishes and rethrows its failure, so the following get
          // returns the already completed result at once.
          return Try
              .of(() -> transferManager.downloadFile(downloadFileRequest))
              .andThenTry(resp -> resp.completionFuture().join())
              .mapTry(download -> download.completionFuture().get())
              .mapTry(completed -> Files.newInputStream(temp.toPath(), StandardOpenOption.DELETE_ON_CLOSE))
              .onFailure(failure -> temp.delete());
        });
  }

  private static SdkAsyncHttpClient createNettyNioHttpClient(boolean https) {

    // Trust managers of the JVM's default trust store, so server certificates are checked
    TlsTrustManagersProvider defaultTrustManagersProvider = () -> {
      // Checked security exceptions are rethrown unchecked, since the provider lambda cannot
      // declare them.
      try {
        TrustManagerFactory factory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        return factory.getTrustManagers();
      } catch (GeneralSecurityException e) {
        throw new IllegalStateException(e);
      }
    };

    final NettyNioAsyncHttpClient.Builder httpClientBuilder =
        NettyNioAsyncHttpClient.builder()
            .connectionTimeout(Duration.ofSeconds(5))
            .maxConcurrency(MAX_CONNECTIONS)
            .connectionAcquisitionTimeout(KEEP_ALIVE_TIMEOUT);

    // Only HTTPS endpoints get the trust managers; plain HTTP endpoints need no TLS setup.
    if (https) {
      httpClientBuilder.tlsTrustManagersProvider(defaultTrustManagersProvider);
    }

    return httpClientBuilder.build();
  }
}
