/*
 * Provides an IdleMonitor by passing a Context from contextProvider to
 * AppModule.providesIdleMonitor. Callers can use the static providesIdleMonitor with an explicit
 * module and Context, while get() resolves the Context itself on every call.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.android.IdleMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesIdleMonitorFactory implements Factory {
    private final AppModule module;
    private final Provider contextProvider;

    public AppModule_ProvidesIdleMonitorFactory(AppModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvidesIdleMonitorFactory create(AppModule module, Provider contextProvider) {
        return new AppModule_ProvidesIdleMonitorFactory(module, contextProvider);
    }

    public static IdleMonitor providesIdleMonitor(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providesIdleMonitor(context));
    }

    @Override
    public IdleMonitor get() {
        // The raw provider's result is cast to Context, and no IdleMonitor is kept between calls.
        return providesIdleMonitor(module, (Context) contextProvider.get());
    }
}
