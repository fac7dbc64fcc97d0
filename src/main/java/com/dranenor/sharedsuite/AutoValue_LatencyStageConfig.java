/*
 * Holds three latency stage settings as an immutable value: the int latencyAlgo, an int sample
 * count and a short timeout in seconds. Builder setters store each value and mark a bit. build()
 * checks that all three were supplied before calling the private constructor. toBuilder() returns
 * a Builder pre-filled from this instance. equals and hashCode cover exactly the three values.
 */
package com.dranenor.sharedsuite;

final class AutoValue_LatencyStageConfig extends LatencyStageConfig {

  private final int latencyAlgo;

  private final int latencySampleCount;

  private final short latencyTimeoutSeconds;

  private AutoValue_LatencyStageConfig(
      int latencyAlgo,
      int latencySampleCount,
      short latencyTimeoutSeconds) {
    this.latencyAlgo = latencyAlgo;
    this.latencySampleCount = latencySampleCount;
    this.latencyTimeoutSeconds = latencyTimeoutSeconds;
  }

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
  public String toString() {
    return "LatencyStageConfig{"
        + "latencyAlgo=" + latencyAlgo + ", "
        + "latencySampleCount=" + latencySampleCount + ", "
        + "latencyTimeoutSeconds=" + latencyTimeoutSeconds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares the primitives with == against any LatencyStageConfig's getters, so equality does
    // not depend on the other object's class.
    if (o instanceof LatencyStageConfig) {
      LatencyStageConfig that = (LatencyStageConfig) o;
      return (this.latencyAlgo == that.getLatencyAlgo())
          && (this.latencySampleCount == that.getLatencySampleCount())
          && (this.latencyTimeoutSeconds == that.getLatencyTimeoutSeconds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Both ints are XORed in unchanged and the short is sign-extended first, with a multiply by
    // 1000003 before each field so that their order matters.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= latencyAlgo;
    h$ *= 1000003;
    h$ ^= latencySampleCount;
    h$ *= 1000003;
    h$ ^= latencyTimeoutSeconds;
    return h$;
  }

  @Override
  public LatencyStageConfig.Builder toBuilder() {
    return new AutoValue_LatencyStageConfig.Builder(this);
  }

  static final class Builder extends LatencyStageConfig.Builder {
    private int latencyAlgo;
    private int latencySampleCount;
    private short latencyTimeoutSeconds;
    /**
     * Bits: 1 for setLatencyAlgo, 2 for setLatencySampleCount and 4 for setLatencyTimeoutSeconds.
     * The value 7 means all three were called.
     */
    private byte set$0;
    Builder() {
    }
    Builder(LatencyStageConfig source) {
      this.latencyAlgo = source.getLatencyAlgo();
      this.latencySampleCount = source.getLatencySampleCount();
      this.latencyTimeoutSeconds = source.getLatencyTimeoutSeconds();
      // Every value is copied from a built instance, so all three bits are marked.
      set$0 = (byte) 7;
    }
    @Override
    public LatencyStageConfig.Builder setLatencyAlgo(int latencyAlgo) {
      this.latencyAlgo = latencyAlgo;
      set$0 |= (byte) 1;
      return this;
    }
    @Override
    public LatencyStageConfig.Builder setLatencySampleCount(int latencySampleCount) {
      this.latencySampleCount = latencySampleCount;
      set$0 |= (byte) 2;
      return this;
    }
    @Override
    public LatencyStageConfig.Builder setLatencyTimeoutSeconds(short latencyTimeoutSeconds) {
      this.latencyTimeoutSeconds = latencyTimeoutSeconds;
      set$0 |= (byte) 4;
      return this;
    }
    @Override
    public LatencyStageConfig build() {
      // Only presence is checked, so zero or negative counts and timeouts pass. Example: calling
      // only setLatencyAlgo leaves set$0 at 1, and the message names latencySampleCount and
      // latencyTimeoutSeconds.
      if (set$0 != 7) {
        StringBuilder missing = new StringBuilder();
        if ((set$0 & 1) == 0) {
          missing.append(" latencyAlgo");
        }
        if ((set$0 & 2) == 0) {
          missing.append(" latencySampleCount");
        }
        if ((set$0 & 4) == 0) {
          missing.append(" latencyTimeoutSeconds");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LatencyStageConfig(
          this.latencyAlgo,
          this.latencySampleCount,
          this.latencyTimeoutSeconds);
    }
  }

}
