/*
 * Jackson-mapped record of one file revision read from backup metadata JSON; fields are filled
 * through their annotations, and only newVersion can change after reading.
 */
package com.jalretia.carbonio.drive_migration.dal.dao;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FileRevisionMetadata {

  @JsonProperty("version")
  private int version;

  @JsonProperty("new_version")
  private int newVersion;

  @JsonProperty("mime_type")
  private String mimeType;

  /**
   * getSize returns this field, which is filled from the JSON key size.
   */
  @JsonProperty("size")
  private long uncompressedSize;

  @JsonProperty("compressed")
  private boolean compressed;

  @JsonProperty("digest")
  private String digest;

  /**
   * NodeMetadata.getRevisionOrderedByVersionAsc orders revisions by this number.
   */
  public int getVersion() {
    return version;
  }

  public String getMimeType() {
    return mimeType;
  }

  public long getSize() {
    return uncompressedSize;
  }

  public boolean isCompressed() {
    return compressed;
  }

  public String getDigest() {
    return digest;
  }

  /**
   * The version in the files service; 0 until this version is uploaded. Written to JSON as
   * new_version.
   */
  public int getNewVersion() {
    return newVersion;
  }

  public void setNewVersion(int newVersion) {
    this.newVersion = newVersion;
  }
}
