/*
 * Concrete immutable SuiteConfig, built only through its nested ValueBuilder. The builder tracks
 * the one required primitive, enableRotN, with a bit flag and insists on a non-null server list.
 * The engineConfig field backs getSerializedSuite, so a previously serialized suite travels with
 * the config into toInternalConfig. toBuilder seeds a new builder from an existing instance so a
 * copy can be changed and rebuilt.
 */
package com.dranenor.sharedsuite;

import java.util.List;

final class ValueSuiteConfig extends SuiteConfig {
    private final DeviceDiscoveryConfig deviceDiscoveryConfig;
    private final LatencyStageConfig latencyStageConfig;
    private final StageConfig2 downloadStageConfig;
    private final StageConfig2 uploadStageConfig;
    private final PacketLossStageConfig packetLossStageConfig;
    /**
     * Never null: buildConfig refuses to construct without servers, so equals and hashCode use it
     * without a null check.
     */
    private final List<ServerConfig> servers;
    private final DynamicAlgConfig dynamicAlgConfig;
    private final boolean enableRotN;
    private final String sessionUuid;
    /**
     * Exposed as getSerializedSuite; setEngineConfig is the only builder setter for it.
     */
    private final String engineConfig;

    /**
     * Private, so every instance passes through buildConfig and its required-property checks.
     */
    private ValueSuiteConfig(
            DeviceDiscoveryConfig deviceDiscoveryConfig,
            LatencyStageConfig latencyStageConfig,
            StageConfig2 downloadStageConfig,
            StageConfig2 uploadStageConfig,
            PacketLossStageConfig packetLossStageConfig,
            List<ServerConfig> servers,
            DynamicAlgConfig dynamicAlgConfig,
            boolean enableRotN,
            String sessionUuid,
            String engineConfig) {
        this.deviceDiscoveryConfig = deviceDiscoveryConfig;
        this.latencyStageConfig = latencyStageConfig;
        this.downloadStageConfig = downloadStageConfig;
        this.uploadStageConfig = uploadStageConfig;
        this.packetLossStageConfig = packetLossStageConfig;
        this.servers = servers;
        this.dynamicAlgConfig = dynamicAlgConfig;
        this.enableRotN = enableRotN;
        this.sessionUuid = sessionUuid;
        this.engineConfig = engineConfig;

    }

    @Override
    public DeviceDiscoveryConfig getDeviceDiscoveryConfig() {
        return deviceDiscoveryConfig;
    }

    @Override
    public StageConfig2 getDownloadStageConfig() {
        return downloadStageConfig;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SuiteConfig) {
            SuiteConfig that = (SuiteConfig) o;
            // Accepts any SuiteConfig implementation and reads its fields through getters. A
            // nullable field matches when both sides are null or equals() holds. engineConfig is
            // compared against getSerializedSuite, the getter that returns it.
            return (this.deviceDiscoveryConfig == null ? ((SuiteConfig) o).getDeviceDiscoveryConfig() == null : this.deviceDiscoveryConfig.equals(that.getDeviceDiscoveryConfig()))
                    && (this.latencyStageConfig == null ? ((SuiteConfig) o).getLatencyStageConfig() == null : this.latencyStageConfig.equals(that.getLatencyStageConfig()))
                    && (this.downloadStageConfig == null ? ((SuiteConfig) o).getDownloadStageConfig() == null : this.downloadStageConfig.equals(that.getDownloadStageConfig()))
                    && (this.uploadStageConfig == null ? ((SuiteConfig) o).getUploadStageConfig() == null : this.uploadStageConfig.equals(that.getUploadStageConfig()))
                    && (this.packetLossStageConfig == null ? ((SuiteConfig) o).getPacketLossStageConfig() == null : this.packetLossStageConfig.equals(that.getPacketLossStageConfig()))
                    && (this.servers.equals(that.getServers()))
                    && (this.dynamicAlgConfig == null ? ((SuiteConfig) o).getDynamicAlgConfig() == null : this.dynamicAlgConfig.equals(that.getDynamicAlgConfig()))
                    && (this.enableRotN == that.isEnableRotN())
                    && (this.sessionUuid == null ? ((SuiteConfig) o).getSessionUuid() == null : this.sessionUuid.equals(that.getSessionUuid()))
                    && (this.engineConfig == null ? ((SuiteConfig) o).getSerializedSuite() == null : this.engineConfig.equals(that.getSerializedSuite()));
        }
        return false;
    }

    @Override
    public DynamicAlgConfig getDynamicAlgConfig() {
        return dynamicAlgConfig;
    }

    @Override
    public boolean isEnableRotN() {
        return enableRotN;
    }

    @Override
    public String getSerializedSuite() {
        return engineConfig;
    }

    @Override
    public int hashCode() {
        // Each field is folded in declaration order by multiplying by 1000003 and xoring its hash,
        // with null counting as 0, so the field order affects the resulting value.
        int h = 1;
        h *= 1000003;
        h ^= deviceDiscoveryConfig == null ? 0 : deviceDiscoveryConfig.hashCode();
        h *= 1000003;
        h ^= latencyStageConfig == null ? 0 : latencyStageConfig.hashCode();
        h *= 1000003;
        h ^= downloadStageConfig == null ? 0 : downloadStageConfig.hashCode();
        h *= 1000003;
        h ^= uploadStageConfig == null ? 0 : uploadStageConfig.hashCode();
        h *= 1000003;
        h ^= packetLossStageConfig == null ? 0 : packetLossStageConfig.hashCode();
        h *= 1000003;
        h ^= servers.hashCode();
        h *= 1000003;
        h ^= dynamicAlgConfig == null ? 0 : dynamicAlgConfig.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h ^= enableRotN ? 1231 : 1237;
        h *= 1000003;
        h ^= sessionUuid == null ? 0 : sessionUuid.hashCode();
        h *= 1000003;
        h ^= engineConfig == null ? 0 : engineConfig.hashCode();
        return h;
    }

    @Override
    public LatencyStageConfig getLatencyStageConfig() {
        return latencyStageConfig;
    }

    @Override
    public PacketLossStageConfig getPacketLossStageConfig() {
        return packetLossStageConfig;
    }


    @Override
    public List<ServerConfig> getServers() {
        // Returns the list reference held since build; no copy is made.
        return servers;
    }

    @Override
    public String getSessionUuid() {
        return sessionUuid;
    }

    @Override
    public Builder toBuilder() {
        // The new builder starts with every field of this instance and with enableRotN marked as
        // set, so buildConfig succeeds without further calls.
        return new ValueBuilder(this);
    }

    @Override
    public StageConfig2 getUploadStageConfig() {
        return uploadStageConfig;
    }

    @Override
    public String toString() {
        // Some labels differ from the field names: serverConfig and enableROTN match the names
        // used in buildConfig's missing-property message.
        return "SuiteConfig{"
                + "deviceDiscoveryConfig=" + deviceDiscoveryConfig + ", "
                + "latencyStageConfig=" + latencyStageConfig + ", "
                + "downloadStageConfig=" + downloadStageConfig + ", "
                + "uploadStageConfig=" + uploadStageConfig + ", "
                + "packetLossStageConfig=" + packetLossStageConfig + ", "
                + "serverConfig=" + servers + ", "
                + "dynamicAlgConfig=" + dynamicAlgConfig + ", "
                + "enableROTN=" + enableRotN + ", "
                + "sessionUUID=" + sessionUuid + ", "
                + "engineConfig=" + engineConfig
                + "}";
    }

    /**
     * Mutable builder. Setters return this for chaining and may be called repeatedly, with the
     * last value winning.
     */
    static final class ValueBuilder extends SuiteConfig.Builder {
        private DeviceDiscoveryConfig deviceDiscoveryConfig;
        private LatencyStageConfig latencyStageConfig;
        private StageConfig2 downloadStageConfig;
        private StageConfig2 uploadStageConfig;
        private PacketLossStageConfig packetLossStageConfig;
        private List<ServerConfig> servers;
        private DynamicAlgConfig dynamicAlgConfig;
        private boolean enableRotN;
        private String sessionUuid;
        private String engineConfig;
        /**
         * Bit 0x1 records that enableRotN was provided, since a primitive boolean cannot show it
         * was never assigned. No other bit is used.
         */
        private byte initBits;

        /**
         * Starts with initBits at 0, so both setEnableRotN and setServers are needed before
         * buildConfig.
         */
        ValueBuilder() {
        }

        ValueBuilder(SuiteConfig source) {
            this.deviceDiscoveryConfig = source.getDeviceDiscoveryConfig();
            this.latencyStageConfig = source.getLatencyStageConfig();
            this.downloadStageConfig = source.getDownloadStageConfig();
            this.uploadStageConfig = source.getUploadStageConfig();
            this.packetLossStageConfig = source.getPacketLossStageConfig();
            // The list reference is shared with the source config rather than copied.
            this.servers = source.getServers();
            this.dynamicAlgConfig = source.getDynamicAlgConfig();
            this.enableRotN = source.isEnableRotN();
            this.sessionUuid = source.getSessionUuid();
            this.engineConfig = source.getSerializedSuite();
            // Assigned rather than or-ed because this builder is new and the source already
            // carries a RotN value.
            initBits = (byte) 0x1;
        }

        @Override
        public SuiteConfig.Builder setDeviceDiscoveryConfig(DeviceDiscoveryConfig deviceDiscoveryConfig) {
            this.deviceDiscoveryConfig = deviceDiscoveryConfig;
            return this;
        }

        @Override
        public SuiteConfig.Builder setDownloadStageConfig(StageConfig2 downloadStageConfig) {
            this.downloadStageConfig = downloadStageConfig;
            return this;
        }

        @Override
        public SuiteConfig.Builder setDynamicAlgConfig(DynamicAlgConfig dynamicAlgConfig) {
            this.dynamicAlgConfig = dynamicAlgConfig;
            return this;
        }

        @Override
        public SuiteConfig.Builder setEnableRotN(boolean enableRotN) {
            this.enableRotN = enableRotN;
            // Set even when enableRotN is false: the flag means the value was provided, not that
            // RotN is enabled.
            initBits |= 0x1;
            return this;
        }

        @Override
        public SuiteConfig.Builder setEngineConfig(String engineConfig) {
            // Null clears any serialized suite, so toInternalConfig then skips parsing.
            this.engineConfig = engineConfig;
            return this;
        }

        @Override
        public SuiteConfig.Builder setLatencyStageConfig(LatencyStageConfig latencyStageConfig) {
            // Null is accepted for each stage config. The stage is then left out of
            // toInternalConfig and counts as absent in the build checks.
            this.latencyStageConfig = latencyStageConfig;
            return this;
        }

        @Override
        public SuiteConfig.Builder setPacketLossStageConfig(PacketLossStageConfig packetLossStageConfig) {
            this.packetLossStageConfig = packetLossStageConfig;
            return this;
        }

        @Override
        public SuiteConfig.Builder setServers(List<ServerConfig> servers) {
            // Rejected here, so a null list fails at the setter instead of at build time.
            if (servers == null) {
                throw new NullPointerException("Null serverConfig");
            }
            this.servers = servers;
            return this;
        }

        @Override
        public SuiteConfig.Builder setSessionUuid(String sessionUuid) {
            // Null is allowed here; buildLdu and buildLatency decide whether a UUID must be
            // present.
            this.sessionUuid = sessionUuid;
            return this;
        }

        @Override
        public SuiteConfig.Builder setUploadStageConfig(StageConfig2 uploadStageConfig) {
            this.uploadStageConfig = uploadStageConfig;
            return this;
        }

        @Override
        SuiteConfig buildConfig() {
            // Both required parts must be present; every other field may stay null.
            if (initBits == 0x1 && servers != null) {
                return new ValueSuiteConfig(
                        deviceDiscoveryConfig,
                        latencyStageConfig,
                        downloadStageConfig,
                        uploadStageConfig,
                        packetLossStageConfig,
                        servers,
                        dynamicAlgConfig,
                        enableRotN,
                        sessionUuid,
                        engineConfig);
            }
            // Lists every missing part. A fresh builder with neither call gives "Missing required
            // properties: serverConfig enableROTN", and one with only servers set gives "Missing
            // required properties: enableROTN".
            StringBuilder missing = new StringBuilder();
            if (servers == null) {
                missing.append(" serverConfig");
            }
            if ((initBits & 0x1) == 0) {
                missing.append(" enableROTN");
            }
            // Unchecked here; buildLdu and buildLatency convert it into IllegalConfigException.
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }

}
