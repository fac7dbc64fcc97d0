/*
 * Immutable value holding three required settings: the download and upload connection scaling
 * configs and a stable-stop config. Instances are made only by the nested builder, whose build()
 * refuses to construct until all three are set. toBuilder() seeds a new builder from an existing
 * value, so a caller can copy one config and change a single field. equals, hashCode and toString
 * cover the same three fields in the same order.
 */
package com.dranenor.sharedsuite;

final class DynamicAlgConfigValue extends DynamicAlgConfig {
  private final ConnectionScalingConfig downloadConnectionScalingConfig;
  private final ConnectionScalingConfig uploadConnectionScalingConfig;
  private final StableStopConfig stableStopConfig;

  @Override
  public ConnectionScalingConfig getDownloadConnectionScalingConfig() {
    return downloadConnectionScalingConfig;
  }

  @Override
  public StableStopConfig getStableStopConfig() {
    return stableStopConfig;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any DynamicAlgConfig, not only this class, and compares through its getters, so
    // another implementation with equal fields counts as equal.
    if (o instanceof DynamicAlgConfig) {
      DynamicAlgConfig that = (DynamicAlgConfig) o;
      // No null checks are needed on this side: the private constructor is reached only from
      // build(), which rejects any null field.
      return (this.downloadConnectionScalingConfig.equals(that.getDownloadConnectionScalingConfig()))
           && (this.uploadConnectionScalingConfig.equals(that.getUploadConnectionScalingConfig()))
           && (this.stableStopConfig.equals(that.getStableStopConfig()));
    }
    return false;
  }

  @Override
  public DynamicAlgConfig.Builder toBuilder() {
    return new DynamicAlgConfigValue.DynamicAlgConfigValueBuilder(this);
  }

  @Override
  public ConnectionScalingConfig getUploadConnectionScalingConfig() {
    return uploadConnectionScalingConfig;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 and XORs
    // in that field's hash; with field hashes a, b, c the result is
    // ((((1*1000003)^a)*1000003^b)*1000003)^c, with int overflow wrapping. Reordering the steps
    // changes every hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= downloadConnectionScalingConfig.hashCode();
    h$ *= 1000003;
    h$ ^= uploadConnectionScalingConfig.hashCode();
    h$ *= 1000003;
    h$ ^= stableStopConfig.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "DynamicAlgConfig{"
        + "downloadConnectionScalingConfig=" + downloadConnectionScalingConfig + ", "
        + "uploadConnectionScalingConfig=" + uploadConnectionScalingConfig + ", "
        + "stableStopConfig=" + stableStopConfig
        + "}";
  }

  /**
   * Private, so build() is the only path in and its null checks are the only guard on these
   * fields.
   */
  private DynamicAlgConfigValue(
      ConnectionScalingConfig downloadConnectionScalingConfig,
      ConnectionScalingConfig uploadConnectionScalingConfig,
      StableStopConfig stableStopConfig) {
    this.downloadConnectionScalingConfig = downloadConnectionScalingConfig;
    this.uploadConnectionScalingConfig = uploadConnectionScalingConfig;
    this.stableStopConfig = stableStopConfig;
  }

  /**
   * Mutable builder whose fields start as null. Setters reject null at once, and build() reports
   * every field still missing in one exception.
   */
  static final class DynamicAlgConfigValueBuilder extends DynamicAlgConfig.Builder {
    private ConnectionScalingConfig downloadConnectionScalingConfig;
    private ConnectionScalingConfig uploadConnectionScalingConfig;
    private StableStopConfig stableStopConfig;
    DynamicAlgConfigValueBuilder() {
    }
    /**
     * Copies the three values through the source's getters, so a builder made by toBuilder() can
     * be built immediately.
     */
    DynamicAlgConfigValueBuilder(DynamicAlgConfig source) {
      this.downloadConnectionScalingConfig = source.getDownloadConnectionScalingConfig();
      this.uploadConnectionScalingConfig = source.getUploadConnectionScalingConfig();
      this.stableStopConfig = source.getStableStopConfig();
    }
    @Override
    public DynamicAlgConfig.Builder setDownloadConnectionScalingConfig(ConnectionScalingConfig downloadConnectionScalingConfig) {
      // Rejecting null here makes the exception name the bad argument at the call site, instead of
      // it surfacing later as "missing" in build().
      if (downloadConnectionScalingConfig == null) {
        throw new NullPointerException("Null downloadConnectionScalingConfig");
      }
      this.downloadConnectionScalingConfig = downloadConnectionScalingConfig;
      return this;
    }
    @Override
    public DynamicAlgConfig.Builder setUploadConnectionScalingConfig(ConnectionScalingConfig uploadConnectionScalingConfig) {
      if (uploadConnectionScalingConfig == null) {
        throw new NullPointerException("Null uploadConnectionScalingConfig");
      }
      this.uploadConnectionScalingConfig = uploadConnectionScalingConfig;
      return this;
    }
    @Override
    public DynamicAlgConfig.Builder setStableStopConfig(StableStopConfig stableStopConfig) {
      if (stableStopConfig == null) {
        throw new NullPointerException("Null stableStopConfig");
      }
      this.stableStopConfig = stableStopConfig;
      return this;
    }
    @Override
    public DynamicAlgConfig build() {
      if (this.downloadConnectionScalingConfig == null
          || this.uploadConnectionScalingConfig == null
          || this.stableStopConfig == null) {
        // Each missing name is appended with a leading space. For example, if only
        // stableStopConfig was never set, the message is "Missing required properties:
        // stableStopConfig".
        StringBuilder missing = new StringBuilder();
        if (this.downloadConnectionScalingConfig == null) {
          missing.append(" downloadConnectionScalingConfig");
        }
        if (this.uploadConnectionScalingConfig == null) {
          missing.append(" uploadConnectionScalingConfig");
        }
        if (this.stableStopConfig == null) {
          missing.append(" stableStopConfig");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new DynamicAlgConfigValue(
          this.downloadConnectionScalingConfig,
          this.uploadConnectionScalingConfig,
          this.stableStopConfig);
    }
  }
}
