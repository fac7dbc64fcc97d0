/*
 * Holds three immutable settings that are read through isAutoDetect, getRetryCount and
 * isCacheEnabled but stored in fields named enabled, ssdpTimeout and includeRawUPnP. toString and
 * the build error messages use the field names, not the accessor names. The Builder records each
 * value along with a bit, and build() creates the instance only after all three values have been
 * given. equals and hashCode use only the three values.
 */
package com.dranenor.sharedsuite;

final class AutoValue_DeviceDiscoveryConfig extends DeviceDiscoveryConfig {

  private final boolean enabled;

  private final short ssdpTimeout;

  private final boolean includeRawUPnP;

  private AutoValue_DeviceDiscoveryConfig(
      boolean enabled,
      short ssdpTimeout,
      boolean includeRawUPnP) {
    this.enabled = enabled;
    this.ssdpTimeout = ssdpTimeout;
    this.includeRawUPnP = includeRawUPnP;
  }

  @Override
  public boolean isAutoDetect() {
    return enabled;
  }

  @Override
  public short getRetryCount() {
    return ssdpTimeout;
  }

  @Override
  public boolean isCacheEnabled() {
    return includeRawUPnP;
  }

  @Override
  public String toString() {
    return "DeviceDiscoveryConfig{"
        + "enabled=" + enabled + ", "
        + "ssdpTimeout=" + ssdpTimeout + ", "
        + "includeRawUPnP=" + includeRawUPnP
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DeviceDiscoveryConfig counts as equal when its three accessors return the same values,
    // whatever its concrete class.
    if (o instanceof DeviceDiscoveryConfig) {
      DeviceDiscoveryConfig that = (DeviceDiscoveryConfig) o;
      return (this.enabled == that.isAutoDetect())
          && (this.ssdpTimeout == that.getRetryCount())
          && (this.includeRawUPnP == that.isCacheEnabled());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= enabled ? 1231 : 1237;
    h$ *= 1000003;
    // The short is sign-extended to int before the XOR, so a negative value such as -1 flips all
    // 32 bits of h$.
    h$ ^= ssdpTimeout;
    h$ *= 1000003;
    h$ ^= includeRawUPnP ? 1231 : 1237;
    return h$;
  }

  static final class Builder extends DeviceDiscoveryConfig.Builder {
    private boolean enabled;
    private short ssdpTimeout;
    private boolean includeRawUPnP;
    /**
     * Bits: 1 for setAutoDetect, 2 for setRetryCount and 4 for setCacheEnabled. This Builder has
     * only the implicit empty constructor, so it starts at 0 and each value must be set before
     * build().
     */
    private byte set$0;
    @Override
    public DeviceDiscoveryConfig.Builder setAutoDetect(boolean enabled) {
      this.enabled = enabled;
      set$0 |= (byte) 1;
      return this;
    }
    @Override
    public DeviceDiscoveryConfig.Builder setRetryCount(short ssdpTimeout) {
      this.ssdpTimeout = ssdpTimeout;
      set$0 |= (byte) 2;
      return this;
    }
    @Override
    public DeviceDiscoveryConfig.Builder setCacheEnabled(boolean includeRawUPnP) {
      this.includeRawUPnP = includeRawUPnP;
      set$0 |= (byte) 4;
      return this;
    }
    @Override
    public DeviceDiscoveryConfig build() {
      // Each clear bit adds its field name to the message. Calling only setCacheEnabled leaves
      // set$0 at 4, so build() throws "Missing required properties: enabled ssdpTimeout".
      if (set$0 != 7) {
        StringBuilder missing = new StringBuilder();
        if ((set$0 & 1) == 0) {
          missing.append(" enabled");
        }
        if ((set$0 & 2) == 0) {
          missing.append(" ssdpTimeout");
        }
        if ((set$0 & 4) == 0) {
          missing.append(" includeRawUPnP");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_DeviceDiscoveryConfig(
          this.enabled,
          this.ssdpTimeout,
          this.includeRawUPnP);
    }
  }

}
