/*
 * Helpers for running Retrofit calls and closing resources. wrap executes a call synchronously and
 * turns non-success statuses into PowerstoreHttpException. It routes every exception through
 * adaptException, so callers only see PowerstoreClientException or its subclass.
 */
package com.jalretia.filestore.powerstore.internal;

import com.jalretia.filestore.powerstore.exception.PowerstoreClientException;
import com.jalretia.filestore.powerstore.exception.PowerstoreHttpException;

import io.vavr.control.Try;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

public class ClientUtils {
  public static void closeQuietly(AutoCloseable... closeables) {
    for (final AutoCloseable closeable : closeables) {
      // Each close runs inside Try, so an exception from one resource is discarded and the
      // remaining resources still close.
      Try.run(closeable::close);
    }
  }

  // wraps REST call and handle response status.
  public static <T> Response<T> wrap(Call<T> call) throws PowerstoreClientException {
    Response<T> resp = null;
    try {
      resp = call.execute();
      if (!resp.isSuccessful()) {
        // The error body text becomes the message; an empty body falls back to, for example, "HTTP
        // error code 503".
        final String errorBody = resp.errorBody().string();
        throw new PowerstoreHttpException(
            resp.code(), errorBody.isEmpty() ? "HTTP error code " + resp.code() : errorBody
        );
      }
      return resp;
    } catch (Exception e) {
      // This also catches the PowerstoreHttpException thrown just above, which adaptException
      // returns unchanged.
      throw adaptException(e);
    } finally {
      if (resp != null) {
        // Runs on both success and failure; on success the body was already converted by execute,
        // so callers can still read it.
        closeQuietly(resp.raw());
      }
    }
  }

  static PowerstoreClientException adaptException(Exception err) {
    if (err instanceof PowerstoreClientException) {
      return (PowerstoreClientException) err;
    }
    // Retrofit's HttpException keeps its status code and message and becomes the cause.
    if (err instanceof HttpException) {
      final HttpException e = (HttpException) err;
      return new PowerstoreHttpException(
          e.code(),
          e.message(),
          e
      );
    }
    // Any other exception, such as an IOException from execute, is wrapped as the cause.
    return new PowerstoreClientException(err);
  }
}
