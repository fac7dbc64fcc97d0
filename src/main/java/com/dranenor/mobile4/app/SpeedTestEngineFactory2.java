package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.ReportingSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for ReportingSource, built by AppModule.provideSpeedTestEngine from the Context.
 */
public final class SpeedTestEngineFactory2 implements Factory<ReportingSource> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    private SpeedTestEngineFactory2(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Calls the module on every get(); this class keeps no instance.
     */
    @Override public ReportingSource get() {
        return provideSpeedTestEngine(module, contextProvider.get());
    }

    public static SpeedTestEngineFactory2 create(AppModule module, Provider<Context> contextProvider) {
        return new SpeedTestEngineFactory2(module, contextProvider);
    }

    /**
     * A null module result throws NullPointerException.
     */
    public static ReportingSource provideSpeedTestEngine(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideSpeedTestEngine(context));
    }
}
