package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.android.IdleMonitor;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds an IdleMonitor from the Context supplied by contextProvider. get() asks the provider
 * again on each call, and a value that is not a Context fails at the cast.
 */
public final class AppModule_ProvidesIdleMonitorFactory implements c {
    private final AppModule module;
    private final f contextProvider;

    public AppModule_ProvidesIdleMonitorFactory(AppModule module, f contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvidesIdleMonitorFactory create(AppModule module, f contextProvider) {
        return new AppModule_ProvidesIdleMonitorFactory(module, contextProvider);
    }

    public static IdleMonitor providesIdleMonitor(AppModule instance, Context context) {
        return (IdleMonitor) e.e(instance.providesIdleMonitor(context));
    }

    @Override
    public IdleMonitor get() {
        return providesIdleMonitor(module, (Context) contextProvider.get());
    }
}
