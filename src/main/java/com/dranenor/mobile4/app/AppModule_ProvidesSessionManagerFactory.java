/*
 * Supplies a SessionManager by fetching a Clock from its provider and handing it to
 * AppModule.providesSessionManager. Each get() repeats both steps, so any sharing of one
 * SessionManager has to come from outside this class.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.SessionManager;
import com.dranenor.speedtest.utils.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSessionManagerFactory implements Factory<SessionManager> {
    private final AppModule module;

    private final Provider<Clock> clockProvider;

    public AppModule_ProvidesSessionManagerFactory(AppModule module, Provider<Clock> clockProvider) {
        this.module = module;
        this.clockProvider = clockProvider;
    }

    public static AppModule_ProvidesSessionManagerFactory create(AppModule module, Provider<Clock> clockProvider) {
        return new AppModule_ProvidesSessionManagerFactory(module, clockProvider);
    }

    public static SessionManager providesSessionManager(AppModule instance, Clock clock) {
        // A null result from the module method raises a NullPointerException here instead of
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(instance.providesSessionManager(clock));
    }

    @Override
    public SessionManager get() {
        return providesSessionManager(module, clockProvider.get());
    }
}
