package com.jalretia.carbonio.storages.app.blob.download.swift;

import com.jalretia.carbonio.storages.app.blob.BlobId;
import com.jalretia.carbonio.storages.app.blob.download.BucketOptionKey;
import com.jalretia.carbonio.storages.app.blob.download.FileDownloader;
import com.jalretia.carbonio.storages.app.blob.download.MissingConfigurationParameterException;
import com.jalretia.carbonio.storages.app.blob.download.volume.VolumeInfo;

import io.vavr.control.Try;

import java.io.InputStream;
import java.util.Map;
import java.util.Optional;

import org.javaswift.joss.client.factory.AccountConfig;
import org.javaswift.joss.client.factory.AccountFactory;
import org.javaswift.joss.client.factory.AuthenticationMethod;
import org.javaswift.joss.client.factory.AuthenticationMethodScope;
import org.javaswift.joss.model.Account;
import org.javaswift.joss.model.StoredObject;

/** A {@link FileDownloader} implementation that performs the download from an OpenStack Swift bucket*/
public class SwiftFileDownloader implements FileDownloader {

  private final Account client;
  private final String container;
  private final boolean centralized;

  /**
   * Creates a new SwiftFileDownloader
   * @param client the client needed to perform the download
   * @param container the id of the container from which the file must be downloaded
   * @param centralized true if the blob path must be built in its centralized form
   */
  public SwiftFileDownloader(Account client, String container, boolean centralized) {
    this.client = client;
    this.container = container;
    this.centralized = centralized;
  }

  @Override
  public Try<InputStream> get(BlobId blobId) {
    // Try.of catches a failing container or object lookup, and Try.map also turns an exception
    // from the download into a Failure. The object name depends on the centralized flag.
    return Try.of(() -> client.getContainer(container).getObject(blobId.getPath(centralized).toString()))
        .map(StoredObject::downloadObjectAsInputStream);
  }

  /**
   * Given {@link VolumeInfo} generates a {@link FileDownloader} that might throw {@link MissingConfigurationParameterException}
   * returned as a {@link Try}.
   *
   * @param vi the volume configuration
   * @return {@link FileDownloader}
   */
  public static Try<FileDownloader> of (VolumeInfo<BucketOptionKey> vi) {
    // A missing container name and a key mapped to null are treated the same, and both give a
    // MissingConfigurationParameterException failure.
    final Optional<String> bucketName = Optional
        .ofNullable(vi.data().get(SwiftBucketOptionKey.CONTAINER_NAME));

    // An exception while building the client, such as an unknown authentication method or a
    // non-numeric proxy port, is returned as a Failure.
    return bucketName
        .map(container -> Try.of(() -> create(vi, container)))
        .orElseGet(() -> Try.failure(new MissingConfigurationParameterException(
            SwiftBucketOptionKey.CONTAINER_NAME)));
  }

  private static FileDownloader create(VolumeInfo<BucketOptionKey> vi, String container) {
    return new SwiftFileDownloader(createSwiftClient(vi), container, vi.centralized());
  }

  private static Account createSwiftClient(VolumeInfo<BucketOptionKey> vi) {
    final AccountConfig config = new AccountConfig();
    final Map<BucketOptionKey, String> data = vi.data();

    Optional.ofNullable(data.get(SwiftBucketOptionKey.URL))
        .map("%s/auth/v1.0"::formatted)
        .ifPresent(config::setAuthUrl);

    Optional.ofNullable(data.get(SwiftBucketOptionKey.REGION))
        .ifPresent(config::setPreferredRegion);

    Optional.ofNullable(data.get(SwiftBucketOptionKey.TENANT_ID))
        .ifPresent(config::setTenantId);

    Optional.ofNullable(data.get(SwiftBucketOptionKey.TENANT_NAME))
        .ifPresent(config::setTenantName);

    Optional.ofNullable(data.get(SwiftBucketOptionKey.PUBLIC_HOST))
        .ifPresent(config::setPublicHost);

    Optional.ofNullable(data.get(SwiftBucketOptionKey.PRIVATE_HOST))
        .ifPresent(config::setPrivateHost);

    // The stored name must match an AuthenticationMethod constant exactly, because it is not
    // upper-cased as the scope is. An unknown name throws IllegalArgumentException, and an absent
    // one means BASIC.
    final AuthenticationMethod authMethod = Optional.ofNullable(data.get(SwiftBucketOptionKey.AUTHENTICATION_METHOD))
        .map(AuthenticationMethod::valueOf)
        .orElse(AuthenticationMethod.BASIC);

    // With BASIC, the credentials and the method are set only when both user name and password are
    // present. If either is missing, none of the three is set.
    if(authMethod.equals(AuthenticationMethod.BASIC)) {
      Optional.ofNullable(data.get(SwiftBucketOptionKey.USER_NAME)).ifPresent(username -> {
        Optional.ofNullable(data.get(SwiftBucketOptionKey.PASSWORD)).ifPresent(password -> {
          config.setUsername(username);
          config.setPassword(password);
          config.setAuthenticationMethod(authMethod);
        });
      });
    } else {
      config.setAuthenticationMethod(authMethod);
      // The scope is upper-cased before lookup, so "project" and "PROJECT" both resolve. An
      // unknown name throws.
      Optional.ofNullable(data.get(SwiftBucketOptionKey.AUTHENTICATION_METHOD_SCOPE))
          .map(String::toUpperCase)
          .map(AuthenticationMethodScope::valueOf)
          .ifPresent(config::setAuthenticationMethodScope);
    }

    Optional.ofNullable(data.get(SwiftBucketOptionKey.DOMAIN))
        .ifPresent(config::setDomain);

    // Proxy port and credentials are read only when a proxy host is configured, and ignored
    // otherwise.
    Optional.ofNullable(data.get(SwiftBucketOptionKey.PROXY_HOST)).ifPresent(host -> {
      config.setUseProxy(true);
      config.setProxyHost(host);

      Optional.ofNullable(data.get(SwiftBucketOptionKey.PROXY_PORT))
          .map(Integer::valueOf)
          .ifPresent(config::setProxyPort);

      Optional.ofNullable(data.get(SwiftBucketOptionKey.PROXY_USER_NAME))
          .ifPresent(config::setProxyUsername);

      Optional.ofNullable(data.get(SwiftBucketOptionKey.PROXY_PASSWORD))
          .ifPresent(config::setProxyPassword);

    });

    return new AccountFactory(config).createAccount();
  }
}
