/*
 * Holds speed test settings of two kinds. Some values are owned outright by each instance: the v2
 * and v3 suite configs, the timestamp and the session tag. Others are taken from a parent
 * SpeedTestConfig when null: connection count, enabled flag, API URLs, server host, and the ping
 * and selection configs. Every parent chain ends at DEFAULT_INSTANCE, which answers with fixed
 * base values or null and ignores its overridden setters. createDefault builds a fully populated
 * top layer from the constants, and copy duplicates a config along with its parent chain.
 */
package com.dranenor.speedtestengine.config;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.lang.Copyable;
import com.dranenor.speedtest.suite.SuiteConfig;
import com.dranenor.speedtest.v3suite.SuiteConfigV3;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.ServerSearchConfig;
import com.dranenor.utils.ObjectEquality;

import java.util.Arrays;
import java.util.Date;

public class SpeedTestConfig implements Copyable<SpeedTestConfig> {

    /**
     * Root of every parent chain, built through the private constructor, so its parent, timestamp
     * and suite configs stay null. It supplies 5 connections, enabled false and the two API URLs
     * from its own fields. It overrides the ping, selection and server host getters to return null
     * instead of asking the absent parent.
     */
    private static final SpeedTestConfig DEFAULT_INSTANCE =
            new SpeedTestConfig(
                    5,
                    false,
                    "https://www.appservice.example/api/android.php",
                    "https://mobileapi.appservice.example/androidextra")
            {
                @Override
                public SuiteConfig getSuiteConfig() {
                    return null;
                }

                @Override
                public SpeedTestConfig copy() {
                    // Returning itself ends the recursion in copy and keeps every copied chain on
                    // this one root.
                    return this;
                }

                @Override
                public PartialFailedConfig getSelectionConfig() {
                    return null;
                }

                @Override
                public SuiteConfigV3 getV3Config() {
                    return null;
                }

                @Override
                public String getServerHost() {
                    return null;
                }

                @Override
                public ServerSearchConfig getPingConfig() {
                    return null;
                }

                // The overridden setters do nothing, so the root answers shared by all chains
                // cannot be changed through them.
                @Override
                public void setSelectionConfig(PartialFailedConfig selectionConfig) {
                }

                @Override
                public void setApiUrl(String apiUrl) {
                }

                @Override
                public void setConnectionCount(Integer connectionCount) {
                }

                @Override
                public void setMobileApiUrl(String mobileApiUrl) {
                }

                @Override
                public void setServerHost(String serverHost) {
                }

                @Override
                public void setPingConfig(ServerSearchConfig pingConfig) {
                }

                @Override
                public void setEnabled(Boolean enabled) {
                }
            };


    public static final boolean DEFAULT_ENABLED_FLAG = false;

    private static final boolean DEFAULT_USE_PO3X = true;
    public static final boolean DEFAULT_UPLOAD_CONNECTION_SCALING_ENABLED = false;
    private static final int DEFAULT_LATENCY_ALGORITHM = 0;
    public static final boolean DEFAULT_USE_AVERAGE_FOR_STOP_CALCULATION = false;
    public static final boolean DEFAULT_ENABLE_THROUGHPUT_STATS = false;
    public static final int DEFAULT_DYNAMIC_FEMA_PERIOD = 100;
    public static final int DEFAULT_DYNAMIC_SEMA_PERIOD = 25;
    public static final int DEFAULT_DYNAMIC_STOP_COUNT = 15;
    public static final int DEFAULT_DYNAMIC_STOP_DELTA = 100;
    public static final boolean DEFAULT_DYNAMIC_LOGGING_ENABLED = false;
    public static final int DEFAULT_UPLOAD_CONNECTION_SCALING_WINDOW_SIZE = 500000;
    public static final int DEFAULT_UPLOAD_CONNECTION_SCALING_MAX_CONNECTIONS = 64;
    public static final boolean DEFAULT_DOWNLOAD_CONNECTION_SCALING_ENABLED = true;
    public static final int DEFAULT_DOWNLOAD_CONNECTION_SCALING_WINDOW_SIZE = 100000;
    public static final int DEFAULT_DOWNLOAD_CONNECTION_SCALING_MAX_CONNECTIONS = 22;
    private static final int DEFAULT_CONNECTION_SND_BUFFER_SIZE = -1;
    private static final int DEFAULT_CONNECTION_RCV_BUFFER_SIZE = -1;
    private static final int DEFAULT_PACKET_LOSS_COUNT = 500;
    private static final int DEFAULT_PACKET_LOSS_DELAY_MILLIS = 50;
    private static final boolean DEFAULT_DISABLE_IPV6 = false;
    private static final int DEFAULT_SELECT_ENDPOINT_MODE = 0;
    private static final boolean DEFAULT_PARALLEL_PING_ENABLED = true;
    private static final boolean DEFAULT_SERVER_SIDE_UPLOAD_ENABLED = true;
    private static final boolean DEFAULT_SHARED_SUITE_SERVER_SELECTION_ENABLED = false;
    private static final int DEFAULT_THROUGHPUT_MIN_UPDATE_FREQUENCY = 100;
    private static final boolean DEFAULT_SUITE_USE_SESSION_ID = true;


    /**
     * In createDefault this becomes the ping config's max concurrent value.
     */
    private static final int DEFAULT_PING_COUNT = 3;
    private static final boolean DEFAULT_SUITE_USE_SESSION_ID_FLAG = true;

    private static final boolean DEFAULT_PARALLEL_PING_FLAG = true;

    private static final long DEFAULT_PING_TIMEOUT_MILLIS = 3000L;
    private static final boolean DEFAULT_DYNAMIC_END_STOP_ENABLED = false;
    private static final int DEFAULT_SERVER_SELECTION_PING_ALGORITHM = 0;

    public static final int DEFAULT_DOWNLOAD_THREAD_COUNT = 1;
    public static final int DEFAULT_UPLOAD_THREAD_COUNT = 1;
    private static final int DEFAULT_LATENCY_SAMPLE_COUNT = 10;
    private static final int DEFAULT_UPLOAD_MIN_DURATION_SECONDS = 5;
    private static final int DEFAULT_DOWNLOAD_MIN_DURATION_SECONDS = 5;
    private static final boolean DEFAULT_USE_MONOTONIC_CLOCK = true;
    private static final int DEFAULT_DOWNLOAD_MAX_DURATION_SECONDS = 15;
    private static final int DEFAULT_DOWNLOAD_MAX_BYTES_PER_CONNECTION = 31625365;
    private static final int DEFAULT_UPLOAD_MAX_DURATION_SECONDS = 15;
    private static final int DEFAULT_UPLOAD_MAX_BYTES_PER_CONNECTION = 32000000;
    private static final int DEFAULT_MAX_DURATION_SECONDS = 15;
    private static final int DEFAULT_SELECT_SERVER_DURATION_SECONDS = 15;
    private static final int DEFAULT_SERVER_PING_COUNT = 3;

    private static final int DEFAULT_DOWNLOAD_WINDOW_BYTES = 31625365;
    /**
     * The only host in the default ping host list.
     */
    private static final String DEFAULT_HOST = "www.appservice.example";
    private static final int DEFAULT_UPLOAD_WINDOW_BYTES = 32000000;


    /**
     * Set to the creation time by the public constructors and carried over unchanged by copy.
     * equals compares it, so configs made at different moments differ even with identical
     * settings.
     */
    private Date timestamp;
    private Integer connectionCount;
    private Boolean enabled;

    private String mobileApiUrl;
    private String apiUrl;

    /**
     * suiteConfig, v3Config and sessionTag are returned as stored and never taken from the parent.
     */
    private SuiteConfig suiteConfig;
    private SuiteConfigV3 v3Config;
    private ServerSearchConfig pingConfig;
    private String serverHost;
    private String sessionTag;
    private PartialFailedConfig selectionConfig;

    /**
     * Non-null in every instance except DEFAULT_INSTANCE, because the public constructors
     * substitute DEFAULT_INSTANCE for null.
     */
    private SpeedTestConfig parent;

    /**
     * Sets the suite, v3, ping and selection settings as own values from the constants. Connection
     * count, enabled flag and URLs still come from DEFAULT_INSTANCE.
     */
    public static SpeedTestConfig createDefault() {
        SuiteConfig suiteConfig = new SuiteConfig();
        suiteConfig.setDownloadMaxDurationSeconds(DEFAULT_DOWNLOAD_MAX_DURATION_SECONDS);
        suiteConfig.setDownloadThreadCount(DEFAULT_DOWNLOAD_THREAD_COUNT);
        suiteConfig.setUploadMaxDurationSeconds(DEFAULT_UPLOAD_MAX_DURATION_SECONDS);
        suiteConfig.setUploadThreadCount(DEFAULT_UPLOAD_THREAD_COUNT);
        suiteConfig.setLatencySampleCount(DEFAULT_LATENCY_SAMPLE_COUNT);
        // The server-selection latency sample count is a literal 5, unlike the 10 used for
        // ordinary latency samples; the v3 config below does the same.
        suiteConfig.setSelectServerLatencySampleCount(5);
        suiteConfig.setOptionEnabled(true);
        suiteConfig.setUseMonotonicClock(DEFAULT_USE_MONOTONIC_CLOCK);
        suiteConfig.setDownloadMaxBytesPerConnection(DEFAULT_DOWNLOAD_MAX_BYTES_PER_CONNECTION);
        suiteConfig.setUploadMaxBytesPerConnection(DEFAULT_UPLOAD_MAX_BYTES_PER_CONNECTION);
        suiteConfig.setUseSessionId(DEFAULT_SUITE_USE_SESSION_ID);
        suiteConfig.setDownloadMinDurationSeconds(DEFAULT_DOWNLOAD_MIN_DURATION_SECONDS);
        suiteConfig.setUploadMinDurationSeconds(DEFAULT_UPLOAD_MIN_DURATION_SECONDS);

        SuiteConfigV3 suiteConfigV3 = new SuiteConfigV3();
        suiteConfigV3.setDownloadMaxDurationSeconds(DEFAULT_DOWNLOAD_MAX_DURATION_SECONDS);
        suiteConfigV3.setDownloadMaxBytesPerConnection(DEFAULT_DOWNLOAD_MAX_BYTES_PER_CONNECTION);
        suiteConfigV3.setDownloadThreadCount(DEFAULT_DOWNLOAD_THREAD_COUNT);
        suiteConfigV3.setUploadMaxDurationSeconds(DEFAULT_UPLOAD_MAX_DURATION_SECONDS);
        suiteConfigV3.setUploadMaxBytesPerConnection(DEFAULT_UPLOAD_MAX_BYTES_PER_CONNECTION);
        suiteConfigV3.setUploadThreadCount(DEFAULT_UPLOAD_THREAD_COUNT);
        suiteConfigV3.setLatencySampleCount(DEFAULT_LATENCY_SAMPLE_COUNT);
        suiteConfigV3.setSelectServerLatencySampleCount(5);
        suiteConfigV3.setLatencyAlgorithm(DEFAULT_LATENCY_ALGORITHM);
        suiteConfigV3.setUseMonotonicClock(DEFAULT_USE_MONOTONIC_CLOCK);
        suiteConfigV3.setPacketLossCount(DEFAULT_PACKET_LOSS_COUNT);
        suiteConfigV3.setPacketLossDelayMillis(DEFAULT_PACKET_LOSS_DELAY_MILLIS);
        suiteConfigV3.setDisableIpv6(DEFAULT_DISABLE_IPV6);
        suiteConfigV3.setSelectEndpointMode(DEFAULT_SELECT_ENDPOINT_MODE);
        suiteConfigV3.setDynamicFemaPeriod(DEFAULT_DYNAMIC_FEMA_PERIOD);
        suiteConfigV3.setDynamicSemaPeriod(DEFAULT_DYNAMIC_SEMA_PERIOD);
        suiteConfigV3.setDynamicStopCount(DEFAULT_DYNAMIC_STOP_COUNT);
        suiteConfigV3.setDynamicStopDelta(DEFAULT_DYNAMIC_STOP_DELTA);
        suiteConfigV3.setDynamicLoggingEnabled(DEFAULT_DYNAMIC_LOGGING_ENABLED);
        suiteConfigV3.setUseAverageForStopCalculation(DEFAULT_USE_AVERAGE_FOR_STOP_CALCULATION);
        suiteConfigV3.setDynamicEndReportEnabled(false);
        suiteConfigV3.setDynamicEndStopEnabled(DEFAULT_DYNAMIC_END_STOP_ENABLED);
        suiteConfigV3.setUploadConnectionScalingEnabled(DEFAULT_UPLOAD_CONNECTION_SCALING_ENABLED);
        suiteConfigV3.setUploadConnectionScalingEstimatedWindowSize(DEFAULT_UPLOAD_CONNECTION_SCALING_WINDOW_SIZE);
        suiteConfigV3.setUploadConnectionScalingMaxConnections(DEFAULT_UPLOAD_CONNECTION_SCALING_MAX_CONNECTIONS);
        suiteConfigV3.setDownloadConnectionScalingEnabled(DEFAULT_DOWNLOAD_CONNECTION_SCALING_ENABLED);
        suiteConfigV3.setDownloadConnectionScalingEstimatedWindowSize(DEFAULT_DOWNLOAD_CONNECTION_SCALING_WINDOW_SIZE);
        suiteConfigV3.setDownloadConnectionScalingMaxConnections(DEFAULT_DOWNLOAD_CONNECTION_SCALING_MAX_CONNECTIONS);
        suiteConfigV3.setConnectionSndBufferSize(DEFAULT_CONNECTION_SND_BUFFER_SIZE);
        suiteConfigV3.setConnectionRcvBufferSize(DEFAULT_CONNECTION_RCV_BUFFER_SIZE);
        suiteConfigV3.setUseSessionId(DEFAULT_SUITE_USE_SESSION_ID_FLAG);
        suiteConfigV3.setUsePo3x(DEFAULT_USE_PO3X);
        suiteConfigV3.setEnableThroughputStats(DEFAULT_ENABLE_THROUGHPUT_STATS);
        suiteConfigV3.setThroughputMinUpdateFrequency(DEFAULT_THROUGHPUT_MIN_UPDATE_FREQUENCY);
        suiteConfigV3.setParallelPingEnabled(DEFAULT_PARALLEL_PING_ENABLED);
        suiteConfigV3.setSharedSuiteServerSelectionEnabled(DEFAULT_SHARED_SUITE_SERVER_SELECTION_ENABLED);
        suiteConfigV3.setServerSideUploadEnabled(DEFAULT_SERVER_SIDE_UPLOAD_ENABLED);
        suiteConfigV3.setServerSelectionPingAlgorithm(DEFAULT_SERVER_SELECTION_PING_ALGORITHM);
        suiteConfigV3.setDownloadMinDurationSeconds(DEFAULT_DOWNLOAD_MIN_DURATION_SECONDS);
        suiteConfigV3.setUploadMinDurationSeconds(DEFAULT_UPLOAD_MIN_DURATION_SECONDS);


        ServerSearchConfig ping = new ServerSearchConfig();
        ping.setEnabled(DEFAULT_PARALLEL_PING_FLAG);
        ping.setTimeoutMillis(DEFAULT_PING_TIMEOUT_MILLIS);
        // A one-element list holding DEFAULT_HOST. Arrays.asList gives a fixed-size list, so
        // adding hosts later needs a new list.
        ping.setHosts(Arrays.asList(new String[]{DEFAULT_HOST}));
        ping.setMaxConcurrent(DEFAULT_PING_COUNT);

        PartialFailedConfig selectionConfig = PartialFailedConfig.getDefaults();

        // The two-argument constructor puts this layer over DEFAULT_INSTANCE and stamps it with
        // the current time.
        SpeedTestConfig config = new SpeedTestConfig(suiteConfig, suiteConfigV3);
        config.setPingConfig(ping);
        config.setSelectionConfig(selectionConfig);

        return config;
    }

    /**
     * Copies the parent chain first, where DEFAULT_INSTANCE returns itself and ends the recursion.
     * The suite configs are then copied through their copy constructors, so the copy's suite
     * settings can change without touching this one.
     */
    @Override
    public SpeedTestConfig copy() {
        SpeedTestConfig copy  = new SpeedTestConfig(parent.copy(), new SuiteConfig(suiteConfig), new SuiteConfigV3(v3Config));
        // A new Date with the same instant. The copy therefore still equals the original even
        // though its constructor just stamped the current time, and changing one Date leaves the
        // other alone.
        copy.timestamp = new Date(timestamp.getTime());
        // Own fields are copied as stored, not resolved, so unset ones stay unset and keep
        // resolving through the copied parent.
        copy.serverHost = serverHost;
        copy.enabled = enabled;
        copy.connectionCount = connectionCount;
        copy.mobileApiUrl = mobileApiUrl;
        copy.apiUrl = apiUrl;
        // Own ping and selection configs are cloned; a null stays null, so the copy keeps
        // inheriting from its parent.
        copy.setPingConfig(pingConfig == null ? null : new ServerSearchConfig(pingConfig));
        copy.setSelectionConfig( selectionConfig != null ? new PartialFailedConfig(selectionConfig) : null);
        copy.sessionTag = sessionTag;
        return copy;
    }

    @VisibleForTesting
    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public SuiteConfig getSuiteConfig() {
        return this.suiteConfig;
    }

    public SuiteConfigV3 getV3Config() {
        return this.v3Config;
    }

    public Date getTimestamp() {
        return this.timestamp;
    }

    /**
     * Unboxes the own value or asks the parent. The chain always ends at DEFAULT_INSTANCE's 5, so
     * this never meets a null Integer. Example: own null with a parent holding 8 gives 8; own null
     * with the parent unset gives 5.
     */
    public int getConnectionCount() {
        return this.connectionCount == null ? this.parent.getConnectionCount() : this.connectionCount.intValue();
    }

    /**
     * Same rule; with nothing set anywhere, DEFAULT_INSTANCE's false is returned.
     */
    public boolean getEnabled() {
        return this.enabled == null ? this.parent.getEnabled() : this.enabled.booleanValue();
    }

    /**
     * This getter and getApiUrl never return null, because DEFAULT_INSTANCE holds both URLs as own
     * values.
     */
    public String getMobileApiUrl() {
        return this.mobileApiUrl == null ? this.parent.getMobileApiUrl() : this.mobileApiUrl;
    }

    public String getApiUrl() {
        return this.apiUrl == null ? this.parent.getApiUrl() : this.apiUrl;
    }

    /**
     * Passing null clears the own count so the parent's value applies again; the other setters
     * here behave the same way.
     */
    public void setConnectionCount(Integer connectionCount) {
        this.connectionCount = connectionCount;
    }

    public void setMobileApiUrl(String mobileApiUrl) {
        this.mobileApiUrl = mobileApiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    /**
     * The parent call never runs on null: only DEFAULT_INSTANCE lacks a parent, and it overrides
     * both this getter and getSelectionConfig.
     */
    public ServerSearchConfig getPingConfig() {
        return this.pingConfig == null ? this.parent.getPingConfig() : this.pingConfig;
    }

    public PartialFailedConfig getSelectionConfig() {
        return this.selectionConfig == null ? this.parent.getSelectionConfig() : this.selectionConfig;
    }

    public void setSelectionConfig(PartialFailedConfig selectionConfig) {
        this.selectionConfig = selectionConfig;
    }

    /**
     * Not inherited: an unset tag is null even when the parent has one.
     */
    public String getSessionTag() {
        return this.sessionTag;
    }

    public void setSessionTag(String sessionTag) {
        this.sessionTag = sessionTag;
    }

    /**
     * Inherits the parent's host only when the own host is null and a parent exists. With no
     * parent, the own value, possibly null, is returned.
     */
    public String getServerHost() {
        if (this.serverHost == null &&
            this.parent != null) {
            return this.parent.getServerHost();
        }
        return this.serverHost;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public void setPingConfig(ServerSearchConfig pingConfig) {
        this.pingConfig = pingConfig;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Creates a top layer whose parent is DEFAULT_INSTANCE.
     */
    public SpeedTestConfig(SuiteConfig suiteConfig,
                           SuiteConfigV3 v3Config) {
        this(null, suiteConfig, v3Config);
    }

    /**
     * A null parent is replaced by DEFAULT_INSTANCE, so inherited getters always have a layer to
     * ask. The suite configs are stored by reference, not copied.
     */
    public SpeedTestConfig(SpeedTestConfig parent,
                           SuiteConfig suiteConfig,
                           SuiteConfigV3 v3Config) {
        this.parent = (parent == null ? DEFAULT_INSTANCE : parent);
        this.suiteConfig = suiteConfig;
        this.v3Config = v3Config;
        this.timestamp = new Date();
    }

    /**
     * Requires the exact same class, so DEFAULT_INSTANCE, an anonymous subclass, never equals a
     * regular config. Connection count, enabled flag, host, URLs, and the ping and selection
     * configs are compared by resolved value. Timestamp, suite configs and session tag are
     * compared as own fields.
     */
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null && this.getClass() == obj.getClass()) {
            SpeedTestConfig that = (SpeedTestConfig)obj;

            // The nested conditionals check pairs in the order written and return false at the
            // first pair that differs. If all match, the result is the session tag comparison.
            return !ObjectEquality.areEqual(this.getConnectionCount(), that.getConnectionCount())?false:(!ObjectEquality.areEqual(this.getEnabled(), that.getEnabled())?false:(!ObjectEquality.areEqual(this.timestamp, that.getTimestamp())?false:(!ObjectEquality.areEqual(this.getServerHost(), that.getServerHost())?false:(!ObjectEquality.areEqual(this.getMobileApiUrl(), that.getMobileApiUrl())?false:(!ObjectEquality.areEqual(this.getApiUrl(), that.getApiUrl())?false:(!ObjectEquality.areEqual(this.suiteConfig, that.getSuiteConfig())?false:(!ObjectEquality.areEqual(this.v3Config, that.getV3Config())?false:(!ObjectEquality.areEqual(this.getPingConfig(), that.getPingConfig())?false:(!ObjectEquality.areEqual(this.getSelectionConfig(), that.getSelectionConfig())?false:ObjectEquality.areEqual(this.sessionTag, that.getSessionTag()))))))))));
        } else {
            return false;
        }
    }

    /**
     * Follows the same split as equals. The URL hashes need no null guard because both URLs always
     * resolve to non-null values from the root, and the enabled flag adds 1 or 0.
     */
    public int hashCode() {
        int result = this.timestamp != null?this.timestamp.hashCode():0;
        result = 31 * result + (this.getServerHost() != null?this.getServerHost().hashCode():0);
        result = 31 * result + this.getConnectionCount();
        result = 31 * result + (this.getEnabled()?1:0);
        result = 31 * result + this.getMobileApiUrl().hashCode();
        result = 31 * result + this.getApiUrl().hashCode();
        result = 31 * result + (this.suiteConfig != null?this.suiteConfig.hashCode():0);
        result = 31 * result + (this.v3Config != null?this.v3Config.hashCode():0);
        result = 31 * result + (this.getPingConfig() != null?this.getPingConfig().hashCode():0);
        result = 31 * result + (this.getSelectionConfig() == null?0:this.getSelectionConfig().hashCode());
        result = 31 * result + (this.sessionTag != null?this.sessionTag.hashCode():0);
        return result;
    }

    // Used only for the built-in defaults, which have no parent and no timestamp.
    private SpeedTestConfig(int connectionCount, boolean enabled,
                            String apiUrl, String mobileApiUrl) {
        // The int and boolean are boxed into the nullable fields, so the root answers these
        // getters itself instead of asking a parent.
        this.connectionCount = connectionCount;
        this.enabled = enabled;
        this.apiUrl = apiUrl;
        this.mobileApiUrl = mobileApiUrl;
    }
}
