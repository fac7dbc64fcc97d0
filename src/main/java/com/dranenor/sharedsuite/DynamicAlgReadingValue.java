/*
 * Immutable snapshot of one reading: an end-trigger flag, two bandwidth figures, elapsed time,
 * byte count and connection count. It is built directly from all six values with no validation.
 * Equality compares each field of any DynamicAlgReading through its getters, and hashCode folds
 * the same six fields in the same order.
 */
package com.dranenor.sharedsuite;

final class DynamicAlgReadingValue extends DynamicAlgReading {
  private final boolean didEndTrigger;
  private final long bandwidthSuperSpeed;
  private final long bandwidth;
  private final long elapsed;
  private final long bytes;
  private final int numConnections;

  @Override
  public long getBandwidth() {
    return bandwidth;
  }

  @Override
  public long getBandwidthSuperSpeed() {
    return bandwidthSuperSpeed;
  }

  @Override
  public long getBytes() {
    return bytes;
  }

  @Override
  public boolean isDidEndTrigger() {
    return didEndTrigger;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DynamicAlgReading) {
      DynamicAlgReading that = (DynamicAlgReading) o;
      return (this.didEndTrigger == that.isDidEndTrigger())
           && (this.bandwidthSuperSpeed == that.getBandwidthSuperSpeed())
           && (this.bandwidth == that.getBandwidth())
           && (this.elapsed == that.getElapsed())
           && (this.bytes == that.getBytes())
           && (this.numConnections == that.getNumConnections());
    }
    return false;
  }

  @Override
  public long getElapsed() {
    return elapsed;
  }

  @Override
  public int getNumConnections() {
    return numConnections;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The boolean hashes to 1231 or 1237, the same constants Boolean.hashCode uses.
    h$ ^= didEndTrigger ? 1231 : 1237;
    h$ *= 1000003;
    // Each long is folded to an int by XORing its high 32 bits into the low 32, as Long.hashCode
    // does; for example, 0x1_00000002 folds to 1 ^ 2 = 3.
    h$ ^= (int) ((bandwidthSuperSpeed >>> 32) ^ bandwidthSuperSpeed);
    h$ *= 1000003;
    h$ ^= (int) ((bandwidth >>> 32) ^ bandwidth);
    h$ *= 1000003;
    h$ ^= (int) ((elapsed >>> 32) ^ elapsed);
    h$ *= 1000003;
    h$ ^= (int) ((bytes >>> 32) ^ bytes);
    h$ *= 1000003;
    h$ ^= numConnections;
    return h$;
  }

  @Override
  public String toString() {
    return "DynamicAlgReading{"
        + "didEndTrigger=" + didEndTrigger + ", "
        + "bandwidthSuperSpeed=" + bandwidthSuperSpeed + ", "
        + "bandwidth=" + bandwidth + ", "
        + "elapsed=" + elapsed + ", "
        + "bytes=" + bytes + ", "
        + "numConnections=" + numConnections
        + "}";
  }

  /**
   * Package-private and unchecked, so zero or negative values are stored exactly as given.
   */
  DynamicAlgReadingValue(
      boolean didEndTrigger,
      long bandwidthSuperSpeed,
      long bandwidth,
      long elapsed,
      long bytes,
      int numConnections) {
    this.didEndTrigger = didEndTrigger;
    this.bandwidthSuperSpeed = bandwidthSuperSpeed;
    this.bandwidth = bandwidth;
    this.elapsed = elapsed;
    this.bytes = bytes;
    this.numConnections = numConnections;
  }

}
