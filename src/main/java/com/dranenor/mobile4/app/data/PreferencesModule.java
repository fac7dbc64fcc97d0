package com.dranenor.mobile4.app.data;

import com.dranenor.speedtestengine.SettingsDb;

import dagger.Module;
import dagger.Provides;

/**
 * User-preference bindings (the methods the PreferencesModule_* factories call): the preferences
 * over the settings database, and the reporter that sends their changes to analytics.
 */
@Module
public class PreferencesModule {

    @Provides
    public UserPrefs userPrefs(SettingsDb settingsDb) {
        return new UserPrefsImpl(settingsDb);
    }

    @Provides
    public UserPrefsAnalyticsReporter providesUserPrefsAnalyticsReporter(UserPrefsChange.Observable userPrefChange) {
        return new UserPrefsAnalyticsReporter(userPrefChange);
    }
}
