/*
 * Supplies the current time as epoch milliseconds, Timestamp or Date, and formats or parses times
 * as UTC strings. Instance methods read the system clock; the static helpers work only on the
 * value passed in.
 */
package com.jalretia.license.util;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.TimeZone;

/**
 * Provides the current Unix timestamp and date formatting helpers.
 */
public class Clock {

  /**
   * Milliseconds since the epoch; nowInTimestamp builds on this.
   */
  public long now() {
    return System.currentTimeMillis();
  }

  public Timestamp nowInTimestamp() { return new Timestamp(now());}

  /**
   * Reads the clock separately from now(), so the two results may differ slightly.
   */
  public Date nowInDate() {
    return new Date();
  }

  /**
   * Date only, with a literal Z appended; for example, epoch 0 gives "1970-01-01Z".
   */
  public String getNowDateISO8601() {
    TimeZone tz = TimeZone.getTimeZone("UTC");
    DateFormat df = new SimpleDateFormat("yyyy-MM-dd'Z'");
    df.setTimeZone(tz);
    return df.format(new Date());
  }

  /**
   * ISO_DATE_TIME with a region zone appends the zone id, so epoch 0 prints
   * "1970-01-01T00:00:00Z[UTC]"; fractional seconds appear only when nonzero.
   */
  public String getNowDateTimeISO8601() {
    DateTimeFormatter df = DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneId.of("UTC"));
    return df.format(Instant.now());
  }

  /**
   * Epoch 0 prints "1970-01-01Z", the same shape as getNowDateISO8601.
   */
  public static String getDateISO86001(long unixTimestamp) {
    return DateTimeFormatter.ISO_DATE.withZone(ZoneId.of("UTC"))
        .format(Instant.ofEpochMilli(unixTimestamp));
  }

  public static String getDateTimeISO8601(long unixTimestamp) {
    return DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneId.of("UTC"))
        .format(Instant.ofEpochMilli(unixTimestamp));
  }

  public static String getDateTimeISO8601MillisSalesforce(long unixTimestamp) {
    // Always three-digit milliseconds: 0 becomes "1970-01-01T00:00:00.000Z", 123 ms ".123Z".
    return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC"))
        .format(Instant.ofEpochMilli(unixTimestamp));
  }

  /**
   * pattern must describe a date; any time of day is dropped and the day starts at UTC midnight,
   * so one day after the epoch gives 86400 s times 1000 = 86400000 ms.
   */
  public static Timestamp timestampFromString(String entry, String pattern) {
    final DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(pattern);
    LocalDate parse = LocalDate.parse(entry, dateTimeFormatter);
    return new Timestamp(parse.toEpochSecond(LocalTime.MIDNIGHT, ZoneOffset.of("Z")) * 1000);
  }

  /**
   * Creates a Timestamp from a unix timestamp.
   *
   * @param unixTimestamp the milliseconds of the unix timestamp.
   * @return the Timestamp object.
   */
  public static Timestamp getTimestampFromUnixEpoch(long unixTimestamp) {
    return new Timestamp(unixTimestamp);
  }

}
