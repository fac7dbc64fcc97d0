package com.dranenor.mobile4.app.data;

import com.dranenor.framework.di.Binding;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.Module;

/**
 * The settings-store bindings of the other generation (AppStateStoreFactory, SpeedLogReporterFactory):
 * the user settings kept in SettingsDb, and the speed-unit analytics reporter registered on their
 * change source.
 */
@Module
public class ServiceSettings {
    @Binding
    public AppStateStore provideAppStateStore(SettingsDb settingsDb) {
        return new UserSettingsStore(settingsDb);
    }

    @Binding
    public SpeedLogReporter provideSpeedLogReporter(UserPrefsChange.Observable changes) {
        return new SpeedLogReporter(changes);
    }
}
