package com.obrazo.sdk.utils;

import com.obrazo.sdk.networking.beans.response.Settings;

/**
 * Stand-in for the crowd measurement SDK core's settings holder (not served by any registry): the
 * SDK's server settings fetch is not in the tree, so the settings stay null until set, and the
 * measurement workers that need them measure nothing.
 */
public final class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    private volatile Settings settings;

    private SettingsManager() {
    }

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }
}
