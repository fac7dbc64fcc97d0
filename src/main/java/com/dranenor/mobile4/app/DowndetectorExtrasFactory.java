package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.extras.DowndetectorPrefs;
import com.dranenor.downdetectorcore.extras.ExtrasSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for ExtrasSource, made by PageSeeder.extras from the DowndetectorPrefs binding.
 */
public final class DowndetectorExtrasFactory implements Factory<ExtrasSource> {
    private final PageSeeder module;
    private final Provider<DowndetectorPrefs> extrasInputProvider;

    private DowndetectorExtrasFactory(PageSeeder module, Provider<DowndetectorPrefs> provider2) {
        this.module = module;
        this.extrasInputProvider = provider2;
    }

    public static DowndetectorExtrasFactory create(PageSeeder module, Provider<DowndetectorPrefs> provider2) {
        return new DowndetectorExtrasFactory(module, provider2);
    }

    /**
     * A null from extras fails here with NullPointerException and never reaches an injection site.
     */
    public static ExtrasSource provideExtras(PageSeeder callback, DowndetectorPrefs input) {
        return Preconditions.checkNotNullFromProvides(callback.extras(input));
    }

    @Override
    public ExtrasSource get() {
        // Nothing is cached. Every get() reads the prefs provider and calls the module again.
        return provideExtras(this.module, this.extrasInputProvider.get());
    }
}
