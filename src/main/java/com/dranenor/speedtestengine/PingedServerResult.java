/*
 * Immutable ping and jitter values in milliseconds for one server, exposed as
 * ServerResult.PingStats and equal to any PingStats that reports the same two numbers.
 */
package com.dranenor.speedtestengine;

final class PingedServerResult extends ServerResult.PingStats {

  private final long latencyMillis;
  private final long jitterMillis;

  PingedServerResult(long latencyMillis, long jitterMillis) {
    this.latencyMillis = latencyMillis;
    this.jitterMillis = jitterMillis;
  }

  @Override
  public long getPing() {
    return latencyMillis;
  }

  @Override
  public long getJitter() {
    return jitterMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServerResult.PingStats) {
      ServerResult.PingStats that = (ServerResult.PingStats) o;
      return (this.latencyMillis == that.getPing())
           && (this.jitterMillis == that.getJitter());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit value to 32 bits by XORing its high half onto its low half, as
    // Long.hashCode does; the compound XOR narrows the long result to int.
    h$ ^= (latencyMillis >>> 32) ^ latencyMillis;
    h$ *= 1000003;
    h$ ^= (jitterMillis >>> 32) ^ jitterMillis;
    return h$;
  }

  @Override
  public String toString() {
    return "PingedServerResult{"
        + "latencyMillis=" + latencyMillis + ", "
        + "jitterMillis=" + jitterMillis
        + "}";
  }

}
