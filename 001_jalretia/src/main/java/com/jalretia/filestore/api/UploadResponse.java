package com.jalretia.filestore.api;

/**
 * Returned by uploads and copies: content digest, the name of its algorithm, and size.
 */
public interface UploadResponse {

  /**
   * Returns the digest of the file.
   *
   * @return the digest of the file.
   */
  String getDigest();

  /**
   * Returns the size of the file.
   *
   * @return the size of the file.
   */
  long getSize();

  /**
   * Returns the digest algorithm.
   *
   * @return the digest algorithm.
   */
  String getDigestAlgorithm();
}
