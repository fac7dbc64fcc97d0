/*
 * Builds UpdateToCmpRepository by passing the SettingsDb from ting to
 * AppModule.provideUpdateToCmpRepository.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.privacy.UpdateToCmpRepository;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies UpdateToCmpRepository from AppModule. No result is kept, so every get() asks the module again.
 */
public final class PrivacyManagerFactory implements Factory<UpdateToCmpRepository> {
    private final AppModule module;

    private final Provider ting;

    private PrivacyManagerFactory(AppModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public UpdateToCmpRepository get() {
        // The SettingsDb is read from ting at each call, not at construction. Whatever the
        // provider yields at that moment is what reaches the module.
        return providePrivacyManager(module, (SettingsDb) ting.get());
    }

    public static PrivacyManagerFactory create(AppModule module, Provider ting) {
        return new PrivacyManagerFactory(module, ting);
    }

    /**
     * Callers that already hold a SettingsDb can skip the factory. A null module result throws
     * NullPointerException.
     */
    public static UpdateToCmpRepository providePrivacyManager(AppModule module, SettingsDb settingsDb) {
        return Preconditions.checkNotNullFromProvides(module.provideUpdateToCmpRepository(settingsDb));
    }
}
