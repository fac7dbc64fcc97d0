/*
 * Builds ObraZoManager by calling AppModule.providesObraZoManager with an Application and a
 * String, in that argument order. Each is read fresh from its own provider on every get().
 */
package com.dranenor.mobile4.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies ObraZoManager through provideObraZoListener. The Application comes from ting and
 * the String from ting2.
 */
public final class ApplicationStorageFactory implements Factory<ObraZoManager> {
    private final AppModule module;

    private final Provider ting;

    private final Provider ting2;

    private ApplicationStorageFactory(AppModule module, Provider ting, Provider ting2) {
        this.module = module;
        this.ting = ting;
        this.ting2 = ting2;
    }

    @Override
    public ObraZoManager get() {
        // Both providers are raw, so a wrong element type shows up only here, as
        // ClassCastException. Swapping ting and ting2 in create() still compiles.
        return provideApplicationStorage(module, (Application) ting.get(), (String) ting2.get());
    }

    public static ApplicationStorageFactory create(AppModule module, Provider ting, Provider ting2) {
        return new ApplicationStorageFactory(module, ting, ting2);
    }

    /**
     * A null return from the module is turned into NullPointerException rather than handed on.
     */
    public static ObraZoManager provideApplicationStorage(AppModule module, Application application, String str) {
        return Preconditions.checkNotNullFromProvides(module.providesObraZoManager(application, str));
    }
}
