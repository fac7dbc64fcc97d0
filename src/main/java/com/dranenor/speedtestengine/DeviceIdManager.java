package com.dranenor.speedtestengine;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device's anonymous guid: a random UUID made on first use and kept in the app's settings
 * store, so it stays the same for the installation.
 */
public class DeviceIdManager {

    static final String KEY_DEVICE_GUID = "DeviceGuid:String";

    DeviceIdManager() {
    }

    /** Reads the settings store at call time, so the manager may be built before its context is set. */
    public synchronized String getDeviceGuid() {
        SharedPreferences settings = StaticSettingsDb.getSettings();
        String guid = settings.getString(KEY_DEVICE_GUID, null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            settings.edit().putString(KEY_DEVICE_GUID, guid).commit();
        }
        return guid;
    }
}
