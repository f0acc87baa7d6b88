/*
 * Implements the filestore operations in two steps: ask the routing client which host serves the
 * account, then pass the call to an HTTP client aimed at that host. Before that call, the
 * identifier is split into node, version, account and type. Per-identifier operations resolve the
 * host from the identifier's account id, while bulk delete uses the account id it is given.
 * Routing failures are rethrown as PowerstoreClientException, so callers see one exception type.
 * Closing releases only the routing client; the OkHttpClient passed in is not closed here.
 */
package com.jalretia.filestore.powerstore.api.powerstore;

import com.jalretia.filestore.api.UploadResponse;
import com.jalretia.filestore.model.BulkDeleteRequestItem;
import com.jalretia.filestore.model.BulkDeleteResponseItem;
import com.jalretia.filestore.model.Identifier;
import com.jalretia.filestore.model.IdentifierType;
import com.jalretia.filestore.model.IdentifierUtils;
import com.jalretia.filestore.powerstore.api.routing.RoutingClient;
import com.jalretia.filestore.powerstore.exception.PowerstoreClientException;
import com.jalretia.filestore.powerstore.exception.RoutingClientException;
import com.jalretia.filestore.powerstore.internal.ClientUtils;

import java.io.InputStream;
import java.util.List;

import okhttp3.OkHttpClient;

class PowerstoreClientImpl implements PowerstoreClient {


  private final RoutingClient routingClient;
  private final EffectivePowerstoreClient client;

  /**
   * The effective client uses the given OkHttpClient for every request, so its timeout and
   * certificate settings apply to all calls.
   */
  PowerstoreClientImpl(RoutingClient routingClient, OkHttpClient client) {
    this.routingClient = routingClient;
    this.client = new EffectivePowerstoreClient(client);

  }


  /**
   * A missing version is passed on as null rather than as an empty Optional.
   */
  @Override
  public void delete(Identifier identifier) throws PowerstoreClientException {
    client.delete(getHost(identifier),
        IdentifierUtils.getNode(identifier),
        IdentifierUtils.getVersion(identifier).orElse(null),
        IdentifierUtils.getAccountId(identifier),
        identifier.type().getValue()

    );
  }

  @Override
  public InputStream download(Identifier identifier) throws PowerstoreClientException {
    return client.download(getHost(identifier),
        IdentifierUtils.getNode(identifier),
        IdentifierUtils.getVersion(identifier).orElse(null),
        IdentifierUtils.getAccountId(identifier),
        identifier.type().getValue());
  }

  @Override
  public UploadResponse uploadPut(Identifier identifier, InputStream in, long contentLength)
      throws PowerstoreClientException {
    return client.uploadPut(getHost(identifier),
        IdentifierUtils.getNode(identifier),
        IdentifierUtils.getVersion(identifier).orElse(null),
        IdentifierUtils.getAccountId(identifier),
        identifier.type().getValue(), in, contentLength);
  }

  @Override
  public UploadResponse uploadPost(Identifier identifier, InputStream in, long contentLength)
      throws PowerstoreClientException {
    return client.uploadPost(getHost(identifier),
        IdentifierUtils.getNode(identifier),
        IdentifierUtils.getVersion(identifier).orElse(null),
        IdentifierUtils.getAccountId(identifier),
        identifier.type().getValue(), in, contentLength);
  }

  /**
   * The host is resolved from the source account alone. The effective client rejects source and
   * destination of different types only after this routing lookup, before any copy request is
   * sent.
   */
  @Override
  public UploadResponse copy(Identifier source, Identifier destination, boolean override)
      throws PowerstoreClientException {

    return client.copy(getHost(source),
        source, destination, override);
  }

  /**
   * Every item is sent in one request to the single host that serves accountId.
   */
  @Override
  public List<BulkDeleteResponseItem> bulkDelete(IdentifierType identifierType, String accountId,
      List<BulkDeleteRequestItem> list) throws PowerstoreClientException {

    return client.bulkDelete(getHost(accountId), identifierType, accountId, list);
  }

  @Override
  public void close() {
    ClientUtils.closeQuietly(routingClient);
  }

  private String getHost(Identifier id) throws PowerstoreClientException {
    return getHost(IdentifierUtils.getAccountId(id));
  }

  /**
   * A RoutingClientException is wrapped in PowerstoreClientException; unchecked exceptions from
   * get pass through unchanged.
   */
  private String getHost(String accountId) throws PowerstoreClientException {
    try {
      return routingClient.get(accountId);
    } catch (RoutingClientException e) {
      throw new PowerstoreClientException(e);
    }
  }
}
