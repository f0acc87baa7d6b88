/*
 * Five quality levels declared from LOWEST to HIGHEST, so ordinal values rise with quality.
 */
package com.jalretia.carbonio.preview.queries.enums;

public enum Quality {
  LOWEST,
  LOW,
  MEDIUM,
  HIGH,
  HIGHEST
}
