package com.jalretia.filestore.powerstore.api.powerstore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalretia.filestore.powerstore.internal.powerstore.Query;

import java.util.List;

/**
 * JSON response body. Each entry in "ids" carries a type, a node and an optional version, which
 * are turned into result items.
 */
public class StoragesBulkDeleteResponse {

  @SerializedName("ids")
  @Expose
  private List<Query> ids;

  /**
   * Gets ids.
   *
   * @return the ids
   */
  public List<Query> getIds() {
    return ids;
  }

  /**
   * Sets ids.
   *
   * @param ids the ids
   */
  public void setIds(List<Query> ids) {
    this.ids = ids;
  }
}
