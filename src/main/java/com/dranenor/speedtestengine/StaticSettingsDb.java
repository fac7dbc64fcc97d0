package com.dranenor.speedtestengine;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: one SharedPreferences file, reached statically once setContext has
 * run (AppModule.providesSettingsDb does it when the graph first builds SettingsDb). Keys carry
 * their type after a colon, e.g. "onboarding_completed:Boolean".
 */
public final class StaticSettingsDb {

    private static final String PREFS_NAME = "speedtest_settings";

    private static Context context;

    private StaticSettingsDb() {
    }

    public static synchronized void setContext(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static String getPrefsName() {
        return PREFS_NAME;
    }

    public static SharedPreferences getSettings(Context ctx) {
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The store of the context given to setContext; IllegalStateException before that.
     */
    public static synchronized SharedPreferences getSettings() {
        if (context == null) {
            throw new IllegalStateException("StaticSettingsDb.setContext has not run");
        }
        return getSettings(context);
    }

    public static String getSettingString(String key, String defaultValue) {
        return getSettings().getString(key, defaultValue);
    }

    /** The string under key in the store of the given context. */
    public static String getSettingString(Context ctx, String key, String defaultValue) {
        return getSettings(ctx).getString(key, defaultValue);
    }

    public static void setSettingString(String key, String value) {
        getSettings().edit().putString(key, value).commit();
    }
}
