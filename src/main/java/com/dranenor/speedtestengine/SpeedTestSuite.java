/*
 * Puts two speed-test engines behind one start, stop, cancel, id and status interface. createSuite
 * turns a SuiteConfigV3 and a server list into a shared SuiteConfig and a SpeedTestRunner; if any
 * step throws, it returns a FailedSuite holding the exception instead of throwing to the caller.
 * createLegacySuite wraps a SuiteRunnerV2 built for one server with the older config type. Callers
 * get a suite from one of the factories and then drive it through start, and stop or cancel.
 */
package com.dranenor.speedtestengine;

import androidx.core.util.Pair;

import com.dranenor.error.ErrorType;
import com.dranenor.error.Stage;
import com.dranenor.sharedsuite.ConnectionScalingConfig;
import com.dranenor.sharedsuite.DeviceDiscoveryConfig;
import com.dranenor.sharedsuite.DynamicAlgConfig;
import com.dranenor.sharedsuite.InterfaceInfo;
import com.dranenor.sharedsuite.LatencyStageConfig;
import com.dranenor.sharedsuite.PacketLossStageConfig;
import com.dranenor.sharedsuite.ServerConfig;
import com.dranenor.sharedsuite.SharedSuiteListener;
import com.dranenor.sharedsuite.StableStopConfig;
import com.dranenor.sharedsuite.SpeedTestRunner;
import com.dranenor.sharedsuite.StageConfig2;
import com.dranenor.sharedsuite.SuiteConfig;
import com.dranenor.speedtest.v3suite.SuiteConfigV3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public abstract class SpeedTestSuite {

    /**
     * The same listener goes to the runner and to any FailedSuite, so build failures and run
     * errors are reported in one place. The BSSID lambda calls wifiStatus.get() each time it is
     * invoked, not once here.
     */
    static SpeedTestSuite createSuite(
            final Executor suiteExecutor,
            final String sessionUuid,
            final List<TestServer> servers,
            final SuiteConfigV3 suiteConfigV3,
            final SharedSuiteListener sharedSuiteListener,
            final Provider<WifiStatus> wifiStatus
    ) {
        // Catches every Exception. This includes SuiteConfig.IllegalConfigException from the
        // config build and a NullPointerException from a server whose host and port fail to parse.
        try {
            final SuiteConfig sharedSuiteConfig = SharedSuiteHandle.buildSuiteConfig(
                    suiteConfigV3,
                    sessionUuid,
                    servers
            );
            return new SharedSuiteHandle(
                    SpeedTestRunner.create(
                            suiteExecutor,
                            sharedSuiteConfig,
                            sharedSuiteListener,
                            () -> wifiStatus.get().getBssid()
                    )
            );
        } catch (Exception e) {
            // Building this notifies no one yet: the caller always gets a suite object back, and
            // the listener hears of the error later.
            return new FailedSuite(sharedSuiteListener, e);
        }
    }

    static SpeedTestSuite createLegacySuite(
            final ExecutorService suiteExecutor,
            final String sessionUuid,
            final com.dranenor.speedtest.suite.SuiteConfig suiteConfig,
            final TestServer server,
            final SharedSuiteListener suiteListener
    ) {
        // The listener is attached before the handle is returned, so it is in place before start
        // can be called.
        final SuiteRunnerV2 suiteRunner = new SuiteRunnerV2(
                suiteExecutor,
                sessionUuid,
                suiteConfig,
                server
        );
        suiteRunner.setListener(suiteListener);
        return new LegacySuiteHandle(suiteRunner);
    }

    public abstract void start();

    public abstract void stop();

    public abstract String getId();

    public abstract InterfaceInfo getStatus();

    public abstract void cancel();

    /**
     * Adapts SuiteRunnerV2: start advances the runner, while stop and cancel both call cancelTest,
     * so on this path stopping is the same as cancelling.
     */
    static class LegacySuiteHandle extends SpeedTestSuite {
        private final SuiteRunnerV2 suite;

        LegacySuiteHandle(final SuiteRunnerV2 suite) {
            this.suite = suite;
        }

        @Override
        public void start() {
            suite.advance();
        }

        @Override
        public void stop() {
            suite.cancelTest();
        }

        @Override
        public String getId() {
            // The legacy runner offers no id or interface info, so getId and getStatus both return
            // null and callers must allow for that.
            return null;
        }

        @Override
        public InterfaceInfo getStatus() {
            return null;
        }

        @Override
        public void cancel() {
            suite.cancelTest();
        }
    }

    /**
     * Stands in for a suite that failed to build. Stop does nothing. The stored error
     * reaches the listener when start or cancel is called, and again on every later call.
     */
    static class FailedSuite extends SpeedTestSuite {

        private final SharedSuiteListener listener;
        private final Exception error;

        public FailedSuite(SharedSuiteListener listener, Exception error) {
            this.listener = listener;
            this.error = error;
        }

        @Override
        public void start() {
            cancel();
        }

        @Override
        public void stop() {
        }

        @Override
        public String getId() {
            return null;
        }

        @Override
        public InterfaceInfo getStatus() {
            return null;
        }

        @Override
        public void cancel() {
            // This suite exists only after creation failed, before any stage ran, so the stage is
            // UNKNOWN and the error type is PREPARING_CURRENT_TEST.
            listener.onError(
                    Stage.UNKNOWN.getStageCode(),
                    ErrorType.PREPARING_CURRENT_TEST.getErrorCode(),
                    error
            );
        }
    }

    /**
     * Forwards each call to one SpeedTestRunner. It also holds the static code that turns
     * SuiteConfigV3 and TestServer lists into a shared SuiteConfig.
     */
    static class SharedSuiteHandle extends SpeedTestSuite {
        private final SpeedTestRunner suite;

        SharedSuiteHandle(final SpeedTestRunner suite) {
            this.suite = suite;
        }

        /**
         * Fills in the parts shared by buildSuiteConfig and buildBaseSuiteConfig: the server list,
         * EnableRotN set from isUsePo3x, the latency stage algorithm and sample count, and the
         * engine config. The builder is returned unbuilt, so each caller can add its own parts and
         * choose the final build call. An empty server list gives an empty ServerConfig list.
         */
        private static SuiteConfig.Builder buildSuiteConfigBuilder(
                final SuiteConfigV3 suiteConfigV3,
                final List<TestServer> servers
        ) {
            final List<ServerConfig> sharedServers = new ArrayList<>();
            // One ServerConfig per TestServer, in list order. The IPv6 and endpoint-mode settings
            // come from the suite config and are the same for every server.
            for (final TestServer server : servers) {
                // parseHostPort returns null for an empty value, a value without exactly one
                // colon, or a non-numeric port. Reading first and second then throws
                // NullPointerException, which createSuite catches.
                final Pair<String, Integer> hostPort =
                        TestServer.parseHostPort(server.getHostAndPort());
                // The id is narrowed from long to int, so values beyond int range wrap: 4294967297
                // becomes 1.
                sharedServers.add(
                        ServerConfig.builder()
                                .setName(server.getName())
                                .setId((int) server.getId())
                                .setHost(hostPort.first)
                                .setPort(hostPort.second)
                                .setIp(server.getIp())
                                .setLocality(server.getLocality())
                                .setDisableIpv6(suiteConfigV3.isDisableIpv6())
                                .setSelectEndpointMode(suiteConfigV3.getSelectEndpointMode())
                                .build()
                );
            }

            return SuiteConfig.builder()
                    .setEnableRotN(suiteConfigV3.isUsePo3x())
                    .setLatencyStageConfig(
                            LatencyStageConfig.defaultBuilder()
                                    .setAlgorithm(suiteConfigV3.getLatencyAlgorithm())
                                    .setSampleCount(suiteConfigV3.getLatencySampleCount())
                                    .build()
                    )
                    .setServers(sharedServers)
                    .setEngineConfig(suiteConfigV3.getEngineConfig());
        }

        /**
         * Builds the full config: the common parts plus session id, download and upload stage
         * configs, dynamic-algorithm stop and connection-scaling settings, packet-loss settings,
         * and device discovery with auto-detect, three retries and caching. buildLdu can throw
         * IllegalConfigException, which reaches createSuite.
         */
        static SuiteConfig buildSuiteConfig(
                final SuiteConfigV3 suiteConfigV3,
                final String sessionUuid,
                final List<TestServer> servers
        ) throws SuiteConfig.IllegalConfigException {
            // Each stage gets its maximum duration twice: narrowed to short for setMaxDuration and
            // as returned for setMaxDurationSeconds, so above 32767 the short copy wraps (40000
            // becomes -25536). Thread counts and scaling connection limits are narrowed to short
            // the same way. The packet-loss delay is in milliseconds at the source and in
            // microseconds in every config that takes it, so 5 becomes 5000. Upload sets the same
            // fields as download from its own getters, plus the bandwidth measure method.
            return buildSuiteConfigBuilder(suiteConfigV3, servers)
                    .setSessionUuid(sessionUuid)
                    .setDownloadStageConfig(
                            StageConfig2.downloadBuilder()
                                    .setMaxDuration((short) suiteConfigV3.getDownloadMaxDurationSeconds())
                                    .setMaxDurationSeconds(suiteConfigV3.getDownloadMaxDurationSeconds())
                                    .setMinDurationSeconds(suiteConfigV3.getDownloadMinDurationSeconds())
                                    .setMaxBytesPerConnection(suiteConfigV3.getDownloadMaxBytesPerConnection())
                                    .setThreadCount((short) suiteConfigV3.getDownloadThreadCount())
                                    .setPacketLossDelayMicros(suiteConfigV3.getPacketLossDelayMillis() * 1000)
                                    .setEnableThroughputStats(suiteConfigV3.isEnableThroughputStats())
                                    .setThroughputMinUpdateFrequency(suiteConfigV3.getThroughputMinUpdateFrequency())
                                    .setSndBufferSize(suiteConfigV3.getConnectionSndBufferSize())
                                    .setRcvBufferSize(suiteConfigV3.getConnectionRcvBufferSize())
                                    .build()
                    )
                    .setUploadStageConfig(
                            StageConfig2.uploadBuilder()
                                    .setMaxDuration((short) suiteConfigV3.getUploadMaxDurationSeconds())
                                    .setMaxDurationSeconds(suiteConfigV3.getUploadMaxDurationSeconds())
                                    .setMinDurationSeconds(suiteConfigV3.getUploadMinDurationSeconds())
                                    .setMaxBytesPerConnection(suiteConfigV3.getUploadMaxBytesPerConnection())
                                    .setThreadCount((short) suiteConfigV3.getUploadThreadCount())
                                    .setPacketLossDelayMicros(suiteConfigV3.getPacketLossDelayMillis() * 1000)
                                    .setEnableThroughputStats(suiteConfigV3.isEnableThroughputStats())
                                    .setThroughputMinUpdateFrequency(suiteConfigV3.getThroughputMinUpdateFrequency())
                                    .setSndBufferSize(suiteConfigV3.getConnectionSndBufferSize())
                                    .setRcvBufferSize(suiteConfigV3.getConnectionRcvBufferSize())
                                    .setBandwidthMeasureMethod(suiteConfigV3.getBandwidthMeasureMethod())
                                    .build()
                    )
                    .setDynamicAlgConfig(
                            DynamicAlgConfig.builder()
                                    .setStableStopConfig(
                                            StableStopConfig.builder()
                                                    .loggingEnabled(suiteConfigV3.isDynamicLoggingEnabled())
                                                    .endStopEnabled(suiteConfigV3.isDynamicEndStopEnabled())
                                                    .useAverageForStopCalculation(suiteConfigV3.isUseAverageForStopCalculation())
                                                    .endReportEnabled(suiteConfigV3.isDynamicEndReportEnabled())
                                                    .stopDelta(suiteConfigV3.getDynamicStopDelta())
                                                    .stopCount(suiteConfigV3.getDynamicStopCount())
                                                    .femaPeriod(suiteConfigV3.getDynamicFemaPeriod())
                                                    .semaPeriod(suiteConfigV3.getDynamicSemaPeriod())
                                                    .build()
                                    )
                                    .setDownloadConnectionScalingConfig(
                                            ConnectionScalingConfig.builder()
                                                    .enabled(suiteConfigV3.isDownloadConnectionScalingEnabled())
                                                    .maxConnections((short) suiteConfigV3.getDownloadConnectionScalingMaxConnections())
                                                    .estimatedWindowSize(suiteConfigV3.getDownloadConnectionScalingEstimatedWindowSize())
                                                    .build()
                                    )
                                    .setUploadConnectionScalingConfig(
                                            ConnectionScalingConfig.builder()
                                                    .enabled(suiteConfigV3.isUploadConnectionScalingEnabled())
                                                    .estimatedWindowSize(suiteConfigV3.getUploadConnectionScalingEstimatedWindowSize())
                                                    .maxConnections((short) suiteConfigV3.getUploadConnectionScalingMaxConnections())
                                                    .build()
                                    )
                                    .build()
                    )
                    .setPacketLossStageConfig(
                            PacketLossStageConfig.builder()
                                    .setPacketLossDelayMicros(suiteConfigV3.getPacketLossDelayMillis() * 1000)
                                    .setNumPings(suiteConfigV3.getPacketLossCount())
                                    .build()
                    )
                    .setDeviceDiscoveryConfig(
                            DeviceDiscoveryConfig.builder()
                                    .setAutoDetect(true)
                                    .setRetryCount((short) 3)
                                    .setCacheEnabled(true)
                                    .build()

                    )
                    .buildLdu();
        }

        /**
         * Finishes the common builder with buildLatency instead of buildLdu, so no session id is
         * set and none of the download, upload, dynamic-algorithm, packet-loss or device-discovery
         * configs are set.
         */
        static SuiteConfig buildBaseSuiteConfig(
                final SuiteConfigV3 suiteConfigV3,
                final List<TestServer> servers
        ) throws SuiteConfig.IllegalConfigException {
            return buildSuiteConfigBuilder(suiteConfigV3, servers).buildLatency();
        }

        /**
         * start maps to advance on the runner, as in the legacy handle.
         */
        @Override
        public void start() {
            suite.advance();
        }

        @Override
        public void stop() {
            // Unlike the legacy handle, stop and cancel map to separate runner calls here.
            suite.stop();
        }

        @Override
        public String getId() {
            // Returns the runner's config JSON as the id, not a separate identifier.
            return suite.getConfigJson();
        }

        @Override
        public InterfaceInfo getStatus() {
            // Returns whatever interface info the runner reports; the other two suite types return
            // null here.
            return suite.getInterfaceInfo();
        }

        @Override
        public void cancel() {
            suite.cancel();
        }
    }
}
