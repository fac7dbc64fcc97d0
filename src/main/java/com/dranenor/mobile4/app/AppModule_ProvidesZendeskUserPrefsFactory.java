/*
 * Builds ZendeskUserPrefs from AppModule on top of SettingsDb. get() fetches the SettingsDb from
 * its provider, casts it and passes it to the static method, which calls the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.ZendeskUserPrefs;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesZendeskUserPrefsFactory implements Factory<ZendeskUserPrefs> {
    private final AppModule module;
    /**
     * Untyped provider; its value is cast to SettingsDb in get().
     */
    private final Provider settingsDbProvider;

    public AppModule_ProvidesZendeskUserPrefsFactory(AppModule module, Provider settingsDbProvider) {
        this.module = module;
        this.settingsDbProvider = settingsDbProvider;
    }

    public static AppModule_ProvidesZendeskUserPrefsFactory create(AppModule module, Provider settingsDbProvider) {
        return new AppModule_ProvidesZendeskUserPrefsFactory(module, settingsDbProvider);
    }

    @Override
    public ZendeskUserPrefs get() {
        return providesZendeskUserPrefs(module, (SettingsDb) settingsDbProvider.get());
    }

    public static ZendeskUserPrefs providesZendeskUserPrefs(AppModule instance, SettingsDb settingsDb) {
        // A null result from the module is rejected with NullPointerException, so callers never
        // see null.
        return Preconditions.checkNotNullFromProvides(instance.providesZendeskUserPrefs(settingsDb));
    }
}
