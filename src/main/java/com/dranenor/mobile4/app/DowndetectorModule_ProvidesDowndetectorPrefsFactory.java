/*
 * Supplies DowndetectorPrefs built by the module from the engine's SettingsDb and
 * DowndetectorFlags. get reads both providers, settings first, and casts each from its raw
 * Provider value. It then passes them to the static providesDowndetectorPrefs, which calls the
 * module and refuses a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.extras.DowndetectorFlags;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorPrefs;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesDowndetectorPrefsFactory implements Factory {
    private final DowndetectorModule module;

    private final Provider settingsDbProvider;

    private final Provider flagsProvider;

    public DowndetectorModule_ProvidesDowndetectorPrefsFactory(DowndetectorModule module,
            Provider settingsDbProvider, Provider flagsProvider) {
        this.module = module;
        this.settingsDbProvider = settingsDbProvider;
        this.flagsProvider = flagsProvider;
    }

    @Override
    public DowndetectorPrefs get() {
        // Both providers are queried on every call; the flags value has the same type the flags
        // factory in this package returns.
        return providesDowndetectorPrefs(module, (SettingsDb) settingsDbProvider.get(), (DowndetectorFlags) flagsProvider.get());
    }

    public static DowndetectorModule_ProvidesDowndetectorPrefsFactory create(
            DowndetectorModule module, Provider settingsDbProvider, Provider flagsProvider) {
        return new DowndetectorModule_ProvidesDowndetectorPrefsFactory(module, settingsDbProvider, flagsProvider);
    }

    public static DowndetectorPrefs providesDowndetectorPrefs(DowndetectorModule instance,
            SettingsDb settingsDb, DowndetectorFlags flags) {
        // A null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorPrefs(settingsDb, flags));
    }
}
