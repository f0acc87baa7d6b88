/*
 * Two-value enum that chooses between ROUNDED and RECTANGULAR shapes.
 */
package com.jalretia.carbonio.preview.queries.enums;

public enum Shape {
  ROUNDED,
  RECTANGULAR;
}
