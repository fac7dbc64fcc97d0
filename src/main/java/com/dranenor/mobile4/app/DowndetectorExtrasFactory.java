/*
 * Each get() reads a DowndetectorPrefs from its provider and hands it to the module. The
 * ExtrasSource the module builds is returned once it passes a non-null check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.downdetector.DowndetectorPrefs;
import com.dranenor.downdetectorcore.extras.ExtrasSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for ExtrasSource, made by DowndetectorModule.extras from the DowndetectorPrefs binding.
 */
public final class DowndetectorExtrasFactory implements Factory<ExtrasSource> {
    private final DowndetectorModule module;
    private final Provider<DowndetectorPrefs> extrasInputProvider;

    private DowndetectorExtrasFactory(DowndetectorModule module, Provider<DowndetectorPrefs> provider2) {
        this.module = module;
        this.extrasInputProvider = provider2;
    }

    public static DowndetectorExtrasFactory create(DowndetectorModule module, Provider<DowndetectorPrefs> provider2) {
        return new DowndetectorExtrasFactory(module, provider2);
    }

    /**
     * Static entry point that can be used without a factory instance. It calls
     * providesExtrasSource, and checkNotNullFromProvides throws NullPointerException when the
     * module returns null.
     */
    public static ExtrasSource provideExtras(DowndetectorModule callback, DowndetectorPrefs input) {
        return Preconditions.checkNotNullFromProvides(callback.providesExtrasSource(input));
    }

    @Override
    public ExtrasSource get() {
        // No result is stored, so every call runs the module method again with a freshly obtained
        // prefs value.
        return provideExtras(this.module, this.extrasInputProvider.get());
    }
}
