package com.jalretia.filestore.powerstore.api.powerstore;

import com.jalretia.common.InputStreamRequestBody;
import com.jalretia.filestore.api.UploadResponse;
import com.jalretia.filestore.model.BulkDeleteRequestItem;
import com.jalretia.filestore.model.BulkDeleteResponseItem;
import com.jalretia.filestore.model.Identifier;
import com.jalretia.filestore.model.IdentifierType;
import com.jalretia.filestore.model.IdentifierUtils;
import com.jalretia.filestore.powerstore.exception.PowerstoreClientException;
import com.jalretia.filestore.powerstore.exception.PowerstoreHttpException;
import com.jalretia.filestore.powerstore.internal.ClientUtils;
import com.jalretia.filestore.powerstore.internal.powerstore.Filestore;
import com.jalretia.filestore.powerstore.internal.powerstore.Query;

import java.io.InputStream;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Thin wrapper over the Retrofit interface. Every call passes an absolute URL built from the
 * routed host, so the base URL is never used.
 */
class EffectivePowerstoreClient {


  private static final int API_VERSION = 1;
  private static final int HTTP_PORT = 8742;
  /**
   * With API_VERSION 1 this is "zx/powerstore/v1/", so the delete path becomes
   * "zx/powerstore/v1/delete".
   */
  private static final String API_PATH = String.format("zx/powerstore/v%s/", API_VERSION);
  private static final String API_PATH_DELETE = API_PATH + "delete";
  private static final String API_PATH_DOWNLOAD = API_PATH + "download";
  private static final String API_PATH_UPLOAD = API_PATH + "upload";
  private static final String API_PATH_COPY = API_PATH + "copy";
  private static final String API_PATH_BULK_DELETE = API_PATH + "bulk-delete";
  private final Filestore filestore;

  EffectivePowerstoreClient(OkHttpClient okHttpClient) {

    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl("http://127.0.0.1") // any url, is overwritten always
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build();
    this.filestore = retrofit.create(Filestore.class);
  }

  // Builds the full URL, replacing any port on the host with the standard powerstore port.
  private String formatEndpoint(String host, String path) {
    String endpoint = host;
    if (!endpoint.startsWith("http")) {
      endpoint = "http://" + endpoint;
    }
    endpoint = endpoint.replaceFirst(":[0-9]+", "") + ":" + HTTP_PORT + "/";
    endpoint += path;
    return endpoint;
  }

  /**
   * Delete.
   *
   * @param node      the node
   * @param version   the version
   * @param accountId the account id
   * @param type      the type
   * @throws PowerstoreClientException the storage client exception
   */
  public void delete(String host, String node, Integer version, String accountId, String type)
      throws PowerstoreClientException {
    ClientUtils.wrap(filestore.delete(formatEndpoint(host, API_PATH_DELETE), node, version, accountId, type));
  }

  /**
   * Download.
   *
   * @param node      the node
   * @param version   the version
   * @param accountId the account id
   * @param type      the type
   * @return the input stream
   * @throws PowerstoreClientException the storage client exception
   */
  public InputStream download(String host, String node, Integer version, String accountId, String type) throws PowerstoreClientException {

    // The response stream goes to the caller, who must close it to release the OkHttp connection.
    return ClientUtils.wrap(
            filestore.download(formatEndpoint(host, API_PATH_DOWNLOAD), node, version, accountId, type))
        .body()
        .byteStream();
  }

  /**
   * Build part multipart . part.
   *
   * @param in            the in
   * @param contentLength the content length
   * @return the multipart . part
   */
  public static MultipartBody.Part buildPart(InputStream in, long contentLength) {
    // The form field is named "file" and has an empty file name. contentLength is passed through
    // as the declared body length.
    return MultipartBody.Part
        .createFormData("file", "",
            new InputStreamRequestBody(MediaType.get("application/*"), in,
                contentLength));
  }

  /**
   * Upload put upload response.
   *
   * @param node      the node
   * @param version   the version
   * @param accountId the account id
   * @param type      the type
   * @param in        the in
   * @return the upload response
   * @throws PowerstoreClientException the storage client exception
   */
  public UploadResponse uploadPut(String host, String node, Integer version, String accountId, String type, InputStream in,
      long contentLength)
      throws PowerstoreClientException {

    return ClientUtils.wrap(
            filestore.uploadPut(formatEndpoint(host, API_PATH_UPLOAD), node, version, accountId, type, buildPart(in, contentLength)))
        .body();
  }

  /**
   * Upload post upload response.
   *
   * @param node      the node
   * @param version   the version
   * @param accountId the account id
   * @param type      the type
   * @param in        the in
   * @return the upload response
   * @throws PowerstoreClientException the storage client exception
   */
  public UploadResponse uploadPost(String host, String node, Integer version, String accountId, String type, InputStream in,
      long contentLength)
      throws PowerstoreClientException {

    return ClientUtils.wrap(filestore.uploadPost(formatEndpoint(host, API_PATH_UPLOAD), node, version, accountId, type,
            buildPart(in, contentLength)))
        .body();
  }

  /**
   * Copy upload response.
   *
   * @param source      the source
   * @param destination the destination
   * @param override    the override
   * @return the upload response
   * @throws PowerstoreClientException the storage client exception
   */
  public UploadResponse copy(String host, Identifier source, Identifier destination, boolean override)
      throws PowerstoreClientException {
    // The type check runs before any request, so a mismatch fails locally with status 400 and no
    // network call is made.
    if (!source.type().equals(destination.type())) {
      throw new PowerstoreHttpException(400,
          String.format(
              "copy: Source and destination must have the same type, source: %s, destination: %s",
              source, destination));
    }
    // Only the source type is sent, which is valid for both sides because the check above made
    // them equal. An absent version goes as null.
    return ClientUtils.wrap(filestore.copy(formatEndpoint(host, API_PATH_COPY),
        IdentifierUtils.getAccountId(source),
        IdentifierUtils.getNode(source),
        IdentifierUtils.getVersion(source).orElse(null),
        IdentifierUtils.getAccountId(destination),
        IdentifierUtils.getNode(destination),
        IdentifierUtils.getVersion(destination).orElse(null),
        source.type().getValue(),
        override))
        .body();
  }


  /**
   * Version is copied only for files; for other types it stays unset. A file item without a
   * version throws NoSuchElementException from Optional.get.
   */
  BulkDeleteItem toBulkDeleteRequestItem(IdentifierType identifierType,
      BulkDeleteRequestItem item) {
    BulkDeleteItem res = new BulkDeleteItem();
    res.setNode(item.getNode());
    if (identifierType == IdentifierType.files) {
      res.setVersion(item.getVersion().get());
    }
    return res;

  }

  /**
   * Bulk delete list.
   *
   * @param identifierType the identifier type
   * @param accountId      the account id
   * @param list           the list
   * @return the list
   * @throws PowerstoreClientException the storage client exception
   */
  public List<BulkDeleteResponseItem> bulkDelete(String host, IdentifierType identifierType,
      String accountId,
      List<BulkDeleteRequestItem> list) throws PowerstoreClientException {


    BulkDeleteBody body = new BulkDeleteBody();

    // Request items keep the input order. An empty list sends an empty ids array.
    body.setIds(list.stream().map(itm -> toBulkDeleteRequestItem(identifierType, itm))
        .collect(Collectors.toList()));

    Response<StoragesBulkDeleteResponse> response = ClientUtils.wrap(
        filestore.bulkDelete(formatEndpoint(host, API_PATH_BULK_DELETE), identifierType.getValue(),
            accountId, body));

    // Each returned type string must match an IdentifierType constant name exactly, or valueOf
    // throws IllegalArgumentException.
    return response.body().getIds().stream().map(this::toBulkDeleteResponseItem).collect(
        Collectors.toList());
  }

  BulkDeleteResponseItem toBulkDeleteResponseItem(Query query) {
    return new PowerstoreBulkDeleteResponseItem(IdentifierType.valueOf(query.getType()),
        query.getNode(),
        Optional.ofNullable(query.getVersion()).map(Long::intValue));
  }
}
