/*
 * Holds one immutable speed-test suite configuration: device discovery, latency, download, upload
 * and packet-loss stage settings, the server list, the dynamic algorithm settings, the RotN flag,
 * a session UUID and a serialized engine string. Instances are made only through the nested
 * Builder, which fills fields by setters or copies them from an existing SuiteConfig in toBuilder,
 * and then validates them in buildConfig. Only the server list and the enableROTN flag are
 * required; every other property may stay null. equals accepts any SuiteConfig and reads the other
 * side through its getters, and hashCode mixes the same fields in the same order, so the two stay
 * consistent.
 */
package com.dranenor.sharedsuite;

import java.util.List;

final class AutoValue_SuiteConfig extends SuiteConfig {

  private final DeviceDiscoveryConfig deviceDiscoveryConfig;

  private final LatencyStageConfig latencyStageConfig;

  private final StageConfig2 downloadStageConfig;

  private final StageConfig2 uploadStageConfig;

  private final PacketLossStageConfig packetLossStageConfig;

  /**
   * The only object field that buildConfig requires to be non-null, which is why equals and
   * hashCode call its methods without a null check.
   */
  private final List<ServerConfig> serverConfig;

  private final DynamicAlgConfig dynamicAlgConfig;

  /**
   * A primitive cannot be null, so the Builder records whether it was set in the set$0 bit
   * instead.
   */
  private final boolean enableROTN;

  private final String sessionUUID;

  private final String engineConfig;

  /**
   * Reached only from Builder.buildConfig after validation; the references, including the server
   * list, are stored as given.
   */
  private AutoValue_SuiteConfig(
      DeviceDiscoveryConfig deviceDiscoveryConfig,
      LatencyStageConfig latencyStageConfig,
      StageConfig2 downloadStageConfig,
      StageConfig2 uploadStageConfig,
      PacketLossStageConfig packetLossStageConfig,
      List<ServerConfig> serverConfig,
      DynamicAlgConfig dynamicAlgConfig,
      boolean enableROTN,
      String sessionUUID,
      String engineConfig) {
    this.deviceDiscoveryConfig = deviceDiscoveryConfig;
    this.latencyStageConfig = latencyStageConfig;
    this.downloadStageConfig = downloadStageConfig;
    this.uploadStageConfig = uploadStageConfig;
    this.packetLossStageConfig = packetLossStageConfig;
    this.serverConfig = serverConfig;
    this.dynamicAlgConfig = dynamicAlgConfig;
    this.enableROTN = enableROTN;
    this.sessionUUID = sessionUUID;
    this.engineConfig = engineConfig;
  }

  @Override
  public DeviceDiscoveryConfig getDeviceDiscoveryConfig() {
    return deviceDiscoveryConfig;
  }

  @Override
  public LatencyStageConfig getLatencyStageConfig() {
    return latencyStageConfig;
  }

  @Override
  public StageConfig2 getDownloadStageConfig() {
    return downloadStageConfig;
  }

  @Override
  public StageConfig2 getUploadStageConfig() {
    return uploadStageConfig;
  }

  @Override
  public PacketLossStageConfig getPacketLossStageConfig() {
    return packetLossStageConfig;
  }

  /**
   * Exposes the serverConfig field under the getter name the SuiteConfig contract uses.
   */
  @Override
  public List<ServerConfig> getServers() {
    return serverConfig;
  }

  @Override
  public DynamicAlgConfig getDynamicAlgConfig() {
    return dynamicAlgConfig;
  }

  @Override
  public boolean isEnableRotN() {
    return enableROTN;
  }

  @Override
  public String getSessionUuid() {
    return sessionUUID;
  }

  /**
   * Returns the value passed to Builder.setEngineConfig.
   */
  @Override
  public String getSerializedSuite() {
    return engineConfig;
  }

  /**
   * Labels each value with its field name rather than its getter name.
   */
  @Override
  public String toString() {
    return "SuiteConfig{"
        + "deviceDiscoveryConfig=" + deviceDiscoveryConfig + ", "
        + "latencyStageConfig=" + latencyStageConfig + ", "
        + "downloadStageConfig=" + downloadStageConfig + ", "
        + "uploadStageConfig=" + uploadStageConfig + ", "
        + "packetLossStageConfig=" + packetLossStageConfig + ", "
        + "serverConfig=" + serverConfig + ", "
        + "dynamicAlgConfig=" + dynamicAlgConfig + ", "
        + "enableROTN=" + enableROTN + ", "
        + "sessionUUID=" + sessionUUID + ", "
        + "engineConfig=" + engineConfig
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matching on SuiteConfig rather than this class lets any SuiteConfig implementation with
    // equal getter values compare equal.
    if (o instanceof SuiteConfig) {
      SuiteConfig that = (SuiteConfig) o;
      // Null-safe comparison for each nullable field; serverConfig is compared directly because
      // buildConfig never lets it be null.
      return (this.deviceDiscoveryConfig == null ? that.getDeviceDiscoveryConfig() == null : this.deviceDiscoveryConfig.equals(that.getDeviceDiscoveryConfig()))
           && (this.latencyStageConfig == null ? that.getLatencyStageConfig() == null : this.latencyStageConfig.equals(that.getLatencyStageConfig()))
           && (this.downloadStageConfig == null ? that.getDownloadStageConfig() == null : this.downloadStageConfig.equals(that.getDownloadStageConfig()))
           && (this.uploadStageConfig == null ? that.getUploadStageConfig() == null : this.uploadStageConfig.equals(that.getUploadStageConfig()))
           && (this.packetLossStageConfig == null ? that.getPacketLossStageConfig() == null : this.packetLossStageConfig.equals(that.getPacketLossStageConfig()))
           && (this.serverConfig.equals(that.getServers()))
           && (this.dynamicAlgConfig == null ? that.getDynamicAlgConfig() == null : this.dynamicAlgConfig.equals(that.getDynamicAlgConfig()))
           && (this.enableROTN == that.isEnableRotN())
           && (this.sessionUUID == null ? that.getSessionUuid() == null : this.sessionUUID.equals(that.getSessionUuid()))
           && (this.engineConfig == null ? that.getSerializedSuite() == null : this.engineConfig.equals(that.getSerializedSuite()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's hash,
    // with null counting as 0; e.g. a null deviceDiscoveryConfig leaves h at 1 * 1000003 ^ 0 =
    // 1000003 after the first field.
    int h = 1;
    h *= 1000003;
    h ^= (deviceDiscoveryConfig == null) ? 0 : this.deviceDiscoveryConfig.hashCode();
    h *= 1000003;
    h ^= (latencyStageConfig == null) ? 0 : this.latencyStageConfig.hashCode();
    h *= 1000003;
    h ^= (downloadStageConfig == null) ? 0 : this.downloadStageConfig.hashCode();
    h *= 1000003;
    h ^= (uploadStageConfig == null) ? 0 : this.uploadStageConfig.hashCode();
    h *= 1000003;
    h ^= (packetLossStageConfig == null) ? 0 : this.packetLossStageConfig.hashCode();
    h *= 1000003;
    h ^= this.serverConfig.hashCode();
    h *= 1000003;
    h ^= (dynamicAlgConfig == null) ? 0 : this.dynamicAlgConfig.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= enableROTN ? 1231 : 1237;
    h *= 1000003;
    h ^= (sessionUUID == null) ? 0 : this.sessionUUID.hashCode();
    h *= 1000003;
    h ^= (engineConfig == null) ? 0 : this.engineConfig.hashCode();
    return h;
  }

  @Override
  public SuiteConfig.Builder toBuilder() {
    // Seeds a Builder with every current value, so a caller can change one property and build a
    // new instance.
    return new AutoValue_SuiteConfig.Builder(this);
  }

  /**
   * Mutable accumulator; each setter returns this so calls can be chained before buildConfig.
   */
  static final class Builder extends SuiteConfig.Builder {
    private DeviceDiscoveryConfig deviceDiscoveryConfig;
    private LatencyStageConfig latencyStageConfig;
    private StageConfig2 downloadStageConfig;
    private StageConfig2 uploadStageConfig;
    private PacketLossStageConfig packetLossStageConfig;
    private List<ServerConfig> serverConfig;
    private DynamicAlgConfig dynamicAlgConfig;
    private boolean enableROTN;
    private String sessionUUID;
    private String engineConfig;
    /**
     * Bit 0x1 is set once enableROTN has been given a value; it stays 0 for a Builder made with
     * the no-argument constructor.
     */
    private byte set$0;

    Builder() {
    }

    Builder(SuiteConfig source) {
      this.deviceDiscoveryConfig = source.getDeviceDiscoveryConfig();
      this.latencyStageConfig = source.getLatencyStageConfig();
      this.downloadStageConfig = source.getDownloadStageConfig();
      this.uploadStageConfig = source.getUploadStageConfig();
      this.packetLossStageConfig = source.getPacketLossStageConfig();
      this.serverConfig = source.getServers();
      this.dynamicAlgConfig = source.getDynamicAlgConfig();
      this.enableROTN = source.isEnableRotN();
      this.sessionUUID = source.getSessionUuid();
      this.engineConfig = source.getSerializedSuite();
      // Every field came from a complete source, so the enableROTN bit is marked set right away.
      set$0 = 0x1;
    }

    @Override
    public SuiteConfig.Builder setDeviceDiscoveryConfig(DeviceDiscoveryConfig deviceDiscoveryConfig) {
      this.deviceDiscoveryConfig = deviceDiscoveryConfig;
      return this;
    }

    @Override
    public SuiteConfig.Builder setLatencyStageConfig(LatencyStageConfig latencyStageConfig) {
      this.latencyStageConfig = latencyStageConfig;
      return this;
    }

    @Override
    public SuiteConfig.Builder setDownloadStageConfig(StageConfig2 downloadStageConfig) {
      this.downloadStageConfig = downloadStageConfig;
      return this;
    }

    @Override
    public SuiteConfig.Builder setUploadStageConfig(StageConfig2 uploadStageConfig) {
      this.uploadStageConfig = uploadStageConfig;
      return this;
    }

    @Override
    public SuiteConfig.Builder setPacketLossStageConfig(PacketLossStageConfig packetLossStageConfig) {
      this.packetLossStageConfig = packetLossStageConfig;
      return this;
    }

    @Override
    public SuiteConfig.Builder setServers(List<ServerConfig> serverConfig) {
      // Rejects null at the call, so a null list can reach buildConfig only if setServers was
      // never called.
      if (serverConfig == null) {
        throw new NullPointerException("Null serverConfig");
      }
      this.serverConfig = serverConfig;
      return this;
    }

    @Override
    public SuiteConfig.Builder setDynamicAlgConfig(DynamicAlgConfig dynamicAlgConfig) {
      this.dynamicAlgConfig = dynamicAlgConfig;
      return this;
    }

    @Override
    public SuiteConfig.Builder setEnableRotN(boolean enableROTN) {
      this.enableROTN = enableROTN;
      // Records that the flag was set explicitly, even when it is set to false.
      set$0 |= (byte) 0x1;
      return this;
    }

    @Override
    public SuiteConfig.Builder setSessionUuid(String sessionUUID) {
      this.sessionUUID = sessionUUID;
      return this;
    }

    @Override
    public SuiteConfig.Builder setEngineConfig(String engineConfig) {
      this.engineConfig = engineConfig;
      return this;
    }

    @Override
    SuiteConfig buildConfig() {
      // Lists every missing required property in one message; e.g. a fresh Builder given only
      // setServers fails with "Missing required properties: enableROTN", and one given neither
      // fails with " serverConfig enableROTN".
      if (set$0 != 0x1
          || this.serverConfig == null) {
        StringBuilder missing = new StringBuilder();
        if (this.serverConfig == null) {
          missing.append(" serverConfig");
        }
        if ((set$0 & 0x1) == 0) {
          missing.append(" enableROTN");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SuiteConfig(
          this.deviceDiscoveryConfig,
          this.latencyStageConfig,
          this.downloadStageConfig,
          this.uploadStageConfig,
          this.packetLossStageConfig,
          this.serverConfig,
          this.dynamicAlgConfig,
          this.enableROTN,
          this.sessionUUID,
          this.engineConfig);
    }
  }

}
