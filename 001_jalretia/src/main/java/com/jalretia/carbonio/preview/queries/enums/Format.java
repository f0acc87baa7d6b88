/*
 * Fixed set of three image format constants: PNG, JPEG and GIF.
 */
package com.jalretia.carbonio.preview.queries.enums;

public enum Format {
  PNG,
  JPEG,
  GIF
}
