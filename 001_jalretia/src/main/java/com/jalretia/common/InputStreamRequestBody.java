/*
 * Wraps an input stream as an OkHttp request body that copies the stream to the connection when
 * the request is written. It reports the media type and length given to the constructor and never
 * checks them against the bytes actually sent.
 */
package com.jalretia.common;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A request body read from a stream once, declaring the length it is given.
 */
public class InputStreamRequestBody extends RequestBody {

  private final MediaType contentType;
  private final InputStream inputStream;
  private final long contentLength;

  public InputStreamRequestBody(MediaType contentType, InputStream inputStream, long contentLength) {
    this.contentType = contentType;
    this.inputStream = inputStream;
    this.contentLength = contentLength;
  }

  @Override
  public MediaType contentType() {
    return contentType;
  }

  @Override
  public long contentLength() {
    // OkHttp takes -1 as an unknown length. Any other value is sent as given, even if the stream
    // holds a different number of bytes.
    return contentLength;
  }

  @Override
  public void writeTo(BufferedSink sink) throws IOException {
    // Okio drains the stream to its end, and nothing here closes it. A second writeTo, for example
    // on a retry, carries on from wherever the first one stopped.
    Source source = Okio.source(inputStream);
    sink.writeAll(source);
  }
}
