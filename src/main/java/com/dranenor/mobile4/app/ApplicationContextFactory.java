/*
 * Dagger factory that supplies the app Context. On each get() call it passes the Application from
 * its provider to AppModule.providesAppContext and rejects a null result.
 */
package com.dranenor.mobile4.app;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationContextFactory implements Factory<Context> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    private ApplicationContextFactory(AppModule module, Provider<Application> provider2) {
        this.module = module;
        this.applicationProvider = provider2;
    }

    public static ApplicationContextFactory create(AppModule module, Provider<Application> provider2) {
        return new ApplicationContextFactory(module, provider2);
    }

    /**
     * Static, so a caller that already has an Application can reach the module method directly.
     * checkNotNullFromProvides throws NullPointerException if the module returns null.
     */
    public static Context provideContext(AppModule callback, Application engineRunner) {
        return Preconditions.checkNotNullFromProvides(callback.providesAppContext(engineRunner));
    }

    @Override
    public Context get() {
        return ApplicationContextFactory.provideContext(this.module, this.applicationProvider.get());
    }
}
