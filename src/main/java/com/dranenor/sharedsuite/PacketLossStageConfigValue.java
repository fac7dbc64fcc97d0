/*
 * Immutable packet-loss stage settings: a ping count and a delay in microseconds, both longs. It
 * follows the same pattern as the latency config: a builder with a two-bit "unset" mask, a build()
 * that throws listing each unset field, and toBuilder() seeding a builder from an existing value.
 */
package com.dranenor.sharedsuite;

final class PacketLossStageConfigValue extends PacketLossStageConfig {
  private final long numPings;
  private final long packetLossDelayMicros;

  @Override
  public long getNumPings() {
    return numPings;
  }

  @Override
  public long getPacketLossDelayMicros() {
    return packetLossDelayMicros;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PacketLossStageConfig) {
      PacketLossStageConfig that = (PacketLossStageConfig) o;
      return (this.numPings == that.getNumPings())
           && (this.packetLossDelayMicros == that.getPacketLossDelayMicros());
    }
    return false;
  }

  @Override
  public PacketLossStageConfig.Builder toBuilder() {
    return new PacketLossStageConfigValueBuilder(this);
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each long is folded to an int by XORing its high half into its low half before being mixed
    // into the hash.
    h$ ^= (int) ((numPings >>> 32) ^ numPings);
    h$ *= 1000003;
    h$ ^= (int) ((packetLossDelayMicros >>> 32) ^ packetLossDelayMicros);
    return h$;
  }

  @Override
  public String toString() {
    return "PacketLossStageConfig{"
        + "numPings=" + numPings + ", "
        + "packetLossDelayMicros=" + packetLossDelayMicros
        + "}";
  }

  /**
   * No range check is made, so zero or negative counts and delays are stored as given.
   */
  private PacketLossStageConfigValue(
      long numPings,
      long packetLossDelayMicros) {
    this.numPings = numPings;
    this.packetLossDelayMicros = packetLossDelayMicros;
  }

  static final class PacketLossStageConfigValueBuilder extends PacketLossStageConfig.Builder {
    private long numPings;
    private long packetLossDelayMicros;
    /**
     * Bit 0x1 marks numPings as unset and 0x2 packetLossDelayMicros; the mask starts at 0x3 with
     * both unset.
     */
    private byte initBits = 0x3;
    PacketLossStageConfigValueBuilder() {
    }
    PacketLossStageConfigValueBuilder(PacketLossStageConfig source) {
      this.numPings = source.getNumPings();
      this.packetLossDelayMicros = source.getPacketLossDelayMicros();
      initBits = 0;
    }
    @Override
    public PacketLossStageConfig.Builder setNumPings(long numPings) {
      this.numPings = numPings;
      initBits &= ~0x1;
      return this;
    }
    @Override
    public PacketLossStageConfig.Builder setPacketLossDelayMicros(long packetLossDelayMicros) {
      this.packetLossDelayMicros = packetLossDelayMicros;
      initBits &= ~0x2;
      return this;
    }
    @Override
    public PacketLossStageConfig build() {
      // For example, after only setNumPings, initBits is 0x2 and the message is "Missing required
      // properties: packetLossDelayMicros".
      if (initBits != 0) {
        StringBuilder missing = new StringBuilder();
        if ((initBits & 0x1) != 0) {
          missing.append(" numPings");
        }
        if ((initBits & 0x2) != 0) {
          missing.append(" packetLossDelayMicros");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new PacketLossStageConfigValue(
          this.numPings,
          this.packetLossDelayMicros);
    }
  }
}
