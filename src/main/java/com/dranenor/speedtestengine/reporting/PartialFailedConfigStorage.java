package com.dranenor.speedtestengine.reporting;

import android.text.TextUtils;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtestengine.PartialFailedConfig;
import com.dranenor.speedtestengine.SettingsDb;

/**
 * Reads and writes reporting settings in SettingsDb. Each getter falls back to the matching
 * PartialFailedConfig default when its key is absent.
 */
public class PartialFailedConfigStorage
{
    // Number of reports sent per batch
    private static final String KEY_INT_POST_THRESHOLD = "partialFailedBatch:Integer";

    // Max number of reports to store in the queue
    private static final String KEY_INT_MAX_QUEUE = "partialFailedQueue:Integer";

    // Number of allowable upload attempts after failure
    private static final String KEY_INT_MAX_UPLOAD_ATTEMPTS = "partialFailedMaxUploadAttempt:Integer";

    // Whether all reports are sent
    private static final String KEY_BOOL_SEND_UNTARGETED_RESULTS = "partialFailedSendAllReports:Boolean";

    // Whether extended reports are sent
    private static final String KEY_BOOL_SEND_ALL_WIFI_RESULTS = "partialFailedSendExtendedReports:Boolean";

    // Upload URL; falls back to the default when not stored
    private static final String KEY_STR_ENABLED = "partialFailedUrl:String";
    // Maximum time to watch sensors
    private static final String KEY_LONG_SENSOR_WATCH_MAX_MILLIS = "partialFailedSensorWatchMaxMillis:Long";

    private final SettingsDb settingsStore;
    private final PartialFailedConfig defaults;

    public PartialFailedConfigStorage(SettingsDb settingsStore)
    {

        // Uses the built-in defaults; the other constructor lets tests supply their own.
        this(settingsStore, PartialFailedConfig.getDefaults());
    }

    @VisibleForTesting
    protected PartialFailedConfigStorage(SettingsDb settingsStore, PartialFailedConfig defaultSettings)
    {
        this.settingsStore = settingsStore;
        this.defaults = defaultSettings;
    }

    public int getBatchSize()
    {
        return settingsStore.getInt(KEY_INT_POST_THRESHOLD,
                defaults.getBatchSize());
    }

    public int getMaxUploadAttempts()
    {
        return settingsStore.getInt(KEY_INT_MAX_UPLOAD_ATTEMPTS,
                defaults.getMaxUploadAttempts());
    }

    public int getQueueSize()
    {
        return settingsStore.getInt(KEY_INT_MAX_QUEUE,
                defaults.getQueueSize());
    }

    public boolean isSendAllReports()
    {
        return settingsStore.getBoolean(KEY_BOOL_SEND_UNTARGETED_RESULTS,
                defaults.isSendAllReports());
    }

    public boolean isSendExtendedReports()
    {
        return settingsStore.getBoolean(KEY_BOOL_SEND_ALL_WIFI_RESULTS, defaults.isSendExtendedReports());
    }

    public long getSensorWatchMaxMillis()
    {
        return settingsStore.getLong(KEY_LONG_SENSOR_WATCH_MAX_MILLIS, defaults.getSensorWatchMaxMillis());
    }

    public String getUrl()
    {
        // Unlike the other getters, an empty stored string also falls back to the default, so a
        // blank stored URL reads back as the default.
        String url = settingsStore.getString(KEY_STR_ENABLED, null);
        if (TextUtils.isEmpty(url)) {
            url = defaults.getUrl();
        }
        return url;
    }

    /**
     * Return a copy of settings populated with the currently stored values or
     * defaults if no values have been stored.
     *
     * @return New settings filled in with the currently stored values
     */
    public PartialFailedConfig loadPersisted()
    {
        // Builds a fresh object on every call, filled from the current stored values or defaults.
        PartialFailedConfig rv = new PartialFailedConfig();
        rv.setUrl(getUrl());
        rv.setQueueSize(getQueueSize());
        rv.setBatchSize(getBatchSize());
        rv.setSensorWatchMaxMillis(getSensorWatchMaxMillis());
        rv.setMaxUploadAttempts(getMaxUploadAttempts());
        rv.setSendAllReports(isSendAllReports());
        rv.setSendExtendedReports(isSendExtendedReports());

        return rv;
    }

    /**
     * Save the partial failure settings
     *
     * @param config Settings to save
     */
    public void persist(PartialFailedConfig config) {
        // Writes all seven keys. Calling toSettings and then saveSettings stores the current
        // effective values, defaults included.
        settingsStore.putInt(KEY_INT_POST_THRESHOLD,
                config.getBatchSize());
        settingsStore.putInt(KEY_INT_MAX_QUEUE,
                config.getQueueSize());
        settingsStore.putString(KEY_STR_ENABLED,
                config.getUrl());
        settingsStore.putLong(KEY_LONG_SENSOR_WATCH_MAX_MILLIS,
                config.getSensorWatchMaxMillis());
        settingsStore
                .putBoolean(KEY_BOOL_SEND_UNTARGETED_RESULTS,
                        config.isSendAllReports());
        settingsStore
                .putBoolean(KEY_BOOL_SEND_ALL_WIFI_RESULTS,
                        config.isSendExtendedReports());
        settingsStore
                .putInt(KEY_INT_MAX_UPLOAD_ATTEMPTS,
                        config.getMaxUploadAttempts());
    }
}
