package com.dranenor.speedtestengine;

import android.content.SharedPreferences;

/**
 * The SettingsDb the app graph provides: the StaticSettingsDb store (its context set first).
 */
public class SettingsDbShim extends SettingsDb {

    @Override
    protected SharedPreferences prefs() {
        return StaticSettingsDb.getSettings();
    }
}
