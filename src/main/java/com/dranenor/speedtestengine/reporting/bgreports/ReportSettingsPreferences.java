/*
 * Persists background-report settings and the user's opt-in in a SettingsDb, with every key
 * optionally prefixed. saveConfig writes each BGReportSettings field under its own key. loadConfig
 * starts from BGReportSettings.createDefault() and overrides each field whose key is stored, so
 * the two methods must use matching key and type pairs. The opt-in is kept apart from the config,
 * and hasUserOptIn tells an unset opt-in from a stored false.
 */
package com.dranenor.speedtestengine.reporting.bgreports;

import com.dranenor.framework.threading.annotations.MainThread;
import com.dranenor.speedtestengine.SettingsDb;

import java.util.Set;

public class ReportSettingsPreferences implements BGReportSettings2 {

    @MainThread
    private final SettingsDb preferences;
    /**
     * Prepended to every key, so instances with different prefixes read and write separate entries
     * in one SettingsDb.
     */
    private final String keyPrefix;

    public ReportSettingsPreferences(SettingsDb prefs, String prefPrefix) {
        this.preferences = prefs;
        this.keyPrefix = prefPrefix;
    }

    private String prefixedKey(String key) {
        // If there's no valid prefix then just use the key provided
        if (keyPrefix == null || keyPrefix == "") {
            return key;
        }

        // Example: prefix "w1_" turns "brConfigTag:Long" into "w1_brConfigTag:Long".
        return keyPrefix + key;
    }

    @Override
    public boolean isUserOptedIn() {
        // An absent opt-in reads as false; hasUserOptIn is how to tell that apart from a stored
        // false.
        return preferences.getBoolean(prefixedKey("backgroundReportsUserOptIn:Boolean"), false);
    }

    @Override
    public void saveConfig(BGReportSettings config) {
        // Key names need not match field names: for example, getRetryDelayMillis is stored under
        // brConfigPolicyMaxSampleFrequency, and loadConfig reads that same key back into
        // setRetryDelayMillis.
        preferences.putStringSet(prefixedKey("backgroundReportsEnabledTriggers:StringSet"), config.getTriggers());
        preferences.putBoolean(prefixedKey("backgroundReportsFeatureEnabled:Boolean"), config.isEnabled());
        preferences.putLong(prefixedKey("backgroundReportsIntervalMillis:Long"), config.getIntervalMillis());
        preferences.putLong(prefixedKey("backgroundReportsKeepAliveMillis:Long"), config.getTimeoutMillis());
        preferences.putBoolean(prefixedKey("backgroundReportsEnabledByDefault:Boolean"), config.isBackgroundAllowed());
        preferences.putLong(prefixedKey("networkConnectKeepAliveMillis:Long"), config.getMaxAgeMillis());
        preferences.putLong(prefixedKey("networkConnectIntervalMillis:Long"), config.getMinIntervalMillis());
        preferences.putBoolean(prefixedKey("networkConnectLegacyBehaviorEnabled:Boolean"), config.isRequiresUnmetered());
        // Stored as a nullable long, so a label "007" saves as 7 and loads back as "7".
        preferences.putNullableLong(prefixedKey("brConfigTag:Long"), toTag(config.getLabel()));
        preferences.putLong(prefixedKey("brConfigPolicyMaxSampleFrequency:Long"), config.getRetryDelayMillis());
        preferences.putLong(prefixedKey("brConfigPolicyMaxLocationAge:Long"), config.getQuietMillis());
        preferences.putFloat(prefixedKey("brConfigPolicyMinSampleDistance:Float"), config.getAccuracyMeters());
        preferences.putLong(prefixedKey("brConfigPolicyLocationUpdateTimeout:Long"), config.getTimeoutLongMillis());
        preferences.putInt(prefixedKey("brConfigPolicyLocationSourcePriority:Integer"), config.getRetryCount());
        preferences.putLong(prefixedKey("brConfigPolicyCloseSampleTimeOverride:Long"), config.getLockMillis());
        preferences.putLong(prefixedKey("brConfigPolicyMaxLocationAgeTimerMillis:Long"), config.getMaxDurationMillis());
    }

    @Override
    public void setUserOptedIn(boolean value) {
        preferences.putBoolean(prefixedKey("backgroundReportsUserOptIn:Boolean"), value);
    }

    @Override
    public boolean isEnabledByDefault(BGReportSettings defaults) {
        // Reads the same key that saveConfig fills from isBackgroundAllowed, falling back to the
        // given defaults when nothing is stored.
        return preferences.getBoolean(prefixedKey("backgroundReportsEnabledByDefault:Boolean"), defaults.isBackgroundAllowed());
    }

    @Override
    public boolean hasUserOptIn() {
        // Checks presence only, so a stored false still counts as an opt-in choice.
        return preferences.contains(prefixedKey("backgroundReportsUserOptIn:Boolean"));
    }

    @Override
    public BGReportSettings loadConfig() {
        BGReportSettings config = BGReportSettings.createDefault();

        // Each read passes the default's current value as fallback, so a missing key keeps the
        // createDefault value for that field.
        config.setEnabled(preferences.getBoolean(prefixedKey("backgroundReportsFeatureEnabled:Boolean"), config.isEnabled()));
        config.setIntervalMillis(preferences.getLong(prefixedKey("backgroundReportsIntervalMillis:Long"), config.getIntervalMillis()));
        config.setTimeoutMillis(preferences.getLong(prefixedKey("backgroundReportsKeepAliveMillis:Long"), config.getTimeoutMillis()));
        config.setBackgroundAllowed(preferences.getBoolean(prefixedKey("backgroundReportsEnabledByDefault:Boolean"), config.isBackgroundAllowed()));
        config.setMaxAgeMillis(preferences.getLong(prefixedKey("networkConnectKeepAliveMillis:Long"), config.getMaxAgeMillis()));
        config.setMinIntervalMillis(preferences.getLong(prefixedKey("networkConnectIntervalMillis:Long"), config.getMinIntervalMillis()));
        config.setRequiresUnmetered(preferences.getBoolean(prefixedKey("networkConnectLegacyBehaviorEnabled:Boolean"), config.isRequiresUnmetered()));

        Set<String> triggers = preferences.getStringSet(prefixedKey("backgroundReportsEnabledTriggers:StringSet"), config.getTriggers());
        // The set read above replaces the triggers: they are cleared, and each entry is switched
        // on.
        config.clearTriggers();
        for (String trigger: triggers) {
            config.setTrigger(trigger, true);
        }

        // Passes null, not the default label, as fallback, so with no stored tag the loaded label
        // is null.
        config.setLabel(fromTag(preferences.getNullableLong(prefixedKey("brConfigTag:Long"), null)));
        config.setRetryDelayMillis(preferences.getLong(prefixedKey("brConfigPolicyMaxSampleFrequency:Long"), config.getRetryDelayMillis()));
        config.setQuietMillis(preferences.getLong(prefixedKey("brConfigPolicyMaxLocationAge:Long"), config.getQuietMillis()));
        config.setAccuracyMeters(preferences.getFloat(prefixedKey("brConfigPolicyMinSampleDistance:Float"), config.getAccuracyMeters()));
        config.setTimeoutLongMillis(preferences.getLong(prefixedKey("brConfigPolicyLocationUpdateTimeout:Long"), config.getTimeoutLongMillis()));
        config.setRetryCount(preferences.getInt(prefixedKey("brConfigPolicyLocationSourcePriority:Integer"), config.getRetryCount()));
        config.setLockMillis(preferences.getLong(prefixedKey("brConfigPolicyCloseSampleTimeOverride:Long"), config.getLockMillis()));
        config.setMaxDurationMillis(preferences.getLong(prefixedKey("brConfigPolicyMaxLocationAgeTimerMillis:Long"), config.getMaxDurationMillis()));

        return config;
    }

    /**
     * The label is a numeric tag kept as a nullable long; a label that is no number is not kept.
     */
    private static Long toTag(String label) {
        try {
            // Surrounding spaces are trimmed first: " 42 " gives 42, while "4.2" throws
            // NumberFormatException and gives null.
            return label == null ? null : Long.valueOf(label.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String fromTag(Long tag) {
        // Inverse of toTag for numeric labels, so 42 becomes "42".
        return tag == null ? null : tag.toString();
    }
}
