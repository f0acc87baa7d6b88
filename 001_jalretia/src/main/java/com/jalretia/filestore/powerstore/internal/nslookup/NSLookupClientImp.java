/*
 * Asks each configured server, in list order, which backend holds an account's mailbox, and reads
 * the answer from the Auth-Server response header. get builds a request for each server with
 * createRequest, runs it through wrap, and stops at the first non-null answer. Each failure is
 * recorded in one FailureResponse, and only the latest survives. That failure is thrown once every
 * server has been tried.
 */
package com.jalretia.filestore.powerstore.internal.nslookup;

import com.jalretia.filestore.powerstore.api.nslookup.NSLookupClient;
import com.jalretia.filestore.powerstore.api.powerstore.SDKHttpClient;
import com.jalretia.filestore.powerstore.exception.NSLookupClientException;
import com.jalretia.filestore.powerstore.internal.Server;

import java.util.Collection;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class NSLookupClientImp implements NSLookupClient {

  private static final String AUTH_METHOD = "Auth-Method";
  private static final String AUTH_USER = "Auth-User";
  private static final String AUTH_PROTOCOL = "Auth-Protocol";
  private static final String X_PROXY_IP = "X-Proxy-IP";
  private static final String LOCALHOST = "127.0.0.1";
  private static final String HTTP = "http";
  private static final String ZIMBRA_ID = "zimbraId";
  private static final String SERVICE_EXTENSION_NGINX_LOOKUP = "/service/extension/nginx-lookup";
  private static final String AUTH_SERVER = "Auth-Server";
  private static final String REQUEST_TEMPLATE = "https://%s" + SERVICE_EXTENSION_NGINX_LOOKUP;
  private final List<Server> servers;
  private final SDKHttpClient client;

  public NSLookupClientImp(
      final List<Server> servers,
      final SDKHttpClient httpClient
  ) {
    this.servers = servers;
    this.client = httpClient;
  }

  /**
   * The server's toString() output becomes the host part of an https URL ending in the lookup
   * path. The headers pass the account id as the user to look up, with the loopback address as
   * proxy IP.
   */
  private Request createRequest(final Server server, final String accountId) {
    return new Request.Builder().get()
        .url(
            String.format(
                REQUEST_TEMPLATE,
                server.toString()
            )
        )
        .addHeader(
            AUTH_METHOD,
            ZIMBRA_ID
        )
        .addHeader(
            AUTH_USER,
            accountId
        )
        .addHeader(
            AUTH_PROTOCOL,
            HTTP
        )
        .addHeader(
            X_PROXY_IP,
            LOCALHOST
        )
        .build();
  }

  @Override
  public String get(final String accountId) throws NSLookupClientException {
    FailureResponse failureResponse = new FailureResponse(
        accountId,
        servers
    );
    String mailbox = null;
    // An empty list skips the loop, leaving mailbox null and nothing recorded, so a bare
    // NSLookupClientException is thrown.
    for (Server server : servers) {
      try {
        Request request = createRequest(
            server,
            accountId
        );
        mailbox = wrap(
            client.getOkHttpClient().newCall(request),
            accountId,
            servers
        );
        // A successful reply without an Auth-Server header gives null. That counts as a failure,
        // so the next server is tried.
        if (mailbox == null) {
          throw new NSLookupClientException(
              accountId,
              servers
          );
        }
        break;
      } catch (Exception e) {
        // Each catch overwrites the earlier record, so only the last server's failure reaches the
        // caller.
        failureResponse.set(e);
      }
    }

    if (mailbox != null) {
      return mailbox;
    } else {
      return failureResponse.throwException();
    }
  }

  public String wrap(
      final Call call,
      final String accountId,
      final Collection<Server> servers
  ) throws NSLookupClientException {
    // try-with-resources closes the response on every path. The catch below also wraps the
    // status-code exception thrown inside the try, so callers receive it as a cause.
    try (Response resp = call.execute()) {
      if (!resp.isSuccessful()) {
        throw new NSLookupClientException(
            resp.code(),
            accountId,
            servers
        );
      } else {
        // Gives null when the header is absent.
        return resp.headers().get(AUTH_SERVER);
      }
    } catch (Exception e) {
      throw new NSLookupClientException(e);
    }
  }
}
