package com.jalretia.filestore.api;

import com.jalretia.filestore.model.BulkDeleteRequestItem;
import com.jalretia.filestore.model.BulkDeleteResponseItem;
import com.jalretia.filestore.model.Identifier;
import com.jalretia.filestore.model.IdentifierType;

import java.io.InputStream;
import java.util.List;

/**
 * Storage operations keyed by Identifier. Every operation may throw any Exception, so callers
 * handle failures generically. PUT uploads replace existing content and POST uploads reject an
 * existing identifier.
 */
public interface Filestore {

  /**
   * Result of checkLiveness; it reports state rather than throwing, unlike the other operations.
   */
  enum Liveness {
    OK,
    ERROR
  }

  /**
   * Checks the connection to the storage service is available.
   *
   * @return Liveness.OK is operations can be performed, Liveness.ERROR otherwise.
   */
  Liveness checkLiveness();

  /** Deletes a file from Filestore identified by identifier */
  void delete(Identifier identifier) throws Exception;

  /** Downloads a file from Filestore identified by identifier if exists */
  InputStream download(Identifier identifier) throws Exception;


  /**
   * Uploads a file to Filestore as identified by identifier, changing payload if already exists.
   *
   * @param identifier identifier for the uploaded file
   * @param inputStream file content
   * @return the digest of the file and its size
   * @deprecated if the file size is known it should be manually passed
   */
  @Deprecated
  default UploadResponse uploadPut(Identifier identifier, InputStream  inputStream) throws Exception {
    // available() counts only bytes readable without blocking, which can be fewer than the stream
    // holds, so the derived length may undercount. That is why a known size should be passed
    // instead.
    return uploadPut(identifier, inputStream, inputStream.available());
  }

  /**
   * Uploads a file to Filestore as identified by identifier, failing if already exists.
   *
   * @param identifier identifier for the uploaded file
   * @param inputStream file content
   * @return the digest of the file and its size
   * @deprecated if the file size is known it should be manually passed
   */
  @Deprecated
  default UploadResponse uploadPost(Identifier identifier, InputStream  inputStream) throws Exception {
    // Same size derivation as the deprecated uploadPut above, with the same limits of available().
    return uploadPost(identifier, inputStream, inputStream.available());
  }

  /**
   * Uploads a file to Filestore as identified by identifier, changing payload if already exists.
   *
   * @param identifier identifier for the uploaded file
   * @param inputStream file content
   * @param length size of the filed uploaded
   * @return the digest of the file and its size
   */
  UploadResponse uploadPut(Identifier identifier, InputStream  inputStream, long length) throws Exception;

  /**
   * Uploads a file to Filestore as identified by identifier, failing if already exists.
   *
   * @param identifier identifier for the uploaded file
   * @param inputStream file content
   * @param size size of the file uploaded
   * @return the digest of the file and its size
   */
  UploadResponse uploadPost(Identifier identifier, InputStream  inputStream, long size) throws Exception;

  /**
   * Copies a file to Filestore from source to destination
   *
   * @param source source identifier
   * @param destination destination identifier
   * @return the digest of the file and its size
   */
  UploadResponse copy(Identifier source, Identifier destination, boolean overwrite)
      throws Exception;

  /**
   * Deletes a list of files from Filestore, identified by nodes
   *
   * @param identifierType The type of identifier, files or chat, all the bulk delete is performed for
   *                       this type of identifier
   * @param accountId accountId to which the nodes belongs, all the bulk delete is performed for
   *                  this account
   * @param items The list of nodes to delete
   * @return A List of response for each item, the item, and the response to the deletion
   */
  List<BulkDeleteResponseItem> bulkDelete(IdentifierType identifierType,
      String accountId,
      List<BulkDeleteRequestItem> items)throws Exception;

}
