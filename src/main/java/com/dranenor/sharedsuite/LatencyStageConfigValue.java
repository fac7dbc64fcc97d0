/*
 * Immutable latency stage settings: an algorithm number, a sample count and a timeout in seconds
 * held as a short. Because primitives have no null to mark "unset", the builder tracks which of
 * the three were set in a bit mask. build() throws and lists each one still unset. toBuilder()
 * copies all three and clears the mask.
 */
package com.dranenor.sharedsuite;

final class LatencyStageConfigValue extends LatencyStageConfig {
  private final int latencyAlgo;
  private final int latencySampleCount;
  private final short latencyTimeoutSeconds;

  @Override
  public int getLatencyAlgo() {
    return latencyAlgo;
  }

  @Override
  public int getLatencySampleCount() {
    return latencySampleCount;
  }

  @Override
  public short getLatencyTimeoutSeconds() {
    return latencyTimeoutSeconds;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LatencyStageConfig) {
      LatencyStageConfig that = (LatencyStageConfig) o;
      return (this.latencyAlgo == that.getLatencyAlgo())
           && (this.latencySampleCount == that.getLatencySampleCount())
           && (this.latencyTimeoutSeconds == that.getLatencyTimeoutSeconds());
    }
    return false;
  }

  @Override
  public LatencyStageConfig.Builder toBuilder() {
    return new LatencyStageConfigValue.LatencyStageConfigValueBuilder(this);
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= latencyAlgo;
    h$ *= 1000003;
    h$ ^= latencySampleCount;
    h$ *= 1000003;
    // The short is sign-extended to int before the XOR, so a timeout of -1 flips all 32 bits of
    // the running hash.
    h$ ^= latencyTimeoutSeconds;
    return h$;
  }

  @Override
  public String toString() {
    return "LatencyStageConfig{"
        + "latencyAlgo=" + latencyAlgo + ", "
        + "latencySampleCount=" + latencySampleCount + ", "
        + "latencyTimeoutSeconds=" + latencyTimeoutSeconds
        + "}";
  }

  private LatencyStageConfigValue(
      int latencyAlgo,
      int latencySampleCount,
      short latencyTimeoutSeconds) {
    this.latencyAlgo = latencyAlgo;
    this.latencySampleCount = latencySampleCount;
    this.latencyTimeoutSeconds = latencyTimeoutSeconds;
  }

  static final class LatencyStageConfigValueBuilder extends LatencyStageConfig.Builder {
    private int latencyAlgo;
    private int latencySampleCount;
    private short latencyTimeoutSeconds;
    /**
     * Bit 0x1 marks latencyAlgo as unset, 0x2 latencySampleCount and 0x4 latencyTimeoutSeconds.
     * The mask starts at 0x7, meaning none are set, and build() succeeds only at 0. Setting a
     * value to 0 still counts as set.
     */
    private byte initBits = 0x7;
    LatencyStageConfigValueBuilder() {
    }
    LatencyStageConfigValueBuilder(LatencyStageConfig source) {
      this.latencyAlgo = source.getLatencyAlgo();
      this.latencySampleCount = source.getLatencySampleCount();
      this.latencyTimeoutSeconds = source.getLatencyTimeoutSeconds();
      // Every value came from the source, so no bit is left pending.
      initBits = 0;
    }
    @Override
    public LatencyStageConfig.Builder setLatencyAlgo(int latencyAlgo) {
      this.latencyAlgo = latencyAlgo;
      // ~0x1 clears only this field's bit, so calling the setter again is harmless.
      initBits &= ~0x1;
      return this;
    }
    @Override
    public LatencyStageConfig.Builder setLatencySampleCount(int latencySampleCount) {
      this.latencySampleCount = latencySampleCount;
      initBits &= ~0x2;
      return this;
    }
    @Override
    public LatencyStageConfig.Builder setLatencyTimeoutSeconds(short latencyTimeoutSeconds) {
      this.latencyTimeoutSeconds = latencyTimeoutSeconds;
      initBits &= ~0x4;
      return this;
    }
    @Override
    public LatencyStageConfig build() {
      // For example, if only the algorithm and sample count were set, initBits is 0x4 and the
      // message is "Missing required properties: latencyTimeoutSeconds".
      if (initBits != 0) {
        StringBuilder missing = new StringBuilder();
        if ((initBits & 0x1) != 0) {
          missing.append(" latencyAlgo");
        }
        if ((initBits & 0x2) != 0) {
          missing.append(" latencySampleCount");
        }
        if ((initBits & 0x4) != 0) {
          missing.append(" latencyTimeoutSeconds");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new LatencyStageConfigValue(
          this.latencyAlgo,
          this.latencySampleCount,
          this.latencyTimeoutSeconds);
    }
  }
}
