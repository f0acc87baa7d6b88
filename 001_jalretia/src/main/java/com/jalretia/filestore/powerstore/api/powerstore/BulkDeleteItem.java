package com.jalretia.filestore.powerstore.api.powerstore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of a bulk delete request: a node, and its version for files.
 */
public class BulkDeleteItem {

  @SerializedName("node")
  @Expose
  private String node;

  @SerializedName("version")
  @Expose
  private Integer version;

  public void setNode(String node) {
    this.node = node;
  }

  public void setVersion(Integer version) {
    this.version = version;
  }
}
