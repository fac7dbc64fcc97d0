/*
 * Holds one immutable time sample: a non-null Date plus two long clock readings, elapsed realtime
 * in nanoseconds and uptime in milliseconds. The constructor rejects a null date so equals and
 * hashCode can dereference it. Equality accepts any TimeSummaryReport and compares its getters.
 */
package com.dranenor.speedtestengine.reporting.models;

import java.util.Date;

abstract class AutoValue_TimeSummaryReport2 extends TimeSummaryReport {

  private final Date timestamp;
  private final long elapsedRealtimeNanos;
  private final long uptimeMillis;

  AutoValue_TimeSummaryReport2(
      Date timestamp,
      long elapsedRealtimeNanos,
      long uptimeMillis) {
    if (timestamp == null) {
      throw new NullPointerException("Null timestamp");
    }
    this.timestamp = timestamp;
    this.elapsedRealtimeNanos = elapsedRealtimeNanos;
    this.uptimeMillis = uptimeMillis;
  }

  @Override
  public Date getDate() {
    return timestamp;
  }

  @Override
  public long getElapsedRealtimeNanos() {
    return elapsedRealtimeNanos;
  }

  @Override
  public long getUptimeMillis() {
    return uptimeMillis;
  }

  @Override
  public String toString() {
    return "TimeSummaryReport{"
        + "timestamp=" + timestamp + ", "
        + "elapsedRealtimeNanos=" + elapsedRealtimeNanos + ", "
        + "uptimeMillis=" + uptimeMillis
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TimeSummaryReport) {
      TimeSummaryReport that = (TimeSummaryReport) o;
      return (this.timestamp.equals(that.getDate()))
           && (this.elapsedRealtimeNanos == that.getElapsedRealtimeNanos())
           && (this.uptimeMillis == that.getUptimeMillis());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= timestamp.hashCode();
    h$ *= 1000003;
    // Folds the long into the int hash: the high 32 bits are XORed onto the low ones and the
    // compound ^= narrows to int, so a value of 0x1_00000002 contributes 3.
    h$ ^= (elapsedRealtimeNanos >>> 32) ^ elapsedRealtimeNanos;
    h$ *= 1000003;
    h$ ^= (uptimeMillis >>> 32) ^ uptimeMillis;
    return h$;
  }

}
