package com.jalretia.filestore.powerstore.api.powerstore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON request body. The items are sent under key "ids", and each item carries a version only for
 * files.
 */
public class BulkDeleteBody {

  @SerializedName("ids")
  @Expose
  private List<BulkDeleteItem> ids;

  /**
   * Gets ids.
   *
   * @return the ids
   */
  public List<BulkDeleteItem> getIds() {
    return ids;
  }

  /**
   * Sets ids.
   *
   * @param ids the ids
   */
  public void setIds(List<BulkDeleteItem> ids) {
    this.ids = ids;
  }
}
