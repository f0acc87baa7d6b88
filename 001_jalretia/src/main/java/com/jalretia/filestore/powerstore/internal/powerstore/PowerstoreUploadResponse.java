/*
 * Gson mapping of the reply to uploads and copies, matching the JSON keys digest_algorithm, size
 * and digest. @Expose only matters when Gson is built to skip fields without it. size is a
 * primitive long, so a missing key leaves it 0 rather than null.
 */
package com.jalretia.filestore.powerstore.internal.powerstore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalretia.filestore.api.UploadResponse;

public class PowerstoreUploadResponse implements UploadResponse {

  @SerializedName("digest_algorithm")
  @Expose
  private String digestAlgorithm;
  @SerializedName("size")
  @Expose
  private long size;
  @SerializedName("digest")
  @Expose
  private String digest;

  @Override
  public String getDigestAlgorithm() {
    return digestAlgorithm;
  }

  @Override
  public long getSize() {
    return size;
  }

  @Override
  public String getDigest() {
    return digest;
  }

  public void setDigestAlgorithm(final String digestAlgorithm) {
    this.digestAlgorithm = digestAlgorithm;
  }

  public void setSize(final long size) {
    this.size = size;
  }

  public void setDigest(final String digest) {
    this.digest = digest;
  }

  @Override
  public String toString() {
    return "UploadResponseImp{"
        + "digestAlgorithm='" + digestAlgorithm + '\''
        + ", size=" + size
        + ", digest='" + digest + '\''
        + '}';
  }
}
