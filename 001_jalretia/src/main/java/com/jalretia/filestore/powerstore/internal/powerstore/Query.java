package com.jalretia.filestore.powerstore.internal.powerstore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of a bulk delete answer: the type, the node and, for files, the version deleted.
 */
public class Query {

  @SerializedName("type")
  @Expose
  private String type;

  @SerializedName("node")
  @Expose
  private String node;

  @SerializedName("version")
  @Expose
  private Long version;

  public String getType() {
    return type;
  }

  public String getNode() {
    return node;
  }

  public Long getVersion() {
    return version;
  }
}
