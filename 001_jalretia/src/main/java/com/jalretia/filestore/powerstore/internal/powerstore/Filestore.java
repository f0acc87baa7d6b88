/*
 * Retrofit interface for calls to a file store; Retrofit generates the implementation. Each method
 * takes the full target URL per call through @Url. Node id, version, account id and type travel as
 * query parameters. A returned Call does nothing until it is executed or enqueued.
 */
package com.jalretia.filestore.powerstore.internal.powerstore;

import com.jalretia.filestore.powerstore.api.powerstore.BulkDeleteBody;
import com.jalretia.filestore.powerstore.api.powerstore.StoragesBulkDeleteResponse;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Filestore {

  @DELETE
  Call<Void> delete(
      @Url String url,
      @Query("node") String nodeId,
      @Query("version") Integer version,
      @Query("accountId") String userId,
      @Query("type") String type);

  @Streaming
  @GET
  Call<ResponseBody> download(
      @Url String url,
      @Query("node") String nodeId,
      @Query("version") Integer version,
      @Query("accountId") String userId,
      @Query("type") String type);

  /**
   * uploadPut and uploadPost send the same multipart part and parameters, differing only in HTTP
   * verb.
   */
  @PUT
  @Multipart
  Call<PowerstoreUploadResponse> uploadPut(
      @Url String url,
      @Query("node") String nodeId,
      @Query("version") Integer version,
      @Query("accountId") String userId,
      @Query("type") String type,
      @Part MultipartBody.Part requestBody);

  @POST
  @Multipart
  Call<PowerstoreUploadResponse> uploadPost(
      @Url String url,
      @Query("node") String nodeId,
      @Query("version") Integer version,
      @Query("accountId") String userId,
      @Query("type") String type,
      @Part MultipartBody.Part requestBody);

  /**
   * The body object is serialized by whatever converter the Retrofit instance is built with.
   */
  @POST
  Call<StoragesBulkDeleteResponse> bulkDelete(
      @Url String url,
      @Query("type") String type,
      @Query("accountId") String userId,
      @Body BulkDeleteBody body);

  /**
   * Copies one node version to another account and node; the override flag is sent as a query
   * parameter.
   */
  @PUT
  Call<PowerstoreUploadResponse> copy(
      @Url String url,
      @Query("accountId") String userId,
      @Query("sourceNode") String sourceNodeId,
      @Query("sourceVersion") Integer sourceVersion,
      @Query("destinationAccountId") String destinationAccountId,
      @Query("destinationNode") String destinationNodeId,
      @Query("destinationVersion") Integer destinationVersion,
      @Query("type") String type,
      @Query("override") boolean override);
}
