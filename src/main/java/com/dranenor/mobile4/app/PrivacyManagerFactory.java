package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.privacy.PrivacyManager;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies PrivacyManager from AppModule. No result is kept, so every get() asks the module again.
 */
public final class PrivacyManagerFactory implements Factory<PrivacyManager> {
    private final AppModule module;

    private final Provider ting;

    private PrivacyManagerFactory(AppModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public PrivacyManager get() {
        // ting is a raw Provider. A wrong type fails here with ClassCastException, not in
        // create().
        return providePrivacyManager(module, (SettingsDb) ting.get());
    }

    public static PrivacyManagerFactory create(AppModule module, Provider ting) {
        return new PrivacyManagerFactory(module, ting);
    }

    public static PrivacyManager providePrivacyManager(AppModule module, SettingsDb settingsDb) {
        return Preconditions.checkNotNullFromProvides(module.providePrivacyManager(settingsDb));
    }
}
