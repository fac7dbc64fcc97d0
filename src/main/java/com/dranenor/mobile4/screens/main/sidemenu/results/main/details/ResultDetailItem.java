/*
 * Defines the data behind the result details view: an abstract value holding a SpeedTestResult
 * together with speed units, lab mode, graph readings and personal-best flags, and turning raw
 * result fields into display text. Most accessors map null or negative raw values to DEFAULT_TEXT
 * so the view shows a blank, while idlePingText and idlePingJitterText fall back to the test's own
 * latency and jitter. Instances are made through builder(), which returns a
 * ResultDetailViewItem.Builder with defaults preset.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import com.dranenor.framework.Result2;
import com.dranenor.mobile4.app.SpeedUnitUtils;
import com.dranenor.speedtestengine.NetworkType;
import com.dranenor.speedtestengine.SpeedTestResult;

import java.text.DateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public abstract class ResultDetailItem {

    static final String DEFAULT_TEXT = "";
    static final String DEFAULT_LABEL = "";
    static final String DEFAULT_VALUE = "";
    static final int DEFAULT_COUNT = 0;

    /**
     * Package-private, so the raw result is read only from this package, as DetailsPresenter does;
     * other callers use the formatted accessors.
     */
    abstract SpeedTestResult getResult();

    public abstract int getSpeedUnits();

    public abstract boolean isLabModeEngaged();

    public abstract boolean isDownloadPersonalBest();

    public abstract boolean isUploadPersonalBest();

    public abstract List<PacketStats> getDownloadGraphData();

    public abstract List<PacketStats> getUploadGraphData();

    private static String nullToEmpty(String text) {
        if (text == null) return DEFAULT_TEXT;
        return text;
    }

    public String clientInfoId() {
        return nullToEmpty(getResult().getClientInfoId());
    }

    /**
     * Only Wifi results report an SSID; every other type, including a null type that
     * connectionType maps to Unknown, yields DEFAULT_TEXT.
     */
    public String wifiSsid() {
        if (connectionType() != NetworkType.Wifi) return DEFAULT_TEXT;
        return nullToEmpty(getResult().getWifiSsid());
    }

    public boolean isSingleConnection() {
        return getResult().isSingleConnection();
    }

    public String notes() {
        return nullToEmpty(getResult().getNotes());
    }

    public String sponsorName() {
        return nullToEmpty(getResult().getSponsorName());
    }

    /**
     * A result of exactly -1.0F from computeLossPercent is shown as DEFAULT_TEXT; any other value
     * gets one decimal in the default locale, so 2.5 becomes "2.5", or "2,5" where the locale uses
     * a decimal comma.
     */
    public String packetLossPercent() {
        final float packetLoss = SpeedTestResult.computeLossPercent(
                getResult().getPacketsSent(),
                getResult()
                        .getPacketsReceived());
        if (packetLoss == -1.0F) {
            return DEFAULT_TEXT;
        }
        return formatDecimal(packetLoss);
    }

    public String serverHost() {
        return nullToEmpty(getResult().getServerHost());
    }

    /**
     * The upload byte count is formatted by SpeedUnitUtils with units value 3 and placed into
     * message; a null count gives DEFAULT_VALUE.
     */
    public String uploadBytes(String message) {
        return formatSpeed(message, getResult().getUploadBytes(), 3);
    }

    /**
     * The upload average is the upload stats' rate rounded to a whole number, so 12.5 gives "13";
     * a negative rate gives DEFAULT_TEXT.
     */
    String uploadStatAverage() {
        return roundedOrEmpty(getResult().getUploadStats().getRate());
    }

    /**
     * Upload low, high and median read the upload stats' byteCount, lastTime and firstTime
     * respectively, each blanked when negative.
     */
    String uploadStatLow() {
        return formatNonNegative(getResult().getUploadStats().getByteCount());
    }

    String uploadStatHigh() {
        return formatNonNegative(getResult().getUploadStats().getLastTime());
    }

    String uploadStatMedian() {
        return formatNonNegative(getResult().getUploadStats().getFirstTime());
    }

    public String uploadBytesPerSecondText() {
        return SpeedUnitUtils.formatSpeed(getResult().getUploadBytesPerSecond(), getSpeedUnits());
    }

    /**
     * Null connection types become Unknown, so callers such as wifiSsid and selectPersonalBest
     * never receive null.
     */
    public NetworkType connectionType() {
        if (getResult().getConnectionType() == null) return NetworkType.Unknown;
        return getResult().getConnectionType();
    }

    public String formatTimestamp(DateFormat dateFormat) {
        if (getResult().getTimestamp() == null) return DEFAULT_TEXT;
        return dateFormat.format(getResult().getTimestamp());
    }

    public String formatDownloadBytes(String text) {
        return formatSpeed(text, getResult().getDownloadBytes(), 3);
    }

    /**
     * Latency comes from the download ping stats: the value is its rounded rate, and low, high and
     * median are its byteCount, lastTime and firstTime.
     */
    String latencyValue() {
        return roundedOrEmpty(getResult().getDownloadPingStats().getRate());
    }

    String latencyLow() {
        return formatNonNegative(getResult().getDownloadPingStats().getByteCount());
    }

    String latencyHigh() {
        return formatNonNegative(getResult().getDownloadPingStats().getLastTime());
    }

    String latencyMedian() {
        return formatNonNegative(getResult().getDownloadPingStats().getFirstTime());
    }

    public String downloadBytesPerSecondText() {
        return SpeedUnitUtils.formatSpeed(getResult().getDownloadBytesPerSecond(), getSpeedUnits());
    }

    /**
     * For example a rate of 3.6 gives "4", while a rate of -1 returns latencyJitterText, which is
     * itself blank when the test jitter is also negative.
     */
    public String idlePingJitterText() {
        // A negative idle ping jitter falls back to the test's jitter text.
        if (getResult().getIdlePingStats().getRate() < 0) {
            return latencyJitterText();
        }
        return String.valueOf(Math.round(getResult().getIdlePingStats().getRate()));
    }

    public String idlePingLowText() {
        return formatNonNegative(getResult().getIdlePingStats().getByteCount());
    }

    /**
     * The idle ping's high (the idle ping stats' lastTime); "" when the idle ping stats are missing
     * or their high is negative.
     */
    public String idlePingHighText() {
        Result2<Long> idlePingHigh = idlePingHigh();
        if (idlePingHigh.hasValue()) {
            return formatNumber(idlePingHigh.getValue());
        } else {
            return DEFAULT_TEXT;
        }
    }

    /**
     * The idle ping (the idle ping stats' firstTime). Falls back to the test's ping (latencyMs)
     * when the idle ping stats are missing or their ping is negative, as idlePingJitterText falls
     * back to the test's jitter.
     */
    public String idlePingText() {
        Result2<Long> idlePingMs = idlePingMs();
        if (idlePingMs.hasValue()) {
            return formatNumber(idlePingMs.getValue());
        }
        // The fallback formats latencyMs without a negative check, so unlike the idle value it is
        // shown even when below zero.
        return latencyMsText();
    }

    public String latencyJitterText() {
        if (getResult().getLatencyJitterMs() < 0) return DEFAULT_TEXT;
        return String.valueOf(Math.round(getResult().getLatencyJitterMs()));
    }

    /**
     * Formats with the default locale, so the digits follow the device's locale settings.
     */
    private String formatNumber(long number) {
        return String.format(Locale.getDefault(), "%d", number);
    }

    /**
     * A null session id is reported as -1.
     */
    public long sessionId() {
        if (getResult().getSessionId() == null) return -1;
        return getResult().getSessionId();
    }

    /**
     * The format string must take latitude first and longitude second.
     */
    public String formatLocation(String format) {
        return String.format(
                format,
                getResult().getLatitude(),
                getResult().getLongitude());
    }

    /**
     * The SSID line, wrapped as "\nSSID: name\n", is included only for Wifi results with a known
     * SSID, otherwise the first argument is blank; format must take three string arguments in the
     * order SSID line, internal IP, external IP.
     */
    String formatNetworkDetails(String format) {
        String ssid = wifiSsid();
        if (!ssid.isEmpty()) {
            ssid = String.format("\nSSID: %s\n", ssid);
        }
        return String.format(
                format,
                ssid,
                nullToEmpty(getResult().getInternalIp()),
                nullToEmpty(getResult().getExternalIp()));
    }

    /**
     * A null value gives DEFAULT_VALUE; otherwise SpeedUnitUtils formats it in the given units and
     * the text is substituted into message.
     */
    private String formatSpeed(String message, Long timestamp, int units) {
        if (timestamp == null) {
            return DEFAULT_VALUE;
        } else {
            return String.format(message, SpeedUnitUtils.formatSpeed(timestamp, units));
        }
    }

    /**
     * The negative check runs before rounding, so -0.4 gives DEFAULT_TEXT rather than "0".
     */
    private String roundedOrEmpty(float value) {
        if (value < 0) {
            return DEFAULT_TEXT;
        } else {
            return String.valueOf(Math.round(value));
        }
    }

    private String formatDecimal(float value) {
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    /**
     * Zero counts as valid and prints "0"; only values below zero are blanked.
     */
    private String formatNonNegative(long value) {
        if (value < 0) {
            return DEFAULT_TEXT;
        } else {
            return formatNumber(value);
        }
    }

    private String latencyMsText() {
        return formatNumber(getResult().getLatencyMs());
    }

    /**
     * Fails when there are no idle ping stats or their high (lastTime) is negative.
     */
    private Result2<Long> idlePingHigh() {
        final SpeedTestResult.TransferSample idlePingStats = getResult().getIdlePingStats();
        if (idlePingStats == null || idlePingStats.getLastTime() < 0) {
            return Result2.failure();
        } else {
            return Result2.success(idlePingStats.getLastTime());
        }
    }

    /**
     * Mirrors idlePingHigh but for firstTime; a failure makes idlePingText fall back to latencyMs.
     */
    private Result2<Long> idlePingMs() {
        final SpeedTestResult.TransferSample idlePingStats = getResult().getIdlePingStats();
        if (idlePingStats == null || idlePingStats.getFirstTime() < 0) {
            return Result2.failure();
        } else {
            return Result2.success(idlePingStats.getFirstTime());
        }
    }

    /**
     * Pairs a progress value with a reading for the graphs; create wraps them in a GraphDataPoint.
     */
    public abstract static class PacketStats {

        public abstract float getProgress();

        public abstract long getValue();

        public static PacketStats create(float progress, long value) {
            return new GraphDataPoint(progress, value);
        }
    }

    /**
     * Empty lists, which builder() presets and the presenter substitutes when a readings query
     * fails, report no graph data.
     */
    boolean hasDownloadGraphData() {
        return !getDownloadGraphData().isEmpty();
    }

    boolean hasUploadGraphData() {
        return !getUploadGraphData().isEmpty();
    }

    /**
     * Presets lab mode, both graph lists and both personal-best flags; the result and speed units
     * are left to the caller, which DetailsPresenter sets from the fetched result and user
     * settings before building.
     */
    static ResultDetailItem.Builder builder() {
        return new ResultDetailViewItem.Builder()
                .setLabModeEngaged(false)
                .setDownloadGraphData(Collections.<PacketStats>emptyList())
                .setUploadGraphData(Collections.<PacketStats>emptyList())
                .setDownloadPersonalBest(false)
                .setUploadPersonalBest(false);
    }

    public abstract static class Builder {
        abstract Builder setResult(SpeedTestResult result);

        abstract Builder setSpeedUnits(int speedUnits);

        abstract Builder setLabModeEngaged(boolean labModeEngaged);

        abstract Builder setDownloadGraphData(List<PacketStats> graphData);

        abstract Builder setUploadGraphData(List<PacketStats> graphData);

        abstract Builder setDownloadPersonalBest(boolean downloadPersonalBest);

        abstract Builder setUploadPersonalBest(boolean uploadPersonalBest);

        abstract ResultDetailItem build();
    }

}
