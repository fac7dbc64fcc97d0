/*
 * Supplies a SettingsDb built from an Android Context: get() resolves the context and passes it to
 * AppModule.providesSettingsDb, and the database object is not cached between calls.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSettingsDbFactory implements Factory<SettingsDb> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppModule_ProvidesSettingsDbFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvidesSettingsDbFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvidesSettingsDbFactory(module, contextProvider);
    }

    public static SettingsDb providesSettingsDb(AppModule instance, Context context) {
        // The not-null check makes a null from the module method fail here with a
        // NullPointerException, so every SettingsDb returned is non-null.
        return Preconditions.checkNotNullFromProvides(instance.providesSettingsDb(context));
    }

    @Override
    public SettingsDb get() {
        return providesSettingsDb(module, contextProvider.get());
    }
}
