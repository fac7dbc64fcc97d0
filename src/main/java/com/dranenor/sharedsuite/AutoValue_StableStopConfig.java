/*
 * Holds an immutable set of eight stop settings (two periods, a stop count and delta, and four
 * on/off switches) behind the accessors of StableStopConfig, with value-based equals, hashCode and
 * toString. Instances are created only through the nested Builder. Callers call every setter and
 * then build(), which checks an 8-bit mask of which setters ran and throws, listing any property
 * that was not set. toBuilder() goes the other way: it seeds a Builder with every value of an
 * existing instance and all mask bits already set, so a copy with one changed field needs just one
 * setter before build().
 */
package com.dranenor.sharedsuite;

/**
 * The class is final and its constructor is private, so Builder.build() is the only way to make
 * one, and the fields cannot change after construction.
 */
final class AutoValue_StableStopConfig extends StableStopConfig {

  private final int femaPeriod;
  private final int semaPeriod;
  private final int stopCount;
  private final int stopDelta;
  private final boolean endStopEnabled;
  private final boolean endReportEnabled;
  private final boolean loggingEnabled;
  private final boolean useAverageForStopCalculation;

  private AutoValue_StableStopConfig(
      int femaPeriod,
      int semaPeriod,
      int stopCount,
      int stopDelta,
      boolean endStopEnabled,
      boolean endReportEnabled,
      boolean loggingEnabled,
      boolean useAverageForStopCalculation) {
    this.femaPeriod = femaPeriod;
    this.semaPeriod = semaPeriod;
    this.stopCount = stopCount;
    this.stopDelta = stopDelta;
    this.endStopEnabled = endStopEnabled;
    this.endReportEnabled = endReportEnabled;
    this.loggingEnabled = loggingEnabled;
    this.useAverageForStopCalculation = useAverageForStopCalculation;
  }

  @Override
  public int femaPeriod() {
    return femaPeriod;
  }

  @Override
  public int semaPeriod() {
    return semaPeriod;
  }

  @Override
  public int stopCount() {
    return stopCount;
  }

  @Override
  public int stopDelta() {
    return stopDelta;
  }

  @Override
  public boolean endStopEnabled() {
    return endStopEnabled;
  }

  @Override
  public boolean endReportEnabled() {
    return endReportEnabled;
  }

  @Override
  public boolean loggingEnabled() {
    return loggingEnabled;
  }

  @Override
  public boolean useAverageForStopCalculation() {
    return useAverageForStopCalculation;
  }

  @Override
  public String toString() {
    return "StableStopConfig{"
        + "femaPeriod=" + femaPeriod + ", "
        + "semaPeriod=" + semaPeriod + ", "
        + "stopCount=" + stopCount + ", "
        + "stopDelta=" + stopDelta + ", "
        + "endStopEnabled=" + endStopEnabled + ", "
        + "endReportEnabled=" + endReportEnabled + ", "
        + "loggingEnabled=" + loggingEnabled + ", "
        + "useAverageForStopCalculation=" + useAverageForStopCalculation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any StableStopConfig, not just this class, and reads the other side through its
    // accessors, so another subclass holding equal values compares equal. hashCode below uses
    // exactly the same eight values, which keeps the two consistent.
    if (o instanceof StableStopConfig) {
      StableStopConfig that = (StableStopConfig) o;
      return (this.femaPeriod == that.femaPeriod())
          && (this.semaPeriod == that.semaPeriod())
          && (this.stopCount == that.stopCount())
          && (this.stopDelta == that.stopDelta())
          && (this.endStopEnabled == that.endStopEnabled())
          && (this.endReportEnabled == that.endReportEnabled())
          && (this.loggingEnabled == that.loggingEnabled())
          && (this.useAverageForStopCalculation == that.useAverageForStopCalculation());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field in declaration order by multiplying by 1000003 and then XOR-ing in the
    // field. Booleans contribute 1231 for true and 1237 for false, the same constants
    // Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= femaPeriod;
    h *= 1000003;
    h ^= semaPeriod;
    h *= 1000003;
    h ^= stopCount;
    h *= 1000003;
    h ^= stopDelta;
    h *= 1000003;
    h ^= endStopEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= endReportEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= loggingEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= useAverageForStopCalculation ? 1231 : 1237;
    return h;
  }

  @Override
  public StableStopConfig.Builder toBuilder() {
    return new AutoValue_StableStopConfig.Builder(this);
  }

  static final class Builder extends StableStopConfig.Builder {
    private int femaPeriod;
    private int semaPeriod;
    private int stopCount;
    private int stopDelta;
    private boolean endStopEnabled;
    private boolean endReportEnabled;
    private boolean loggingEnabled;
    private boolean useAverageForStopCalculation;
    /**
     * One bit per property, in setter order: bit 0 is femaPeriod and bit 7 is
     * useAverageForStopCalculation. A bit is set when its setter runs. Eight properties fill the
     * byte exactly, so a ninth would need a wider type.
     */
    private byte set$0;
    /**
     * Starts with every field at 0 or false and no mask bits set. These defaults never reach a
     * built object, because build() rejects them.
     */
    Builder() {
    }
    Builder(StableStopConfig source) {
      this.femaPeriod = source.femaPeriod();
      this.semaPeriod = source.semaPeriod();
      this.stopCount = source.stopCount();
      this.stopDelta = source.stopDelta();
      this.endStopEnabled = source.endStopEnabled();
      this.endReportEnabled = source.endReportEnabled();
      this.loggingEnabled = source.loggingEnabled();
      this.useAverageForStopCalculation = source.useAverageForStopCalculation();
      // Every value was taken from source, so all bits are marked set and build() succeeds with no
      // further setter calls.
      set$0 = (byte) 0xFF;
    }
    @Override
    public StableStopConfig.Builder femaPeriod(int femaPeriod) {
      this.femaPeriod = femaPeriod;
      set$0 |= (byte) 1;
      return this;
    }
    @Override
    public StableStopConfig.Builder semaPeriod(int semaPeriod) {
      this.semaPeriod = semaPeriod;
      set$0 |= (byte) (1 << 1);
      return this;
    }
    @Override
    public StableStopConfig.Builder stopCount(int stopCount) {
      this.stopCount = stopCount;
      set$0 |= (byte) (1 << 2);
      return this;
    }
    @Override
    public StableStopConfig.Builder stopDelta(int stopDelta) {
      this.stopDelta = stopDelta;
      set$0 |= (byte) (1 << 3);
      return this;
    }
    @Override
    public StableStopConfig.Builder endStopEnabled(boolean endStopEnabled) {
      this.endStopEnabled = endStopEnabled;
      set$0 |= (byte) (1 << 4);
      return this;
    }
    @Override
    public StableStopConfig.Builder endReportEnabled(boolean endReportEnabled) {
      this.endReportEnabled = endReportEnabled;
      set$0 |= (byte) (1 << 5);
      return this;
    }
    @Override
    public StableStopConfig.Builder loggingEnabled(boolean loggingEnabled) {
      this.loggingEnabled = loggingEnabled;
      set$0 |= (byte) (1 << 6);
      return this;
    }
    @Override
    public StableStopConfig.Builder useAverageForStopCalculation(boolean useAverageForStopCalculation) {
      this.useAverageForStopCalculation = useAverageForStopCalculation;
      // (byte) 128 is -128, the sign bit, and OR-ing it in still only sets bit 7.
      set$0 |= (byte) (1 << 7);
      return this;
    }
    @Override
    public StableStopConfig build() {
      // (byte) 0xFF is -1, and set$0 equals -1 only when all eight bits are set; both sides widen
      // to int with the same sign extension, so the test holds. Example: if femaPeriod and
      // stopCount were never set, set$0 is 0xFA and the message reads "Missing required
      // properties: femaPeriod stopCount", with each name preceded by a space.
      if (set$0 != (byte) 0xFF) {
        StringBuilder missing = new StringBuilder();
        if ((set$0 & 1) == 0) {
          missing.append(" femaPeriod");
        }
        if ((set$0 & (1 << 1)) == 0) {
          missing.append(" semaPeriod");
        }
        if ((set$0 & (1 << 2)) == 0) {
          missing.append(" stopCount");
        }
        if ((set$0 & (1 << 3)) == 0) {
          missing.append(" stopDelta");
        }
        if ((set$0 & (1 << 4)) == 0) {
          missing.append(" endStopEnabled");
        }
        if ((set$0 & (1 << 5)) == 0) {
          missing.append(" endReportEnabled");
        }
        if ((set$0 & (1 << 6)) == 0) {
          missing.append(" loggingEnabled");
        }
        if ((set$0 & (1 << 7)) == 0) {
          missing.append(" useAverageForStopCalculation");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_StableStopConfig(
          this.femaPeriod,
          this.semaPeriod,
          this.stopCount,
          this.stopDelta,
          this.endStopEnabled,
          this.endReportEnabled,
          this.loggingEnabled,
          this.useAverageForStopCalculation);
    }
  }

}
