/*
 * Holds suite settings on top of the SuiteConfig base: latency and packet loss settings, endpoint
 * selection, dynamic stop parameters, upload and download connection scaling, socket buffer sizes,
 * throughput statistics and server selection options. Values go in through setters and come out
 * through getters; only setSelectEndpointMode checks its argument, and every other setter stores
 * what it is given. The copy constructor, equals and hashCode each walk the fields after
 * delegating to the superclass, so a field added here has to be handled in all three for a copy to
 * compare equal to its source.
 */
package com.dranenor.speedtest.v3suite;

import com.dranenor.annotations.NativeCallable;
import com.dranenor.sharedsuite.StageConfig2;
import com.dranenor.speedtest.suite.SuiteConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Built with the no-argument constructor, every field starts at the Java default of 0, false, or
 * null for mEngineConfig; mLatencyAlgorithm is set to LATENCY_ALGO_MIN, which is also 0, and
 * mSelectEndpointMode starts at 0, the value of MODE_FIRST_REACHABLE.
 */
@NativeCallable
public class SuiteConfigV3 extends SuiteConfig {
    /**
     * Source retention means the marker is dropped at compile time and checks nothing at run time;
     * the allowed values are enforced only by the test inside setSelectEndpointMode.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EndpointSelectionMode {
    }

    /**
     * These are the values for mLatencyAlgorithm, but setLatencyAlgorithm does not check them, so
     * any int, say 7, is stored and later compared as it is in equals.
     */
    public static final int LATENCY_ALGO_MIN = 0;
    public static final int LATENCY_ALGO_MEAN = 1;
    public static final int LATENCY_ALGO_TRIMMED_MEAN = 2;
    public static final int LATENCY_ALGO_MEDIAN = 3;
    /**
     * The latency algorithm, one of the LATENCY_ALGO constants.
     */
    private int mLatencyAlgorithm = LATENCY_ALGO_MIN;

    /**
     * The number of tests performed used to calculate the packet loss averages
     */
    private int mPacketLossCount;

    /**
     * The amount of time between each packet loss attempt in milliseconds
     */
    private int mPacketLossDelayMillis;

    /**
     * Defines how to select which results should be considered valid.
     */
    private int mSelectEndpointMode;

    /**
     * Flag to disable ipv6 from being considered with the tests.
     */
    private boolean mDisableIpv6;

    /**
     * FEMA settings
     */
    private int mDynamicFemaPeriod;

    /**
     * SEMA settings
     */
    private int mDynamicSemaPeriod;
    /**
     * Stop count and delta start at 0 and are only stored, copied and returned by this class.
     */
    private int mDynamicStopCount;
    private int mDynamicStopDelta;
    /**
     * Three flags are declared in one statement; each starts false and is copied, compared and
     * hashed separately.
     */
    private boolean mDynamicEndStopEnabled, mDynamicEndReportEnabled, mDynamicLoggingEnabled;

    public SuiteConfigV3() {
    }

    /**
     * Copies the superclass part through super(src), then assigns each field below one by one; all
     * of them are primitives or a String, so later setter calls on either object leave the other's
     * fields of this class unchanged. A null src fails with a NullPointerException, at the latest
     * on the first field read.
     */
    public SuiteConfigV3(SuiteConfigV3 src) {
        super(src);
        mLatencyAlgorithm = src.mLatencyAlgorithm;
        mPacketLossCount = src.mPacketLossCount;
        mPacketLossDelayMillis = src.mPacketLossDelayMillis;
        mSelectEndpointMode = src.mSelectEndpointMode;
        mDisableIpv6 = src.mDisableIpv6;
        mDynamicFemaPeriod = src.mDynamicFemaPeriod;
        mDynamicSemaPeriod = src.mDynamicSemaPeriod;
        mDynamicStopCount = src.mDynamicStopCount;
        mDynamicStopDelta = src.mDynamicStopDelta;
        mDynamicEndStopEnabled = src.mDynamicEndStopEnabled;
        mDynamicEndReportEnabled = src.mDynamicEndReportEnabled;
        mDynamicLoggingEnabled = src.mDynamicLoggingEnabled;

        // Upload connection scaling
        mUploadConnectionScalingEnabled = src.mUploadConnectionScalingEnabled;
        mUploadConnectionScalingEstimatedWindowSize = src.mUploadConnectionScalingEstimatedWindowSize;
        mUploadConnectionScalingMaxConnections = src.mUploadConnectionScalingMaxConnections;

        // Download connection scaling
        mDownloadConnectionScalingEnabled = src.mDownloadConnectionScalingEnabled;
        mDownloadConnectionScalingEstimatedWindowSize = src.mDownloadConnectionScalingEstimatedWindowSize;
        mDownloadConnectionScalingMaxConnections = src.mDownloadConnectionScalingMaxConnections;

        mConnectionSndBufferSize = src.mConnectionSndBufferSize;
        mConnectionRcvBufferSize = src.mConnectionRcvBufferSize;

        mUsePo3x = src.mUsePo3x;

        mIsEnableThroughputStats = src.mIsEnableThroughputStats;

        mThroughputMinUpdateFrequency = src.mThroughputMinUpdateFrequency;

        mUseAverageForStopCalculation = src.mUseAverageForStopCalculation;
        mParallelPingEnabled = src.mParallelPingEnabled;
        mSharedSuiteServerSelectionEnabled = src.mSharedSuiteServerSelectionEnabled;
        mServerSideUpload = src.mServerSideUpload;
        mServerSelectionPingAlgorithm = src.mServerSelectionPingAlgorithm;
        // The engine config text is shared by reference; setEngineConfig on either object replaces
        // only that object's reference, so the other keeps its value.
        mEngineConfig = src.mEngineConfig;
    }

    /**
     * Extra configuration text for the native suite, from the settings; null when none is set.
     */
    private String mEngineConfig;

    /**
     * Returns null until setEngineConfig is called with a non-null value, and the same holds for
     * copies of such an instance.
     */
    public String getEngineConfig() {
        return mEngineConfig;
    }

    public void setEngineConfig(String engineConfig) {
        this.mEngineConfig = engineConfig;
    }

    private boolean mUsePo3x;

    public boolean isUsePo3x() {
        return mUsePo3x;
    }

    public void setUsePo3x(boolean usePo3x) {
        this.mUsePo3x = usePo3x;
    }

    /**
     * Allows finer grained latency algorithms
     *
     * @param latencyAlgorithm Valid options are defined starting with LATENCY_ALGO
     */
    public void setLatencyAlgorithm(int latencyAlgorithm) {
        mLatencyAlgorithm = latencyAlgorithm;
    }

    public int getLatencyAlgorithm() {
        return mLatencyAlgorithm;
    }

    /**
     * Count and delay are stored without a range check; zero or negative values are accepted here,
     * and what they mean is left to the code that reads them.
     */
    public void setPacketLossCount(int c) {
        mPacketLossCount = c;
    }

    public void setPacketLossDelayMillis(int c) {
        mPacketLossDelayMillis = c;
    }

    public int getPacketLossCount() {
        return mPacketLossCount;
    }

    public int getPacketLossDelayMillis() {
        return mPacketLossDelayMillis;
    }

    /**
     * The dynamic setters store their arguments unchanged; none of them validates a value or
     * relates one value to another, so, for example, a stop count of 0 with a nonzero stop delta
     * is accepted.
     */
    public void setDynamicFemaPeriod(int p) {
        mDynamicFemaPeriod = p;
    }

    public void setDynamicSemaPeriod(int p) {
        mDynamicSemaPeriod = p;
    }

    public void setDynamicStopCount(int c) {
        mDynamicStopCount = c;
    }

    public void setDynamicStopDelta(int d) {
        mDynamicStopDelta = d;
    }

    public void setDynamicEndStopEnabled(boolean enabled) {
        mDynamicEndStopEnabled = enabled;
    }

    public void setDynamicEndReportEnabled(boolean enabled) {
        mDynamicEndReportEnabled = enabled;
    }

    public int getDynamicFemaPeriod() {
        return mDynamicFemaPeriod;
    }

    public int getDynamicSemaPeriod() {
        return mDynamicSemaPeriod;
    }

    public int getDynamicStopCount() {
        return mDynamicStopCount;
    }

    public int getDynamicStopDelta() {
        return mDynamicStopDelta;
    }

    public boolean isDynamicEndStopEnabled() {
        return mDynamicEndStopEnabled;
    }

    public boolean isDynamicEndReportEnabled() {
        return mDynamicEndReportEnabled;
    }

    public boolean isDynamicLoggingEnabled() {
        return mDynamicLoggingEnabled;
    }

    public void setDynamicLoggingEnabled(boolean enabled) {
        mDynamicLoggingEnabled = enabled;
    }

    /**
     * The enabled flag and the window size and maximum connection values that follow are
     * independent fields: setting the flag to false does not clear them, and their getters return
     * them whatever the flag holds.
     */
    private boolean mUploadConnectionScalingEnabled;

    public void setUploadConnectionScalingEnabled(boolean enable) {
        mUploadConnectionScalingEnabled = enable;
    }

    public boolean isUploadConnectionScalingEnabled() {
        return mUploadConnectionScalingEnabled;
    }

    /**
     * Only used when scaling is enabled
     */
    private int mUploadConnectionScalingEstimatedWindowSize;

    public void setUploadConnectionScalingEstimatedWindowSize(int size) {
        mUploadConnectionScalingEstimatedWindowSize = size;
    }

    /**
     * Only used when scaling is enabled
     */
    public int getUploadConnectionScalingEstimatedWindowSize() {
        return mUploadConnectionScalingEstimatedWindowSize;
    }

    /**
     * Only used when scaling is enabled
     */
    private int mUploadConnectionScalingMaxConnections;

    public void setUploadConnectionScalingMaxConnections(int connections) {
        mUploadConnectionScalingMaxConnections = connections;
    }

    public int getUploadConnectionScalingMaxConnections() {
        return mUploadConnectionScalingMaxConnections;
    }

    private int mUploadConnectionScalingMinLatency;
    private int mUploadConnectionScalingMinBandwidth;

    /**
     * Download scaling mirrors the upload fields: the flag, window size and maximum connections
     * are set, read, copied and compared independently of each other.
     */
    private boolean mDownloadConnectionScalingEnabled;

    public void setDownloadConnectionScalingEnabled(boolean enable) {
        mDownloadConnectionScalingEnabled = enable;
    }

    public boolean isDownloadConnectionScalingEnabled() {
        return mDownloadConnectionScalingEnabled;
    }

    /**
     * Only used when scaling is enabled
     */
    private int mDownloadConnectionScalingEstimatedWindowSize;

    public void setDownloadConnectionScalingEstimatedWindowSize(int size) {
        mDownloadConnectionScalingEstimatedWindowSize = size;
    }

    public int getDownloadConnectionScalingEstimatedWindowSize() {
        return mDownloadConnectionScalingEstimatedWindowSize;
    }

    /**
     * Only used when scaling is enabled
     */
    private int mDownloadConnectionScalingMaxConnections;

    public void setDownloadConnectionScalingMaxConnections(int connections) {
        mDownloadConnectionScalingMaxConnections = connections;
    }

    public int getDownloadConnectionScalingMaxConnections() {
        return mDownloadConnectionScalingMaxConnections;
    }

    /**
     * The number of bytes a connection can write before it thinks it needs to
     * wait.
     */
    private int mConnectionSndBufferSize;

    /**
     * Both buffer sizes are stored as given; a zero or negative size is not rejected here.
     */
    public void setConnectionSndBufferSize(int bufferSize) {
        mConnectionSndBufferSize = bufferSize;
    }

    public int getConnectionSndBufferSize() {
        return mConnectionSndBufferSize;
    }

    /**
     * The number of bytes a connection can read before it thinks it needs to
     * wait.
     */
    private int mConnectionRcvBufferSize;

    public void setConnectionRcvBufferSize(int bufferSize) {
        mConnectionRcvBufferSize = bufferSize;
    }

    public int getConnectionRcvBufferSize() {
        return mConnectionRcvBufferSize;
    }

    private boolean mIsEnableThroughputStats;

    public void setEnableThroughputStats(boolean isEnabled) {
        this.mIsEnableThroughputStats = isEnabled;
    }

    public boolean isEnableThroughputStats() {
        return mIsEnableThroughputStats;
    }

    private int mThroughputMinUpdateFrequency;

    public void setThroughputMinUpdateFrequency(int minUpdateFrequency) {
        this.mThroughputMinUpdateFrequency = minUpdateFrequency;
    }

    public int getThroughputMinUpdateFrequency() {
        return mThroughputMinUpdateFrequency;
    }

    /**
     * Defines if the test should stop based off of the last measured interval or the
     * accumulation of all intervals measured since the start of the test.
     */
    private boolean mUseAverageForStopCalculation;

    public void setUseAverageForStopCalculation(boolean flag) {
        mUseAverageForStopCalculation = flag;
    }

    public boolean isUseAverageForStopCalculation() {
        return mUseAverageForStopCalculation;
    }

    private boolean mParallelPingEnabled;

    public boolean isParallelPingEnabled() {
        return mParallelPingEnabled;
    }

    public void setParallelPingEnabled(boolean pingEnabled) {
        this.mParallelPingEnabled = pingEnabled;
    }

    private boolean mSharedSuiteServerSelectionEnabled;

    public boolean isSharedSuiteServerSelectionEnabled() {
        return mSharedSuiteServerSelectionEnabled;
    }

    public void setSharedSuiteServerSelectionEnabled(boolean isEnabled) {
        mSharedSuiteServerSelectionEnabled = isEnabled;
    }

    private boolean mServerSideUpload;

    public boolean isServerSideUploadEnabled() {
        return mServerSideUpload;
    }

    /**
     * The result is derived rather than stored: true in mServerSideUpload gives Server, and false,
     * the default, gives Client. A fresh config therefore measures on the client, and equals and
     * hashCode cover this result through that one flag.
     */
    public StageConfig2.MeasureMethod getBandwidthMeasureMethod() {
        if (mServerSideUpload) {
            return StageConfig2.MeasureMethod.Server;
        } else {
            return StageConfig2.MeasureMethod.Client;
        }
    }

    /**
     * Changes both isServerSideUploadEnabled and getBandwidthMeasureMethod, since the latter reads
     * this flag.
     */
    public void setServerSideUploadEnabled(boolean isEnabled) {
        mServerSideUpload = isEnabled;
    }

    private int mServerSelectionPingAlgorithm;

    /**
     * Any int is accepted; unlike the latency algorithm, this value has no named constants in this
     * class.
     */
    public void setServerSelectionPingAlgorithm(int value) {
        mServerSelectionPingAlgorithm = value;
    }

    public int getServerSelectionPingAlgorithm() {
        return mServerSelectionPingAlgorithm;
    }

    /**
     * These are the two accepted values of mSelectEndpointMode; because the field defaults to 0, a
     * config that never calls the setter is in MODE_FIRST_REACHABLE.
     */
    public static final int MODE_FIRST_REACHABLE = 0;
    public static final int MODE_FIRST_RECORD = 1;

    public int getSelectEndpointMode() {
        return mSelectEndpointMode;
    }

    /**
     * Rejects anything other than the two MODE constants before assigning, so a failed call leaves
     * the previous mode in place: setSelectEndpointMode(2) throws IllegalArgumentException with
     * the message "Unknown selection mode: 2" and the field keeps its old value.
     */
    public void setSelectEndpointMode(@EndpointSelectionMode int selectMode) {
        if ((selectMode == MODE_FIRST_REACHABLE) || (selectMode == MODE_FIRST_RECORD)) {
            mSelectEndpointMode = selectMode;
        } else {
            throw new IllegalArgumentException("Unknown selection mode: " + selectMode);
        }
    }

    public boolean isDisableIpv6() {
        return mDisableIpv6;
    }

    /**
     * Flag to disable ipv6 from being considered with the tests.
     *
     * @param disableIpv6 The flag
     */
    public void setDisableIpv6(boolean disableIpv6) {
        this.mDisableIpv6 = disableIpv6;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass is never equal to a plain
     * SuiteConfigV3, even with matching fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Superclass fields are compared first, and any mismatch there returns false before a
        // field of this class is read.
        if (!super.equals(o)) return false;

        SuiteConfigV3 that = (SuiteConfigV3) o;

        if (mLatencyAlgorithm != that.mLatencyAlgorithm) return false;
        if (mPacketLossCount != that.mPacketLossCount) return false;
        if (mPacketLossDelayMillis != that.mPacketLossDelayMillis) return false;
        if (mSelectEndpointMode != that.mSelectEndpointMode) return false;
        if (mDisableIpv6 != that.mDisableIpv6) return false;
        if (mDynamicFemaPeriod != that.mDynamicFemaPeriod) return false;
        if (mDynamicSemaPeriod != that.mDynamicSemaPeriod) return false;
        if (mDynamicStopCount != that.mDynamicStopCount) return false;
        if (mDynamicStopDelta != that.mDynamicStopDelta) return false;
        if (mDynamicEndStopEnabled != that.mDynamicEndStopEnabled) return false;
        if (mDynamicEndReportEnabled != that.mDynamicEndReportEnabled) return false;
        if (mDynamicLoggingEnabled != that.mDynamicLoggingEnabled) return false;
        if (mUseAverageForStopCalculation != that.mUseAverageForStopCalculation) return false;
        if (mUploadConnectionScalingEnabled != that.mUploadConnectionScalingEnabled) return false;
        if (mUploadConnectionScalingMinLatency != that.mUploadConnectionScalingMinLatency) return false;
        if (mUploadConnectionScalingMinBandwidth != that.mUploadConnectionScalingMinBandwidth) return false;
        if (mUploadConnectionScalingEstimatedWindowSize != that.mUploadConnectionScalingEstimatedWindowSize)
            return false;
        if (mUploadConnectionScalingMaxConnections != that.mUploadConnectionScalingMaxConnections)
            return false;
        if (mDownloadConnectionScalingEnabled != that.mDownloadConnectionScalingEnabled)
            return false;
        if (mDownloadConnectionScalingEstimatedWindowSize != that.mDownloadConnectionScalingEstimatedWindowSize)
            return false;
        if (mDownloadConnectionScalingMaxConnections != that.mDownloadConnectionScalingMaxConnections)
            return false;
        if (mConnectionSndBufferSize != that.mConnectionSndBufferSize) return false;
        if (mConnectionRcvBufferSize != that.mConnectionRcvBufferSize) return false;
        if (mUsePo3x != that.mUsePo3x) return false;
        if (mIsEnableThroughputStats != that.mIsEnableThroughputStats) return false;
        if (mParallelPingEnabled != that.mParallelPingEnabled) return false;
        if (mSharedSuiteServerSelectionEnabled != that.mSharedSuiteServerSelectionEnabled)
            return false;
        if (mServerSideUpload != that.mServerSideUpload) return false;
        if (mServerSelectionPingAlgorithm != that.mServerSelectionPingAlgorithm) return false;
        // This comparison tolerates null: two null engine configs are equal, while null and an
        // empty string are not.
        if (mEngineConfig != null ? !mEngineConfig.equals(that.mEngineConfig) : that.mEngineConfig != null)
            return false;
        // The final field comparison is returned directly instead of through another if.
        return mThroughputMinUpdateFrequency == that.mThroughputMinUpdateFrequency;

    }

    /**
     * Folds exactly the fields that equals compares into one int, starting from the superclass
     * hash and multiplying by 31 at each step; int overflow wraps around silently, which only
     * mixes the value further.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // For example, with a superclass hash of 10 and LATENCY_ALGO_MEAN, result becomes 31 * 10
        // + 1 = 311 before the next field is added.
        result = 31 * result + mLatencyAlgorithm;
        result = 31 * result + mPacketLossCount;
        result = 31 * result + mPacketLossDelayMillis;
        result = 31 * result + mSelectEndpointMode;
        // Booleans contribute 1 for true and 0 for false, the same mapping used for every flag
        // below.
        result = 31 * result + (mDisableIpv6 ? 1 : 0);
        result = 31 * result + mDynamicFemaPeriod;
        result = 31 * result + mDynamicSemaPeriod;
        result = 31 * result + mDynamicStopCount;
        result = 31 * result + mDynamicStopDelta;
        result = 31 * result + (mDynamicEndStopEnabled ? 1 : 0);
        result = 31 * result + (mDynamicEndReportEnabled ? 1 : 0);
        result = 31 * result + (mDynamicLoggingEnabled ? 1 : 0);
        result = 31 * result + (mUseAverageForStopCalculation ? 1 : 0);
        result = 31 * result + (mUploadConnectionScalingEnabled ? 1 : 0);
        result = 31 * result + mUploadConnectionScalingMinLatency;
        result = 31 * result + mUploadConnectionScalingMinBandwidth;
        result = 31 * result + mUploadConnectionScalingEstimatedWindowSize;
        result = 31 * result + mUploadConnectionScalingMaxConnections;
        result = 31 * result + (mDownloadConnectionScalingEnabled ? 1 : 0);
        result = 31 * result + mDownloadConnectionScalingEstimatedWindowSize;
        result = 31 * result + mDownloadConnectionScalingMaxConnections;
        result = 31 * result + mConnectionSndBufferSize;
        result = 31 * result + mConnectionRcvBufferSize;
        result = 31 * result + (mUsePo3x ? 1 : 0);
        result = 31 * result + (mIsEnableThroughputStats ? 1 : 0);
        result = 31 * result + (mParallelPingEnabled ? 1 : 0);
        result = 31 * result + (mSharedSuiteServerSelectionEnabled ? 1 : 0);
        result = 31 * result + (mServerSideUpload ? 1 : 0);
        result = 31 * result + mThroughputMinUpdateFrequency;
        result = 31 * result + mServerSelectionPingAlgorithm;
        // A null engine config contributes 0, which matches equals, where two nulls count as
        // equal.
        result = 31 * result + (mEngineConfig != null ? mEngineConfig.hashCode() : 0);
        return result;
    }
}
