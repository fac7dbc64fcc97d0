/*
 * Groups three nested configuration objects into one immutable value: a ConnectionScalingConfig
 * for download, another for upload, and a StableStopConfig. Presence is tracked by null rather
 * than a bit mask. Each setter rejects null at once, and build() rejects any property that was
 * never set, so an instance's fields are never null. equals, hashCode and toString delegate to the
 * nested objects. toBuilder() copies the three references into a Builder so that a caller can swap
 * one part and rebuild.
 */
package com.dranenor.sharedsuite;

final class AutoValue_DynamicAlgConfig extends DynamicAlgConfig {

  private final ConnectionScalingConfig downloadConnectionScalingConfig;

  private final ConnectionScalingConfig uploadConnectionScalingConfig;

  private final StableStopConfig stableStopConfig;

  /**
   * Stores the given references without copying them. build() is the only caller here, and it has
   * already ensured that none is null.
   */
  private AutoValue_DynamicAlgConfig(
      ConnectionScalingConfig downloadConnectionScalingConfig,
      ConnectionScalingConfig uploadConnectionScalingConfig,
      StableStopConfig stableStopConfig) {
    this.downloadConnectionScalingConfig = downloadConnectionScalingConfig;
    this.uploadConnectionScalingConfig = uploadConnectionScalingConfig;
    this.stableStopConfig = stableStopConfig;
  }

  @Override
  public ConnectionScalingConfig getDownloadConnectionScalingConfig() {
    return downloadConnectionScalingConfig;
  }

  @Override
  public ConnectionScalingConfig getUploadConnectionScalingConfig() {
    return uploadConnectionScalingConfig;
  }

  @Override
  public StableStopConfig getStableStopConfig() {
    return stableStopConfig;
  }

  @Override
  public String toString() {
    // Nests each part's own toString output, so the download entry appears as
    // "ConnectionScalingConfig{enabled=..., ...}".
    return "DynamicAlgConfig{"
        + "downloadConnectionScalingConfig=" + downloadConnectionScalingConfig + ", "
        + "uploadConnectionScalingConfig=" + uploadConnectionScalingConfig + ", "
        + "stableStopConfig=" + stableStopConfig
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DynamicAlgConfig) {
      DynamicAlgConfig that = (DynamicAlgConfig) o;
      // Calls equals on each field with no null check, which works because an instance only ever
      // holds the non-null values that build() passed in.
      return this.downloadConnectionScalingConfig.equals(that.getDownloadConnectionScalingConfig())
          && this.uploadConnectionScalingConfig.equals(that.getUploadConnectionScalingConfig())
          && this.stableStopConfig.equals(that.getStableStopConfig());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in the nested hash codes in a fixed order (download, upload, stable stop), multiplying
    // by 1000003 before each XOR. Swapping the download and upload configs therefore generally
    // changes the result.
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
  public DynamicAlgConfig.Builder toBuilder() {
    return new AutoValue_DynamicAlgConfig.Builder(this);
  }

  /**
   * Uses null as the "not yet set" marker for each property, so a fresh Builder starts with all
   * three null and needs no bit mask.
   */
  static final class Builder extends DynamicAlgConfig.Builder {
    private ConnectionScalingConfig downloadConnectionScalingConfig;
    private ConnectionScalingConfig uploadConnectionScalingConfig;
    private StableStopConfig stableStopConfig;
    Builder() {
    }
    /**
     * Copies the references straight from the source's getters. Those come from a built instance
     * and are non-null, so the new builder can build() right away.
     */
    Builder(DynamicAlgConfig source) {
      this.downloadConnectionScalingConfig = source.getDownloadConnectionScalingConfig();
      this.uploadConnectionScalingConfig = source.getUploadConnectionScalingConfig();
      this.stableStopConfig = source.getStableStopConfig();
    }
    @Override
    public DynamicAlgConfig.Builder setDownloadConnectionScalingConfig(
        ConnectionScalingConfig downloadConnectionScalingConfig) {
      // Rejecting null here makes the failure point at the caller, rather than at build(), where a
      // null would otherwise be reported as a missing property.
      if (downloadConnectionScalingConfig == null) {
        throw new NullPointerException("Null downloadConnectionScalingConfig");
      }
      this.downloadConnectionScalingConfig = downloadConnectionScalingConfig;
      return this;
    }
    @Override
    public DynamicAlgConfig.Builder setUploadConnectionScalingConfig(
        ConnectionScalingConfig uploadConnectionScalingConfig) {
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
      // A null property means its setter never ran. For example, setting only stableStopConfig
      // throws "Missing required properties: downloadConnectionScalingConfig
      // uploadConnectionScalingConfig".
      if (this.downloadConnectionScalingConfig == null
          || this.uploadConnectionScalingConfig == null
          || this.stableStopConfig == null) {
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
      return new AutoValue_DynamicAlgConfig(
          this.downloadConnectionScalingConfig,
          this.uploadConnectionScalingConfig,
          this.stableStopConfig);
    }
  }

}
