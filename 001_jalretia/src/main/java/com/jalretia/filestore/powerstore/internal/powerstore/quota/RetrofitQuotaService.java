/*
 * Retrofit quota endpoints relative to the service's base URL, both decoding into
 * GetQuotaResponse.
 */
package com.jalretia.filestore.powerstore.internal.powerstore.quota;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * interface to query the powerstore server quota info
 */
public interface RetrofitQuotaService {

  @GET("quota/accounts/{accountId}")
  Call<GetQuotaResponse> getQuota(@Path("accountId") String accountId,
      @Query("cosId") String cosId);

  /**
   * No account id is sent; the request carries only the given Cookie header value.
   */
  @GET("quota/myself")
  Call<GetQuotaResponse> getMyselfQuota(@Header("Cookie") String cookie);

}
