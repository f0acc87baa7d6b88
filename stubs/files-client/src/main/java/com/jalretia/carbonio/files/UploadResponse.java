// Stand-in for the files service client SDK (see README, "Stand-ins").
package com.jalretia.carbonio.files;

/**
 * The node an upload made or added a version to, and that version.
 */
public class UploadResponse {

  private String nodeId;
  private int version;

  public String getNodeId() {
    return nodeId;
  }

  public int getVersion() {
    return version;
  }
}
