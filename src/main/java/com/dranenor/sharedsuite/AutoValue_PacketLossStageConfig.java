/*
 * Holds two long settings, a ping count and a delay in microseconds, as an immutable value with a
 * Builder. The Builder records in a two-bit mask which setters ran, so build() demands both
 * values. toBuilder() starts from a copy with both already marked. Equality and hashing compare
 * the two longs directly.
 */
package com.dranenor.sharedsuite;

final class AutoValue_PacketLossStageConfig extends PacketLossStageConfig {

  private final long numPings;

  private final long packetLossDelayMicros;

  private AutoValue_PacketLossStageConfig(
      long numPings,
      long packetLossDelayMicros) {
    this.numPings = numPings;
    this.packetLossDelayMicros = packetLossDelayMicros;
  }

  @Override
  public long getNumPings() {
    return numPings;
  }

  @Override
  public long getPacketLossDelayMicros() {
    return packetLossDelayMicros;
  }

  @Override
  public String toString() {
    return "PacketLossStageConfig{"
        + "numPings=" + numPings + ", "
        + "packetLossDelayMicros=" + packetLossDelayMicros
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PacketLossStageConfig with the same two longs is equal, whatever its concrete class.
    if (o instanceof PacketLossStageConfig) {
      PacketLossStageConfig that = (PacketLossStageConfig) o;
      return (this.numPings == that.getNumPings())
          && (this.packetLossDelayMicros == that.getPacketLossDelayMicros());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each long is folded into an int by XORing its high and low 32 bits. numPings 10 has a zero
    // high half and contributes 10, while 4294967296 (high 1, low 0) contributes 1.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((numPings >>> 32) ^ numPings);
    h$ *= 1000003;
    h$ ^= (int) ((packetLossDelayMicros >>> 32) ^ packetLossDelayMicros);
    return h$;
  }

  @Override
  public PacketLossStageConfig.Builder toBuilder() {
    return new AutoValue_PacketLossStageConfig.Builder(this);
  }

  static final class Builder extends PacketLossStageConfig.Builder {
    private long numPings;
    private long packetLossDelayMicros;
    /**
     * Bit 1 for setNumPings, bit 2 for setPacketLossDelayMicros; 3 means both were called.
     */
    private byte set$0;
    Builder() {
    }
    Builder(PacketLossStageConfig source) {
      this.numPings = source.getNumPings();
      this.packetLossDelayMicros = source.getPacketLossDelayMicros();
      set$0 = (byte) 3;
    }
    @Override
    public PacketLossStageConfig.Builder setNumPings(long numPings) {
      this.numPings = numPings;
      set$0 |= (byte) 1;
      return this;
    }
    @Override
    public PacketLossStageConfig.Builder setPacketLossDelayMicros(long packetLossDelayMicros) {
      this.packetLossDelayMicros = packetLossDelayMicros;
      set$0 |= (byte) 2;
      return this;
    }
    @Override
    public PacketLossStageConfig build() {
      // Only presence is checked, so zero and negative values pass. Calling only
      // setPacketLossDelayMicros leaves set$0 at 2, so the message names numPings.
      if (set$0 != 3) {
        StringBuilder missing = new StringBuilder();
        if ((set$0 & 1) == 0) {
          missing.append(" numPings");
        }
        if ((set$0 & 2) == 0) {
          missing.append(" packetLossDelayMicros");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PacketLossStageConfig(
          this.numPings,
          this.packetLossDelayMicros);
    }
  }

}
