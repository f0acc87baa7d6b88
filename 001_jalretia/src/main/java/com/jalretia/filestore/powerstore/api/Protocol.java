/*
 * Names the two URL schemes, plain and TLS, as lowercase constants.
 */
package com.jalretia.filestore.powerstore.api;

public enum Protocol {
  http,
  https
}
