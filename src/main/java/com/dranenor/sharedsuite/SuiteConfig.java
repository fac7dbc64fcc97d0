/*
 * Public immutable description of a network test suite, together with the builders that produce
 * and validate it. Builders come from builder(), latencyBuilder() or defaultBuilder().
 * buildLatency and buildLdu then call the implementation's buildConfig and check which stages are
 * present. toInternalConfig converts the result into the engine's internal SuiteConfig, merging
 * loaded latency, device discovery and download connection strategies from a previously serialized
 * suite when one parses. getStageTier ranks a config by its furthest throughput stage.
 */
package com.dranenor.sharedsuite;

import com.dranenor.sharedsuite.internal.Server;
import com.dranenor.sharedsuite.internal.Session;
import com.dranenor.sharedsuite.internal.StageConfig;
import com.dranenor.sharedsuite.internal.StageType;
import com.dranenor.sharedsuite.internal.VectorServerConfig;

import java.util.List;
import java.util.UUID;

public abstract class SuiteConfig {

    /**
     * Default for the RotN flag in latencyBuilder, and so in defaultBuilder as well.
     */
    public static final boolean ENABLED = true;

    /**
     * constructs an empty builder
     *
     * @return a builder with no values set
     */
    public static Builder builder() {
        return new ValueSuiteConfig.ValueBuilder();
    }

    /* constructs a builder with latency, download, upload, packet loss and dynamic
     * configs set and a random session UUID
     */
    public static Builder defaultBuilder() {
        // The result satisfies buildLdu: latency, download, upload and a session UUID are all
        // present. Servers are still unset, so setServers must be called before any build, or
        // buildConfig fails. A null engine config means toInternalConfig skips merging with a
        // serialized suite.
        return latencyBuilder()
                .setDownloadStageConfig(StageConfig2.defaultDownloadBuilder().build())
                .setUploadStageConfig(StageConfig2.defaultUploadBuilder().build())
                .setPacketLossStageConfig(PacketLossStageConfig.defaultBuilder().build())
                .setDynamicAlgConfig(DynamicAlgConfig.defaultBuilder().build())
                .setSessionUuid(UUID.randomUUID().toString())
                .setEngineConfig(null);
    }

    /* constructs a default incremental suite builder that is only configured with latency
     */
    public static Builder latencyBuilder() {
        // Leaves the session UUID and the throughput and packet loss stages unset, which is
        // exactly what buildLatency requires. Servers must still be supplied.
        return builder()
                .setLatencyStageConfig(LatencyStageConfig.defaultBuilder().build())
                .setEnableRotN(ENABLED);
    }

    public abstract DeviceDiscoveryConfig getDeviceDiscoveryConfig();

    public abstract StageConfig2 getDownloadStageConfig();

    public abstract DynamicAlgConfig getDynamicAlgConfig();

    public abstract boolean isEnableRotN();

    public abstract String getSerializedSuite();

    public abstract LatencyStageConfig getLatencyStageConfig();

    public abstract PacketLossStageConfig getPacketLossStageConfig();

    public abstract List<ServerConfig> getServers();

    public abstract String getSessionUuid();

    public abstract StageConfig2 getUploadStageConfig();

    public abstract Builder toBuilder();

    /**
     * Returns the first stage of the given type, or null when the suite is null or has no stage of
     * that type.
     */
    private StageConfig findStage(StageType type, com.dranenor.sharedsuite.internal.SuiteConfig suiteConfig) {
        if (suiteConfig != null) {
            for (StageConfig existingtage :
                    suiteConfig.getStages()) {
                if (existingtage.getType() == type) {
                    return existingtage;
                }
            }
        }
        return null;
    }

    private void copyConnectionStrategies(StageConfig s, com.dranenor.sharedsuite.internal.SuiteConfig suiteConfig) {
        // Only the connection strategies are carried over; every other setting of s comes from
        // this config.
        StageConfig prev = findStage(s.getType(), suiteConfig);
        if (prev != null) {
            s.setConnectionStrategies(prev.getConnectionStrategies());

        }
    }

    /**
     * Counts only the furthest stage present, not a sum. Upload alone, or latency plus download
     * plus upload, both give 3. Latency plus download gives 2, and no stages give 0.
     */
    public int getStageTier() {
        int tier = 0;
        if (getUploadStageConfig() != null) {
            tier += 3;
        } else if (getDownloadStageConfig() != null) {
            tier += 2;
        } else if (getLatencyStageConfig() != null) {
            tier += 1;
        }
        return tier;
    }

    com.dranenor.sharedsuite.internal.SuiteConfig toInternalConfig() {
        com.dranenor.sharedsuite.internal.SuiteConfig config = new com.dranenor.sharedsuite.internal.SuiteConfig();
        config.setEnableRotN(isEnableRotN());
        String sessionUuid = getSessionUuid();
        // A null UUID leaves the internal config's UUID untouched.
        if (sessionUuid != null) {
            config.setUuid(sessionUuid);
        }

        // Conversion keeps the list order, and an empty list gives an empty server vector.
        Server servers[] = new Server[getServers().size()];
        for (int i = 0; i < getServers().size(); i++) {
            servers[i] = getServers().get(i).toServer();
        }
        config.setServersUnderTest(new VectorServerConfig(servers));

        com.dranenor.sharedsuite.internal.SuiteConfig existing = null;
        boolean hasExisting = false;
        // A null or empty serialized suite skips parsing, which leaves hasExisting false so
        // nothing below is merged from it.
        if (getSerializedSuite() != null && getSerializedSuite().length() > 0) {
            Session session = new Session(null);
            hasExisting = session.parse(getSerializedSuite());
            existing = session.getSuite();
            // Values from the old suite are used only when parse reported success; the result of
            // getSuite is otherwise ignored.
            if (hasExisting) {
                config.setLoadedLatency(existing.getLoadedLatency());
                config.setDeviceDiscovery(existing.getDeviceDiscovery());
            }
        }

        DynamicAlgConfig dynamicAlgConfig = getDynamicAlgConfig();
        if (dynamicAlgConfig != null) {
            config.setDynamic(dynamicAlgConfig.toDynamicConfig());
        }

        // Stages are added in the order latency, download, upload, each only when it is
        // configured.
        LatencyStageConfig latencyStageConfig = getLatencyStageConfig();
        if (latencyStageConfig != null) {
            config.addStage(latencyStageConfig.toStageConfig());
        }

        StageConfig2 downloadStageConfig = getDownloadStageConfig();
        if (downloadStageConfig != null) {
            StageConfig s = downloadStageConfig.toStageConfig();
            // Only the download stage inherits connection strategies from the parsed suite; upload
            // is added exactly as configured.
            if (hasExisting) {
                copyConnectionStrategies(s, existing);
            }
            config.addStage(s);
        }

        StageConfig2 uploadStageConfig = getUploadStageConfig();
        if (uploadStageConfig != null) {
            config.addStage(uploadStageConfig.toStageConfig());
        }

        PacketLossStageConfig packetLossStageConfig = getPacketLossStageConfig();
        if (packetLossStageConfig != null) {
            config.setPacketLoss(packetLossStageConfig.toPacketLossConfig());
        }

        DeviceDiscoveryConfig deviceDiscoveryConfig = getDeviceDiscoveryConfig();
        if (deviceDiscoveryConfig != null) {
            // This runs after the merge above, so an explicit device discovery config replaces one
            // loaded from the serialized suite.
            config.setDeviceDiscovery(deviceDiscoveryConfig.toDeviceDiscovery());
        }

        return config;
    }

    /**
     * Checked exception thrown by buildLdu and buildLatency. When building itself failed, it
     * carries the buildConfig failure as its cause.
     */
    public static class IllegalConfigException extends Exception {
        public IllegalConfigException(String message) {
            super(message);
        }

        public IllegalConfigException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static abstract class Builder {
        /**
         * Filled with the suite kind, "with" or "without", and the part name, for example "Cannot
         * build LDU SuiteConfig without sessionUUID."
         */
        private static final String ERROR_MESSAGE_FORMAT = "Cannot build %s SuiteConfig %s %s.";

        public abstract Builder setDeviceDiscoveryConfig(DeviceDiscoveryConfig config);

        public abstract Builder setLatencyStageConfig(LatencyStageConfig config);

        public abstract Builder setDownloadStageConfig(StageConfig2 config);

        public abstract Builder setUploadStageConfig(StageConfig2 config);

        public abstract Builder setPacketLossStageConfig(PacketLossStageConfig config);

        public abstract Builder setDynamicAlgConfig(DynamicAlgConfig d);

        public abstract Builder setServers(List<ServerConfig> servers);

        public abstract Builder setSessionUuid(String s);

        public abstract Builder setEngineConfig(String c);

        public abstract Builder setEnableRotN(boolean enabled);

        abstract SuiteConfig buildConfig();

        /**
         * Builds a SuiteConfig with latency, download and upload stages and a session UUID
         *
         * @return a SuiteConfig
         * @throws IllegalConfigException if the LDU config is invalid
         */
        public SuiteConfig buildLdu() throws IllegalConfigException {
            SuiteConfig config;
            try {
                // Runtime failures from buildConfig, such as its IllegalStateException for missing
                // servers, become IllegalConfigException, so callers handle a single checked type.
                config = buildConfig();
            } catch (Exception e) {
                throw new IllegalConfigException("Could not build config", e);
            }

            // Checks run in order and only the first missing part is reported. A config lacking
            // both latency and upload fails with the latency message.
            if (config.getLatencyStageConfig() == null) {
                final String missing = "without";
                final String className = "LatencyStageConfig";
                throw new IllegalConfigException(String.format(ERROR_MESSAGE_FORMAT, "LDU", missing, className));
            } else if (config.getDownloadStageConfig() == null) {
                final String missing = "without";
                final String className = "download StageConfig";
                throw new IllegalConfigException(String.format(ERROR_MESSAGE_FORMAT, "LDU", missing, className));
            } else if (config.getUploadStageConfig() == null) {
                final String missing = "without";
                final String className = "upload StageConfig";
                throw new IllegalConfigException(String.format(ERROR_MESSAGE_FORMAT, "LDU", missing, className));
            } else if (config.getUploadStageConfig() == null) {
                final String missing = "without";
                final String className = "upload StageConfig";
                throw new IllegalConfigException(String.format(ERROR_MESSAGE_FORMAT, "LDU", missing, className));
            } else if (config.getSessionUuid() == null) {
                final String missing = "without";
                final String className = "sessionUUID";
                throw new IllegalConfigException(String.format(ERROR_MESSAGE_FORMAT, "LDU", missing, className));
            }
            return config;
        }

        /**
         * Builds a SuiteConfig with only a latency stage
         *
         * @return a SuiteConfig
         * @throws IllegalConfigException if the latency config is invalid
         */
        public SuiteConfig buildLatency() throws IllegalConfigException {
            SuiteConfig config;
            try {
                config = buildConfig();
            } catch (Exception e) {
                throw new IllegalConfigException("Could not build config", e);
            }

            // A latency-only suite must have the latency stage and none of download, upload,
            // packet loss or session UUID. The first violation is reported, for example "Cannot
            // build latency SuiteConfig with download StageConfig." Dynamic algorithm and device
            // discovery settings are not checked.
            if (config.getLatencyStageConfig() == null) {
                final String missing = "without";
                final String className = "LatencyStageConfig";
                throw new IllegalConfigException(String.format(ERROR_MESSAGE_FORMAT, "latency", missing, className));
            } else if (config.getDownloadStageConfig() != null) {
                final String with = "with";
                final String className = "download StageConfig";
                throw new IllegalConfigException(String.format(ERROR_MESSAGE_FORMAT, "latency", with, className));
            } else if (config.getUploadStageConfig() != null) {
                final String with = "with";
                final String className = "upload StageConfig";
                throw new IllegalConfigException(String.format(ERROR_MESSAGE_FORMAT, "latency", with, className));
            } else if (config.getPacketLossStageConfig() != null) {
                final String with = "with";
                final String className = "PacketLossStageConfig";
                throw new IllegalConfigException(String.format(ERROR_MESSAGE_FORMAT, "latency", with, className));
            } else if (config.getSessionUuid() != null) {
                final String with = "with";
                final String className = "sessionUUID";
                throw new IllegalConfigException(String.format(ERROR_MESSAGE_FORMAT, "latency", with, className));
            }
            return config;
        }
    }
}
