/*
 * Gson mapping of a quota reply. used and limit are BigInteger, so large byte counts cannot
 * overflow, and a key missing from the JSON leaves its field null.
 */
package com.jalretia.filestore.powerstore.internal.powerstore.quota;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalretia.filestore.powerstore.api.powerstore.quota.AccountQuotaResponse;

import java.math.BigInteger;

public class GetQuotaResponse implements AccountQuotaResponse {

  @SerializedName("used")
  @Expose
  private BigInteger used;
  @SerializedName("limit")
  @Expose
  private BigInteger limit;

  @Override
  public BigInteger getUsed() {
    return used;
  }

  @Override
  public BigInteger getLimit() {
    return limit;
  }

  public void setUsed(final BigInteger used) {
    this.used = used;
  }

  public void setLimit(final BigInteger limit) {
    this.limit = limit;
  }
}
