package com.dranenor.speedtestengine;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Values the engine publishes for the app's analytics: the client facts of the config (written to
 * the app's settings store, where SettingsDb reads them under the same keys) and the live values of
 * the running process (setValue, kept in memory).
 */
public final class Analytics2
{
    private static final Map<String, Object> values = new HashMap<>();

    private Analytics2()
    {
    }

    /** The name of the settings store's preferences file. */
    public static String getSharedPreferencesName()
    {
        return StaticSettingsDb.getPrefsName();
    }

    public static String getString(Context context, String key, String defaultValue)
    {
        return StaticSettingsDb.getSettings(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value)
    {
        StaticSettingsDb.getSettings(context).edit().putString(key, value).commit();
    }

    public static void putBoolean(Context context, String key, boolean value)
    {
        StaticSettingsDb.getSettings(context).edit().putBoolean(key, value).commit();
    }

    public static void putInt(Context context, String key, int value)
    {
        StaticSettingsDb.getSettings(context).edit().putInt(key, value).commit();
    }

    /** Kept as "lat,lon", the form SettingsDb.getLatLon reads. */
    public static void putLocation(Context context, String key, Location2 location)
    {
        putString(context, key, location.getLatitude() + "," + location.getLongitude());
    }

    public static synchronized void setValue(String key, Object value)
    {
        values.put(key, value);
    }
}
