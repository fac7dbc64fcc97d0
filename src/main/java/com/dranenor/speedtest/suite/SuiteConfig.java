/*
 * A mutable value object holding the suite's settings, with defaults set at the field declarations
 * and plain setters that check nothing, so callers keep ranges consistent themselves. Equality is
 * by value over all fourteen fields, and only between objects of exactly the same runtime class.
 * hashCode covers the same fields, so equal configs hash alike.
 */
package com.dranenor.speedtest.suite;

/**
 * Configuration of the legacy (v2, HTTP) test suite: sample and thread counts, stage durations,
 * byte limits per connection and clock choice. SuiteConfigV3 extends it with the v3 options. A new
 * field must be copied in the copy constructor and added to equals and hashCode.
 */
public class SuiteConfig {
    /**
     * Counts and durations carry their units in their names; durations are whole seconds.
     */
    private int latencySampleCount = 10;
    private int selectServerLatencySampleCount = 5;
    private int downloadThreadCount = 4;
    private int uploadThreadCount = 2;
    /**
     * With the defaults, a download stage runs 5 to 15 seconds. Nothing checks that a minimum
     * stays at or below its maximum.
     */
    private int downloadMaxDurationSeconds = 15;
    private int uploadMaxDurationSeconds = 15;
    private int downloadMinDurationSeconds = 5;
    private int uploadMinDurationSeconds = 5;
    /**
     * A byte count held in an int, so no limit above Integer.MAX_VALUE (about 2.1 GB) can be
     * stored; the default of 100_000_000 fits.
     */
    private int downloadMaxBytesPerConnection = 100_000_000;
    private int uploadMaxBytesPerConnection = 50_000_000;
    private boolean useMonotonicClock = true;
    private boolean useSessionId = false;
    /** The settings' useRandomURL arrives here: it turns on the cache-busting query. */
    private boolean useSsl = false;
    private boolean optionEnabled = false;

    public SuiteConfig() {
    }

    /**
     * Copies every field one by one; all of them are primitives, so the copy shares no state with
     * src. A null src throws NullPointerException.
     */
    public SuiteConfig(SuiteConfig src) {
        latencySampleCount = src.latencySampleCount;
        selectServerLatencySampleCount = src.selectServerLatencySampleCount;
        downloadThreadCount = src.downloadThreadCount;
        uploadThreadCount = src.uploadThreadCount;
        downloadMaxDurationSeconds = src.downloadMaxDurationSeconds;
        uploadMaxDurationSeconds = src.uploadMaxDurationSeconds;
        downloadMinDurationSeconds = src.downloadMinDurationSeconds;
        uploadMinDurationSeconds = src.uploadMinDurationSeconds;
        downloadMaxBytesPerConnection = src.downloadMaxBytesPerConnection;
        uploadMaxBytesPerConnection = src.uploadMaxBytesPerConnection;
        useMonotonicClock = src.useMonotonicClock;
        useSessionId = src.useSessionId;
        useSsl = src.useSsl;
        optionEnabled = src.optionEnabled;
    }

    public int getLatencySampleCount() {
        return latencySampleCount;
    }

    public void setLatencySampleCount(int value) {
        latencySampleCount = value;
    }

    public int getSelectServerLatencySampleCount() {
        return selectServerLatencySampleCount;
    }

    public void setSelectServerLatencySampleCount(int value) {
        selectServerLatencySampleCount = value;
    }

    public int getDownloadThreadCount() {
        return downloadThreadCount;
    }

    public void setDownloadThreadCount(int value) {
        downloadThreadCount = value;
    }

    public int getUploadThreadCount() {
        return uploadThreadCount;
    }

    public void setUploadThreadCount(int value) {
        uploadThreadCount = value;
    }

    public int getDownloadMaxDurationSeconds() {
        return downloadMaxDurationSeconds;
    }

    public void setDownloadMaxDurationSeconds(int value) {
        downloadMaxDurationSeconds = value;
    }

    public int getUploadMaxDurationSeconds() {
        return uploadMaxDurationSeconds;
    }

    public void setUploadMaxDurationSeconds(int value) {
        uploadMaxDurationSeconds = value;
    }

    public int getDownloadMinDurationSeconds() {
        return downloadMinDurationSeconds;
    }

    public void setDownloadMinDurationSeconds(int value) {
        downloadMinDurationSeconds = value;
    }

    public int getUploadMinDurationSeconds() {
        return uploadMinDurationSeconds;
    }

    public void setUploadMinDurationSeconds(int value) {
        uploadMinDurationSeconds = value;
    }

    public int getDownloadMaxBytesPerConnection() {
        return downloadMaxBytesPerConnection;
    }

    public void setDownloadMaxBytesPerConnection(int value) {
        downloadMaxBytesPerConnection = value;
    }

    public int getUploadMaxBytesPerConnection() {
        return uploadMaxBytesPerConnection;
    }

    public void setUploadMaxBytesPerConnection(int value) {
        uploadMaxBytesPerConnection = value;
    }

    public boolean isUseMonotonicClock() {
        return useMonotonicClock;
    }

    public void setUseMonotonicClock(boolean value) {
        useMonotonicClock = value;
    }

    public boolean isUseSessionId() {
        return useSessionId;
    }

    public void setUseSessionId(boolean value) {
        useSessionId = value;
    }

    public boolean isUseSsl() {
        return useSsl;
    }

    public void setUseSsl(boolean value) {
        useSsl = value;
    }

    /** Whether requests carry a cache-busting query (the settings' useRandomURL). */
    public boolean isCacheBusterEnabled() {
        // Returns the same field as isUseSsl, so setUseSsl(true) also makes this true.
        return useSsl;
    }

    /**
     * A second name for the same flag, delegating so that both always agree.
     */
    public boolean isCacheBustingEnabled() {
        return isCacheBusterEnabled();
    }

    public boolean isOptionEnabled() {
        return optionEnabled;
    }

    public void setOptionEnabled(boolean value) {
        optionEnabled = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes rather than using instanceof keeps equals symmetric. A SuiteConfigV3
        // never equals a plain SuiteConfig, even when the fields shared with the base class match.
        if (o == null || getClass() != o.getClass()) return false;
        SuiteConfig that = (SuiteConfig) o;
        return latencySampleCount == that.latencySampleCount
                && selectServerLatencySampleCount == that.selectServerLatencySampleCount
                && downloadThreadCount == that.downloadThreadCount
                && uploadThreadCount == that.uploadThreadCount
                && downloadMaxDurationSeconds == that.downloadMaxDurationSeconds
                && uploadMaxDurationSeconds == that.uploadMaxDurationSeconds
                && downloadMinDurationSeconds == that.downloadMinDurationSeconds
                && uploadMinDurationSeconds == that.uploadMinDurationSeconds
                && downloadMaxBytesPerConnection == that.downloadMaxBytesPerConnection
                && uploadMaxBytesPerConnection == that.uploadMaxBytesPerConnection
                && useMonotonicClock == that.useMonotonicClock
                && useSessionId == that.useSessionId
                && useSsl == that.useSsl
                && optionEnabled == that.optionEnabled;
    }

    @Override
    public int hashCode() {
        // Boxes every field into a new array and hashes it, listing the same fourteen fields as
        // equals. A field added to equals but left out here would still hash consistently, but
        // would spread hashes less well.
        return java.util.Arrays.hashCode(new Object[]{latencySampleCount, selectServerLatencySampleCount,
                downloadThreadCount, uploadThreadCount, downloadMaxDurationSeconds, uploadMaxDurationSeconds,
                downloadMinDurationSeconds, uploadMinDurationSeconds, downloadMaxBytesPerConnection,
                uploadMaxBytesPerConnection, useMonotonicClock, useSessionId, useSsl, optionEnabled});
    }
}
