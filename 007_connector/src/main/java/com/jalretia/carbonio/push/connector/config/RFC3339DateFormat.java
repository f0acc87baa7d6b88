/*
 * Adapts Jackson's StdDateFormat to the java.text DateFormat API, fixed to UTC and writing the
 * offset with a colon. format and parse pass straight to it.
 */
package com.jalretia.carbonio.push.connector.config;

import com.fasterxml.jackson.databind.util.StdDateFormat;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Dates as RFC 3339 text in UTC, e.g. "2024-03-05T12:00:00.000+00:00".
 */
public class RFC3339DateFormat extends DateFormat {

  private final StdDateFormat format = new StdDateFormat()
      .withTimeZone(TimeZone.getTimeZone("UTC"))
      .withColonInTimeZone(true);

  /**
   * DateFormat's own calendar and numberFormat fields are filled so that inherited methods reading
   * them, such as hashCode, do not meet null.
   */
  public RFC3339DateFormat() {
    this.calendar = new GregorianCalendar();
    this.numberFormat = new DecimalFormat();
  }

  @Override
  public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
    return format.format(date, toAppendTo, fieldPosition);
  }

  @Override
  public Date parse(String source, ParsePosition pos) {
    return format.parse(source, pos);
  }

  /**
   * Returns this same instance, so every clone shares the one wrapped format.
   */
  @Override
  public Object clone() {
    return this;
  }
}
