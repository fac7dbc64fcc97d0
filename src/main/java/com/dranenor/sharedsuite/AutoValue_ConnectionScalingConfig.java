/*
 * Holds three immutable scaling settings: an on/off flag, a long window size and a short
 * connection cap. The Builder collects them, and build() passes them to the private constructor
 * only after every property has been supplied. toBuilder() copies an instance back into a Builder
 * with every property already marked as set, so a caller can change one value and rebuild. equals
 * and hashCode depend only on the three values, so instances with equal values can stand in for
 * each other as map keys.
 */
package com.dranenor.sharedsuite;

final class AutoValue_ConnectionScalingConfig extends ConnectionScalingConfig {

  private final boolean enabled;

  private final long estimatedWindowSize;

  private final short maxConnections;

  /**
   * Private, so the only way to create an instance is Builder.build(), which has already checked
   * that all three values were supplied.
   */
  private AutoValue_ConnectionScalingConfig(
      boolean enabled,
      long estimatedWindowSize,
      short maxConnections) {
    this.enabled = enabled;
    this.estimatedWindowSize = estimatedWindowSize;
    this.maxConnections = maxConnections;
  }

  @Override
  public boolean enabled() {
    return enabled;
  }

  @Override
  public long estimatedWindowSize() {
    return estimatedWindowSize;
  }

  @Override
  public short maxConnections() {
    return maxConnections;
  }

  @Override
  public String toString() {
    return "ConnectionScalingConfig{"
        + "enabled=" + enabled + ", "
        + "estimatedWindowSize=" + estimatedWindowSize + ", "
        + "maxConnections=" + maxConnections
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ConnectionScalingConfig, not only this class, and reads the other object through
    // its accessors, so equality rests on the values alone.
    if (o instanceof ConnectionScalingConfig) {
      ConnectionScalingConfig that = (ConnectionScalingConfig) o;
      return (this.enabled == that.enabled())
          && (this.estimatedWindowSize == that.estimatedWindowSize())
          && (this.maxConnections == that.maxConnections());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field. The boolean adds 1231 or 1237. The
    // long is folded into an int by XORing its upper and lower halves: a window size of 4294967301
    // (high half 1, low half 5) contributes 4.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= enabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (int) ((estimatedWindowSize >>> 32) ^ estimatedWindowSize);
    h$ *= 1000003;
    h$ ^= maxConnections;
    return h$;
  }

  @Override
  public ConnectionScalingConfig.Builder toBuilder() {
    return new AutoValue_ConnectionScalingConfig.Builder(this);
  }

  static final class Builder extends ConnectionScalingConfig.Builder {
    private boolean enabled;
    private long estimatedWindowSize;
    private short maxConnections;
    /**
     * Records which setters have run: bit 1 is enabled, 2 is estimatedWindowSize and 4 is
     * maxConnections. A mask is needed because a primitive's default of 0 or false cannot show
     * whether the value was set.
     */
    private byte set$0;
    Builder() {
    }
    Builder(ConnectionScalingConfig source) {
      this.enabled = source.enabled();
      this.estimatedWindowSize = source.estimatedWindowSize();
      this.maxConnections = source.maxConnections();
      // Every value comes from an existing instance, so all three bits are marked.
      set$0 = (byte) 7;
    }
    @Override
    public ConnectionScalingConfig.Builder enabled(boolean enabled) {
      this.enabled = enabled;
      set$0 |= (byte) 1;
      return this;
    }
    @Override
    public ConnectionScalingConfig.Builder estimatedWindowSize(long estimatedWindowSize) {
      this.estimatedWindowSize = estimatedWindowSize;
      set$0 |= (byte) 2;
      return this;
    }
    @Override
    public ConnectionScalingConfig.Builder maxConnections(short maxConnections) {
      this.maxConnections = maxConnections;
      set$0 |= (byte) 4;
      return this;
    }
    @Override
    public ConnectionScalingConfig build() {
      // Example: if only enabled and maxConnections were called, set$0 is 1|4 = 5 and bit 2 is
      // clear, so build() throws "Missing required properties: estimatedWindowSize".
      if (set$0 != 7) {
        StringBuilder missing = new StringBuilder();
        if ((set$0 & 1) == 0) {
          missing.append(" enabled");
        }
        if ((set$0 & 2) == 0) {
          missing.append(" estimatedWindowSize");
        }
        if ((set$0 & 4) == 0) {
          missing.append(" maxConnections");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ConnectionScalingConfig(
          this.enabled,
          this.estimatedWindowSize,
          this.maxConnections);
    }
  }

}
