/*
 * Holds one immutable set of stage settings and the builder that produces it. A builder is filled
 * in one of two ways: field by field through its setters, or in one step from an existing
 * StageConfig2. Its build() checks that every field was supplied before calling the private
 * constructor. newBuilder() goes the other way, seeding a builder from this value so a caller can
 * change a few fields and build a new value. Equality compares every field through the
 * StageConfig2 getters, and hashCode mixes the same fields in the same order.
 */
package com.dranenor.sharedsuite;

/**
 * The constructor is private, so only code in this class can create instances, and the builder's
 * build() is the caller here. Every field is final and set once.
 */
final class StageConfigValue extends StageConfig2 {
  private final int stageType;
  /**
   * An instance made by build() never holds null here, because build() rejects a null
   * measureMethod. equals and hashCode call methods on it without a null check.
   */
  private final MeasureMethod measureMethod;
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


  @Override
  public int getConnectionReceiveBufferSize()
  {
    return this.connectionReceiveBufferSize;
  }

  @Override
  public int getConnectionSendBufferSize()
  {
    return this.connectionSendBufferSize;
  }

  @Override
  public boolean equals(Object o)
  {
    // Identity shortcut: an instance always equals itself without reading any field.
    if (o == this) {
      return true;
    } else if (o instanceof StageConfig2) {
      StageConfig2 that = (StageConfig2)o;
      // measureMethod is compared with equals and every other field with ==, in the same order
      // hashCode uses.
      return this.stageType == that.getStageType() && this.measureMethod.equals(that.getMeasureMethod()) && this.networkTimeout == that.getNetworkTimeout() && this.maxDurationSeconds == that.getMaxDurationSeconds() && this.minDurationSeconds == that.getMinDurationSeconds() && this.maxBytesPerConnection == that.getMaxBytesPerConnection() && this.maxBytes == that.getMaxBytes() && this.packetSize == that.getPacketSize() && this.threadCount == that.getThreadCount() && this.packetLossDelayMicros == that.getPacketLossDelayMicros() && this.enableThroughputStats == that.isEnableThroughputStats() && this.throughputMinUpdateFrequency == that.getThroughputMinUpdateFrequency() && this.connectionSendBufferSize == that.getConnectionSendBufferSize() && this.connectionReceiveBufferSize == that.getConnectionReceiveBufferSize();
    } else {
      return false;
    }
  }

  @Override
  public boolean isEnableThroughputStats() {
    return this.enableThroughputStats;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs
    // the field in, so both the values and their order shape the result. For example, with
    // stageType 2 the first steps give 1 * 1000003 = 1000003, then 1000003 ^ 2 = 1000001.
    int h = 1;
    h *= 1000003;
    h ^= this.stageType;
    h *= 1000003;
    h ^= this.measureMethod.hashCode();
    h *= 1000003;
    // A short is sign-extended when widened to int, so a networkTimeout of -1 flips all 32 bits of
    // h.
    h ^= this.networkTimeout;
    h *= 1000003;
    h ^= this.maxDurationSeconds;
    h *= 1000003;
    h ^= this.minDurationSeconds;
    h *= 1000003;
    // Each long is folded to an int by XORing its high 32 bits into its low 32 bits before the
    // cast, so a change in either half alters the hash. For example, 0x1_0000_0000 folds to
    // 0x1_0000_0001 and casts to 1.
    h ^= (int)(this.maxBytesPerConnection ^ this.maxBytesPerConnection >>> 32);
    h *= 1000003;
    h ^= (int)(this.maxBytes ^ this.maxBytes >>> 32);
    h *= 1000003;
    h ^= (int)(this.packetSize ^ this.packetSize >>> 32);
    h *= 1000003;
    h ^= this.threadCount;
    h *= 1000003;
    h ^= (int)(this.packetLossDelayMicros ^ this.packetLossDelayMicros >>> 32);
    h *= 1000003;
    // A boolean contributes 1231 for true and 1237 for false, the same constants Boolean.hashCode
    // uses.
    h ^= this.enableThroughputStats ? 1231 : 1237;
    h *= 1000003;
    h ^= (int)(this.throughputMinUpdateFrequency ^ this.throughputMinUpdateFrequency >>> 32);
    h *= 1000003;
    h ^= this.connectionSendBufferSize;
    h *= 1000003;
    h ^= this.connectionReceiveBufferSize;
    return h;
  }

  @Override
  public long getMaxBytes() {
    return this.maxBytes;
  }

  @Override
  public long getMaxBytesPerConnection() {
    return this.maxBytesPerConnection;
  }

  @Override
  public int getMaxDurationSeconds() {
    return this.maxDurationSeconds;
  }

  @Override
  public MeasureMethod getMeasureMethod() {
    return this.measureMethod;
  }

  @Override
  public int getMinDurationSeconds() {
    return this.minDurationSeconds;
  }

  @Override
  public short getNetworkTimeout() {
    return this.networkTimeout;
  }

  @Override
  public long getPacketLossDelayMicros() {
    return this.packetLossDelayMicros;
  }

  @Override
  public long getPacketSize() {
    return this.packetSize;
  }

  @Override
  public int getStageType() {
    return this.stageType;
  }

  @Override
  public short getThreadCount() {
    return this.threadCount;
  }

  @Override
  public long getThroughputMinUpdateFrequency() {
    return this.throughputMinUpdateFrequency;
  }

  @Override
  public String toString() {
    // The text begins with StageConfig{ rather than the class name and lists every field in
    // declaration order.
    return "StageConfig{stageType=" + this.stageType + ", measureMethod=" + this.measureMethod + ", networkTimeout=" + this.networkTimeout + ", maxDurationSeconds=" + this.maxDurationSeconds + ", minDurationSeconds=" + this.minDurationSeconds + ", maxBytesPerConnection=" + this.maxBytesPerConnection + ", maxBytes=" + this.maxBytes + ", packetSize=" + this.packetSize + ", threadCount=" + this.threadCount + ", packetLossDelayMicros=" + this.packetLossDelayMicros + ", enableThroughputStats=" + this.enableThroughputStats + ", throughputMinUpdateFrequency=" + this.throughputMinUpdateFrequency + ", connectionSendBufferSize=" + this.connectionSendBufferSize + ", connectionReceiveBufferSize=" + this.connectionReceiveBufferSize + "}";
  }

  @Override
  public StageConfigBuilder newBuilder() {
    // The copying builder constructor marks every field as set, so build() on the result succeeds
    // even if no setter is called.
    return new StageConfigValueBuilder(this);
  }

  /**
   * Stores the arguments without checks; completeness is enforced earlier, in the builder's
   * build().
   */
  private StageConfigValue(int stageType, MeasureMethod measureMethod, short networkTimeout, int maxDurationSeconds, int minDurationSeconds, long maxBytesPerConnection, long maxBytes, long packetSize, short threadCount, long packetLossDelayMicros, boolean enableThroughputStats, long throughputMinUpdateFrequency, int connectionSendBufferSize, int connectionReceiveBufferSize) {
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

  /**
   * Each setter stores a value and returns this for chaining. Every field except measureMethod
   * also sets its own bit in initBits, from 1 for stageType up to 4096 for
   * connectionReceiveBufferSize. measureMethod is tracked only by being non-null.
   */
  static final class StageConfigValueBuilder extends StageConfigBuilder {
    private int stageType;
    private MeasureMethod measureMethod;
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
     * Bit mask of the thirteen primitive fields that have been set. 8191 means all thirteen bits
     * (1 + 2 + ... + 4096).
     */
    private short initBits;

    /**
     * Leaves every field at its Java default and initBits at 0, so every setter, including
     * setMeasureMethod, must be called before build() succeeds.
     */
    StageConfigValueBuilder() {
    }

    /**
     * Copies all fourteen fields through the getters and marks all thirteen bits as set.
     * measureMethod is copied as returned, so build() still fails if the source's getter returned
     * null.
     */
    StageConfigValueBuilder(StageConfig2 stageConfig2) {
      this.stageType = stageConfig2.getStageType();
      this.measureMethod = stageConfig2.getMeasureMethod();
      this.networkTimeout = stageConfig2.getNetworkTimeout();
      this.maxDurationSeconds = stageConfig2.getMaxDurationSeconds();
      this.minDurationSeconds = stageConfig2.getMinDurationSeconds();
      this.maxBytesPerConnection = stageConfig2.getMaxBytesPerConnection();
      this.maxBytes = stageConfig2.getMaxBytes();
      this.packetSize = stageConfig2.getPacketSize();
      this.threadCount = stageConfig2.getThreadCount();
      this.packetLossDelayMicros = stageConfig2.getPacketLossDelayMicros();
      this.enableThroughputStats = stageConfig2.isEnableThroughputStats();
      this.throughputMinUpdateFrequency = stageConfig2.getThroughputMinUpdateFrequency();
      this.connectionSendBufferSize = stageConfig2.getConnectionSendBufferSize();
      this.connectionReceiveBufferSize = stageConfig2.getConnectionReceiveBufferSize();
      this.initBits = (short)8191;
    }

    @Override
    public StageConfigBuilder setConnectionReceiveBufferSize(int connectionReceiveBufferSize) {
      this.connectionReceiveBufferSize = connectionReceiveBufferSize;
      // Setting a field again ORs the same bit, so repeats do no harm and the last value wins.
      this.initBits = (short)((int)((long)this.initBits | 4096L));
      return this;
    }

    @Override
    public StageConfigBuilder setConnectionSendBufferSize(int connectionSendBufferSize) {
      this.connectionSendBufferSize = connectionSendBufferSize;
      this.initBits = (short)((int)((long)this.initBits | 2048L));
      return this;
    }

    @Override
    public StageConfigBuilder setEnableThroughputStats(boolean enableThroughputStats) {
      this.enableThroughputStats = enableThroughputStats;
      this.initBits = (short)((int)((long)this.initBits | 512L));
      return this;
    }

    @Override
    public StageConfigBuilder setMaxBytes(long maxBytes) {
      this.maxBytes = maxBytes;
      this.initBits = (short)((int)((long)this.initBits | 32L));
      return this;
    }

    @Override
    public StageConfigBuilder setMaxBytesPerConnection(long maxBytesPerConnection) {
      this.maxBytesPerConnection = maxBytesPerConnection;
      this.initBits = (short)((int)((long)this.initBits | 16L));
      return this;
    }

    @Override
    public StageConfigBuilder setMaxDurationSeconds(int maxDurationSeconds) {
      this.maxDurationSeconds = maxDurationSeconds;
      this.initBits = (short)((int)((long)this.initBits | 4L));
      return this;
    }

    @Override
    public StageConfigBuilder setMeasureMethod(MeasureMethod measureMethod) {
      // Null is refused here at once rather than later in build(). No initBits bit is set, because
      // build() checks measureMethod for null instead.
      if (measureMethod == null) {
        throw new NullPointerException("Null measureMethod");
      } else {
        this.measureMethod = measureMethod;
        return this;
      }
    }

    @Override
    public StageConfigBuilder setMinDurationSeconds(int minDurationSeconds) {
      this.minDurationSeconds = minDurationSeconds;
      this.initBits = (short)((int)((long)this.initBits | 8L));
      return this;
    }

    @Override
    public StageConfigBuilder setNetworkTimeout(short networkTimeout) {
      this.networkTimeout = networkTimeout;
      this.initBits = (short)((int)((long)this.initBits | 2L));
      return this;
    }

    @Override
    public StageConfigBuilder setPacketLossDelayMicros(long packetLossDelayMicros) {
      this.packetLossDelayMicros = packetLossDelayMicros;
      this.initBits = (short)((int)((long)this.initBits | 256L));
      return this;
    }

    @Override
    public StageConfigBuilder setPacketSize(long packetSize) {
      this.packetSize = packetSize;
      this.initBits = (short)((int)((long)this.initBits | 64L));
      return this;
    }

    @Override
    public StageConfigBuilder setStageType(int stageType) {
      this.stageType = stageType;
      this.initBits = (short)((int)((long)this.initBits | 1L));
      return this;
    }

    @Override
    public StageConfigBuilder setThreadCount(short threadCount) {
      this.threadCount = threadCount;
      this.initBits = (short)((int)((long)this.initBits | 128L));
      return this;
    }

    @Override
    public StageConfigBuilder setThroughputMinUpdateFrequency(long throughputMinUpdateFrequency) {
      this.throughputMinUpdateFrequency = throughputMinUpdateFrequency;
      this.initBits = (short)((int)((long)this.initBits | 1024L));
      return this;
    }

    @Override
    public StageConfig2 build() {
      // Both conditions must hold: all thirteen bits are set and measureMethod is non-null.
      if (this.initBits == 8191 && this.measureMethod != null) {
        return new StageConfigValue(this.stageType, this.measureMethod, this.networkTimeout, this.maxDurationSeconds, this.minDurationSeconds, this.maxBytesPerConnection, this.maxBytes, this.packetSize, this.threadCount, this.packetLossDelayMicros, this.enableThroughputStats, this.throughputMinUpdateFrequency, this.connectionSendBufferSize, this.connectionReceiveBufferSize);
      } else {
        // Otherwise collects the name of each unset property, each with a leading space. For
        // example, a fresh builder given only setStageType and setMeasureMethod has initBits 1.
        // Its message then lists the other twelve names, starting with networkTimeout.
        StringBuilder missing = new StringBuilder();
        if ((this.initBits & 1) == 0) {
          missing.append(" stageType");
        }

        if (this.measureMethod == null) {
          missing.append(" measureMethod");
        }

        if ((this.initBits & 2) == 0) {
          missing.append(" networkTimeout");
        }

        if ((this.initBits & 4) == 0) {
          missing.append(" maxDurationSeconds");
        }

        if ((this.initBits & 8) == 0) {
          missing.append(" minDurationSeconds");
        }

        if ((this.initBits & 16) == 0) {
          missing.append(" maxBytesPerConnection");
        }

        if ((this.initBits & 32) == 0) {
          missing.append(" maxBytes");
        }

        if ((this.initBits & 64) == 0) {
          missing.append(" packetSize");
        }

        if ((this.initBits & 128) == 0) {
          missing.append(" threadCount");
        }

        if ((this.initBits & 256) == 0) {
          missing.append(" packetLossDelayMicros");
        }

        if ((this.initBits & 512) == 0) {
          missing.append(" enableThroughputStats");
        }

        if ((this.initBits & 1024) == 0) {
          missing.append(" throughputMinUpdateFrequency");
        }

        if ((this.initBits & 2048) == 0) {
          missing.append(" connectionSendBufferSize");
        }

        if ((this.initBits & 4096) == 0) {
          missing.append(" connectionReceiveBufferSize");
        }

        // Nothing is built on failure and the builder keeps its values, so a caller can set the
        // missing properties and call build() again.
        throw new IllegalStateException("Missing required properties:" + missing);
      }
    }
  }
}
