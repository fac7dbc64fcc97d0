/*
 * Holds an immutable set of fourteen settings for one stage behind StageConfig2's getters, with
 * value-based equals, hashCode and toString. The settings are a stage type, a measure method, a
 * timeout, duration bounds, byte limits, packet size, thread count, packet-loss delay,
 * throughput-stats options and socket buffer sizes. The nested Builder collects the values, and
 * build() refuses to create an instance until every one is supplied. Thirteen primitives are
 * tracked in a 13-bit mask, while measureMethod is tracked by being non-null and is rejected at
 * its setter if null. newBuilder() seeds a Builder from an existing instance with every property
 * already present, so a changed copy needs only the setters that differ.
 */
package com.dranenor.sharedsuite;

/**
 * The class is final and its constructor is private; only Builder.build() creates it, and build()
 * only does so once measureMethod is non-null.
 */
final class AutoValue_StageConfig extends StageConfig2 {

  private final int stageType;
  /**
   * The only reference-typed property; build() guarantees it is non-null, and hashCode and equals
   * rely on that.
   */
  private final StageConfig2.MeasureMethod measureMethod;
  /**
   * Stored as a short, as threadCount is, so only values from -32768 to 32767 fit; the setter
   * already takes a short, leaving any narrowing to the caller.
   */
  private final short networkTimeout;
  private final int maxDurationSeconds;
  private final int minDurationSeconds;
  private final long maxBytesPerConnection;
  private final long maxBytes;
  private final long packetSize;
  private final short threadCount;
  private final long packetLossDelayMicros;
  private final boolean enableThroughputStats;
  private final long throughputMinUpdateFrequency;
  private final int connectionSendBufferSize;
  private final int connectionReceiveBufferSize;

  private AutoValue_StageConfig(
      int stageType,
      StageConfig2.MeasureMethod measureMethod,
      short networkTimeout,
      int maxDurationSeconds,
      int minDurationSeconds,
      long maxBytesPerConnection,
      long maxBytes,
      long packetSize,
      short threadCount,
      long packetLossDelayMicros,
      boolean enableThroughputStats,
      long throughputMinUpdateFrequency,
      int connectionSendBufferSize,
      int connectionReceiveBufferSize) {
    this.stageType = stageType;
    this.measureMethod = measureMethod;
    this.networkTimeout = networkTimeout;
    this.maxDurationSeconds = maxDurationSeconds;
    this.minDurationSeconds = minDurationSeconds;
    this.maxBytesPerConnection = maxBytesPerConnection;
    this.maxBytes = maxBytes;
    this.packetSize = packetSize;
    this.threadCount = threadCount;
    this.packetLossDelayMicros = packetLossDelayMicros;
    this.enableThroughputStats = enableThroughputStats;
    this.throughputMinUpdateFrequency = throughputMinUpdateFrequency;
    this.connectionSendBufferSize = connectionSendBufferSize;
    this.connectionReceiveBufferSize = connectionReceiveBufferSize;
  }

  @Override
  public int getStageType() {
    return stageType;
  }

  @Override
  public StageConfig2.MeasureMethod getMeasureMethod() {
    return measureMethod;
  }

  @Override
  public short getNetworkTimeout() {
    return networkTimeout;
  }

  @Override
  public int getMaxDurationSeconds() {
    return maxDurationSeconds;
  }

  @Override
  public int getMinDurationSeconds() {
    return minDurationSeconds;
  }

  @Override
  public long getMaxBytesPerConnection() {
    return maxBytesPerConnection;
  }

  @Override
  public long getMaxBytes() {
    return maxBytes;
  }

  @Override
  public long getPacketSize() {
    return packetSize;
  }

  @Override
  public short getThreadCount() {
    return threadCount;
  }

  @Override
  public long getPacketLossDelayMicros() {
    return packetLossDelayMicros;
  }

  @Override
  public boolean isEnableThroughputStats() {
    return enableThroughputStats;
  }

  @Override
  public long getThroughputMinUpdateFrequency() {
    return throughputMinUpdateFrequency;
  }

  @Override
  public int getConnectionSendBufferSize() {
    return connectionSendBufferSize;
  }

  @Override
  public int getConnectionReceiveBufferSize() {
    return connectionReceiveBufferSize;
  }

  @Override
  public String toString() {
    // Labels the output StageConfig2 rather than with this class's name, and prints measureMethod
    // through its own toString.
    return "StageConfig2{"
        + "stageType=" + stageType + ", "
        + "measureMethod=" + measureMethod + ", "
        + "networkTimeout=" + networkTimeout + ", "
        + "maxDurationSeconds=" + maxDurationSeconds + ", "
        + "minDurationSeconds=" + minDurationSeconds + ", "
        + "maxBytesPerConnection=" + maxBytesPerConnection + ", "
        + "maxBytes=" + maxBytes + ", "
        + "packetSize=" + packetSize + ", "
        + "threadCount=" + threadCount + ", "
        + "packetLossDelayMicros=" + packetLossDelayMicros + ", "
        + "enableThroughputStats=" + enableThroughputStats + ", "
        + "throughputMinUpdateFrequency=" + throughputMinUpdateFrequency + ", "
        + "connectionSendBufferSize=" + connectionSendBufferSize + ", "
        + "connectionReceiveBufferSize=" + connectionReceiveBufferSize
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StageConfig2) {
      StageConfig2 that = (StageConfig2) o;
      // measureMethod is dereferenced without a null check because building guarantees it is
      // non-null. Accepts any StageConfig2 and compares through accessors.
      return (this.stageType == that.getStageType())
          && (this.measureMethod.equals(that.getMeasureMethod()))
          && (this.networkTimeout == that.getNetworkTimeout())
          && (this.maxDurationSeconds == that.getMaxDurationSeconds())
          && (this.minDurationSeconds == that.getMinDurationSeconds())
          && (this.maxBytesPerConnection == that.getMaxBytesPerConnection())
          && (this.maxBytes == that.getMaxBytes())
          && (this.packetSize == that.getPacketSize())
          && (this.threadCount == that.getThreadCount())
          && (this.packetLossDelayMicros == that.getPacketLossDelayMicros())
          && (this.enableThroughputStats == that.isEnableThroughputStats())
          && (this.throughputMinUpdateFrequency == that.getThroughputMinUpdateFrequency())
          && (this.connectionSendBufferSize == that.getConnectionSendBufferSize())
          && (this.connectionReceiveBufferSize == that.getConnectionReceiveBufferSize());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR chain over the same fields that equals compares,
    // so equal objects get equal hashes; measureMethod.hashCode() depends on the non-null
    // guarantee from build(). Short fields widen with sign extension, so a networkTimeout of -1
    // XORs in 0xFFFFFFFF. Each long is folded to 32 bits by XOR-ing its high half into its low
    // half, as Long.hashCode does. Example: maxBytes 4294967297 (0x100000001) gives 1 ^
    // 0x100000001 = 0x100000000, whose low 32 bits are 0.
    int h = 1;
    h *= 1000003;
    h ^= stageType;
    h *= 1000003;
    h ^= measureMethod.hashCode();
    h *= 1000003;
    h ^= networkTimeout;
    h *= 1000003;
    h ^= maxDurationSeconds;
    h *= 1000003;
    h ^= minDurationSeconds;
    h *= 1000003;
    h ^= (int) ((maxBytesPerConnection >>> 32) ^ maxBytesPerConnection);
    h *= 1000003;
    h ^= (int) ((maxBytes >>> 32) ^ maxBytes);
    h *= 1000003;
    h ^= (int) ((packetSize >>> 32) ^ packetSize);
    h *= 1000003;
    h ^= threadCount;
    h *= 1000003;
    h ^= (int) ((packetLossDelayMicros >>> 32) ^ packetLossDelayMicros);
    h *= 1000003;
    h ^= enableThroughputStats ? 1231 : 1237;
    h *= 1000003;
    h ^= (int) ((throughputMinUpdateFrequency >>> 32) ^ throughputMinUpdateFrequency);
    h *= 1000003;
    h ^= connectionSendBufferSize;
    h *= 1000003;
    h ^= connectionReceiveBufferSize;
    return h;
  }

  @Override
  public StageConfigBuilder newBuilder() {
    // Returns a Builder preloaded with this instance's values; since this object's fields are
    // final, changing the builder leaves it untouched.
    return new AutoValue_StageConfig.Builder(this);
  }

  static final class Builder extends StageConfigBuilder {
    private int stageType;
    private StageConfig2.MeasureMethod measureMethod;
    private short networkTimeout;
    private int maxDurationSeconds;
    private int minDurationSeconds;
    private long maxBytesPerConnection;
    private long maxBytes;
    private long packetSize;
    private short threadCount;
    private long packetLossDelayMicros;
    private boolean enableThroughputStats;
    private long throughputMinUpdateFrequency;
    private int connectionSendBufferSize;
    private int connectionReceiveBufferSize;
    /**
     * Bits 0 through 12 record, in setter order, which of the thirteen primitive properties have
     * been set: stageType is bit 0, networkTimeout bit 1, and so on up to
     * connectionReceiveBufferSize at bit 12. measureMethod has no bit. A short is used because
     * thirteen bits do not fit in a byte.
     */
    private short set$0;
    /**
     * Starts with every primitive at 0 or false, measureMethod null and no bits set; build()
     * rejects these defaults rather than using them.
     */
    Builder() {
    }
    Builder(StageConfig2 source) {
      this.stageType = source.getStageType();
      this.measureMethod = source.getMeasureMethod();
      this.networkTimeout = source.getNetworkTimeout();
      this.maxDurationSeconds = source.getMaxDurationSeconds();
      this.minDurationSeconds = source.getMinDurationSeconds();
      this.maxBytesPerConnection = source.getMaxBytesPerConnection();
      this.maxBytes = source.getMaxBytes();
      this.packetSize = source.getPacketSize();
      this.threadCount = source.getThreadCount();
      this.packetLossDelayMicros = source.getPacketLossDelayMicros();
      this.enableThroughputStats = source.isEnableThroughputStats();
      this.throughputMinUpdateFrequency = source.getThroughputMinUpdateFrequency();
      this.connectionSendBufferSize = source.getConnectionSendBufferSize();
      this.connectionReceiveBufferSize = source.getConnectionReceiveBufferSize();
      // 0x1FFF is 8191, bits 0 through 12 all set, so a builder copied from an existing instance
      // passes the mask check at once. measureMethod is still checked separately by build() in
      // case the source returned null.
      set$0 = (short) 0x1FFF;
    }
    @Override
    public StageConfigBuilder setStageType(int stageType) {
      this.stageType = stageType;
      set$0 |= (short) 1;
      return this;
    }
    @Override
    public StageConfigBuilder setMeasureMethod(StageConfig2.MeasureMethod measureMethod) {
      // Rejecting null here, instead of recording a bit, keeps a null field as the marker for "not
      // yet set". The only way to leave it null is never to call this setter.
      if (measureMethod == null) {
        throw new NullPointerException("Null measureMethod");
      }
      this.measureMethod = measureMethod;
      return this;
    }
    @Override
    public StageConfigBuilder setNetworkTimeout(short networkTimeout) {
      this.networkTimeout = networkTimeout;
      set$0 |= (short) (1 << 1);
      return this;
    }
    @Override
    public StageConfigBuilder setMaxDurationSeconds(int maxDurationSeconds) {
      this.maxDurationSeconds = maxDurationSeconds;
      set$0 |= (short) (1 << 2);
      return this;
    }
    @Override
    public StageConfigBuilder setMinDurationSeconds(int minDurationSeconds) {
      this.minDurationSeconds = minDurationSeconds;
      set$0 |= (short) (1 << 3);
      return this;
    }
    @Override
    public StageConfigBuilder setMaxBytesPerConnection(long maxBytesPerConnection) {
      this.maxBytesPerConnection = maxBytesPerConnection;
      set$0 |= (short) (1 << 4);
      return this;
    }
    @Override
    public StageConfigBuilder setMaxBytes(long maxBytes) {
      this.maxBytes = maxBytes;
      set$0 |= (short) (1 << 5);
      return this;
    }
    @Override
    public StageConfigBuilder setPacketSize(long packetSize) {
      this.packetSize = packetSize;
      set$0 |= (short) (1 << 6);
      return this;
    }
    @Override
    public StageConfigBuilder setThreadCount(short threadCount) {
      this.threadCount = threadCount;
      set$0 |= (short) (1 << 7);
      return this;
    }
    @Override
    public StageConfigBuilder setPacketLossDelayMicros(long packetLossDelayMicros) {
      this.packetLossDelayMicros = packetLossDelayMicros;
      set$0 |= (short) (1 << 8);
      return this;
    }
    @Override
    public StageConfigBuilder setEnableThroughputStats(boolean enableThroughputStats) {
      this.enableThroughputStats = enableThroughputStats;
      set$0 |= (short) (1 << 9);
      return this;
    }
    @Override
    public StageConfigBuilder setThroughputMinUpdateFrequency(long throughputMinUpdateFrequency) {
      this.throughputMinUpdateFrequency = throughputMinUpdateFrequency;
      set$0 |= (short) (1 << 10);
      return this;
    }
    @Override
    public StageConfigBuilder setConnectionSendBufferSize(int connectionSendBufferSize) {
      this.connectionSendBufferSize = connectionSendBufferSize;
      set$0 |= (short) (1 << 11);
      return this;
    }
    @Override
    public StageConfigBuilder setConnectionReceiveBufferSize(int connectionReceiveBufferSize) {
      this.connectionReceiveBufferSize = connectionReceiveBufferSize;
      set$0 |= (short) (1 << 12);
      return this;
    }
    @Override
    public StageConfig2 build() {
      // Fails if any primitive was never set or if measureMethod is still null; either condition
      // alone is enough. Example: with all thirteen primitive setters called but no
      // setMeasureMethod, set$0 equals 0x1FFF, yet the message is "Missing required properties:
      // measureMethod".
      if (set$0 != (short) 0x1FFF || measureMethod == null) {
        StringBuilder missing = new StringBuilder();
        // Names are appended in declaration order, with measureMethod second, each preceded by a
        // space so the list reads cleanly after the colon.
        if ((set$0 & 1) == 0) {
          missing.append(" stageType");
        }
        if (measureMethod == null) {
          missing.append(" measureMethod");
        }
        if ((set$0 & (1 << 1)) == 0) {
          missing.append(" networkTimeout");
        }
        if ((set$0 & (1 << 2)) == 0) {
          missing.append(" maxDurationSeconds");
        }
        if ((set$0 & (1 << 3)) == 0) {
          missing.append(" minDurationSeconds");
        }
        if ((set$0 & (1 << 4)) == 0) {
          missing.append(" maxBytesPerConnection");
        }
        if ((set$0 & (1 << 5)) == 0) {
          missing.append(" maxBytes");
        }
        if ((set$0 & (1 << 6)) == 0) {
          missing.append(" packetSize");
        }
        if ((set$0 & (1 << 7)) == 0) {
          missing.append(" threadCount");
        }
        if ((set$0 & (1 << 8)) == 0) {
          missing.append(" packetLossDelayMicros");
        }
        if ((set$0 & (1 << 9)) == 0) {
          missing.append(" enableThroughputStats");
        }
        if ((set$0 & (1 << 10)) == 0) {
          missing.append(" throughputMinUpdateFrequency");
        }
        if ((set$0 & (1 << 11)) == 0) {
          missing.append(" connectionSendBufferSize");
        }
        if ((set$0 & (1 << 12)) == 0) {
          missing.append(" connectionReceiveBufferSize");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments go in constructor order. Many adjacent parameters share the types long or int,
      // so a swap here would still compile and silently put values in the wrong fields; the order
      // must match the constructor exactly.
      return new AutoValue_StageConfig(
          this.stageType,
          this.measureMethod,
          this.networkTimeout,
          this.maxDurationSeconds,
          this.minDurationSeconds,
          this.maxBytesPerConnection,
          this.maxBytes,
          this.packetSize,
          this.threadCount,
          this.packetLossDelayMicros,
          this.enableThroughputStats,
          this.throughputMinUpdateFrequency,
          this.connectionSendBufferSize,
          this.connectionReceiveBufferSize);
    }
  }

}
