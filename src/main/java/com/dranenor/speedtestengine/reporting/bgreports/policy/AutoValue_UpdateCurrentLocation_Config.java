/*
 * Immutable value holding the fused location priority and the longest wait for a fresh location,
 * with field-by-field equality, a matching hash and a readable toString. Its Builder collects both
 * values, and build refuses to create an instance until each one has been set.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

final class AutoValue_UpdateCurrentLocation_Config extends UpdateCurrentLocation.Config {

  private final int locationSourcePriority;

  private final long maxLocationWaitMillis;

  private AutoValue_UpdateCurrentLocation_Config(
      int locationSourcePriority,
      long maxLocationWaitMillis) {
    this.locationSourcePriority = locationSourcePriority;
    this.maxLocationWaitMillis = maxLocationWaitMillis;
  }

  @Override
  public int locationSourcePriority() {
    return locationSourcePriority;
  }

  @Override
  public long maxLocationWaitMillis() {
    return maxLocationWaitMillis;
  }

  @Override
  public String toString() {
    return "Config{"
        + "locationSourcePriority=" + locationSourcePriority + ", "
        + "maxLocationWaitMillis=" + maxLocationWaitMillis
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any UpdateCurrentLocation.Config, not only this class, and compares through
    // its accessors, so another implementation with the same two values is equal.
    if (o instanceof UpdateCurrentLocation.Config) {
      UpdateCurrentLocation.Config that = (UpdateCurrentLocation.Config) o;
      return this.locationSourcePriority == that.locationSourcePriority()
          && this.maxLocationWaitMillis == that.maxLocationWaitMillis();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= locationSourcePriority;
    h$ *= 1000003;
    // The long is folded into an int by XORing its high 32 bits with its low ones; for example,
    // 5000 ms has zero high bits and contributes 5000.
    h$ ^= (int) ((maxLocationWaitMillis >>> 32) ^ maxLocationWaitMillis);
    return h$;
  }

  static final class Builder extends UpdateCurrentLocation.Config.Builder {
    /**
     * Boxed types let null mark a property that was never set, which build checks.
     */
    private Integer locationSourcePriority;
    private Long maxLocationWaitMillis;

    Builder() {
    }

    @Override
    public UpdateCurrentLocation.Config.Builder locationSourcePriority(int locationSourcePriority) {
      this.locationSourcePriority = locationSourcePriority;
      return this;
    }

    @Override
    public UpdateCurrentLocation.Config.Builder maxLocationWaitMillis(long maxLocationWaitMillis) {
      this.maxLocationWaitMillis = maxLocationWaitMillis;
      return this;
    }

    @Override
    public UpdateCurrentLocation.Config build() {
      String missing = "";
      if (this.locationSourcePriority == null) {
        missing += " locationSourcePriority";
      }
      if (this.maxLocationWaitMillis == null) {
        missing += " maxLocationWaitMillis";
      }
      // Every missing name is gathered first so that one exception lists them all, e.g. "Missing
      // required properties: locationSourcePriority maxLocationWaitMillis".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UpdateCurrentLocation_Config(
          this.locationSourcePriority,
          this.maxLocationWaitMillis);
    }
  }
}
