/*
 * Supplies a DaoAccessor built by AppModule.providesDaoAccessor from the Context, which is
 * resolved from its Provider on every get().
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.DaoAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for DaoAccessor, built by AppModule.provideSpeedTestEngine from the Context.
 */
public final class SpeedTestEngineFactory2 implements Factory<DaoAccessor> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    private SpeedTestEngineFactory2(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Holds no DaoAccessor, so each call reaches the module again.
     */
    @Override public DaoAccessor get() {
        return provideSpeedTestEngine(module, contextProvider.get());
    }

    public static SpeedTestEngineFactory2 create(AppModule module, Provider<Context> contextProvider) {
        return new SpeedTestEngineFactory2(module, contextProvider);
    }

    /**
     * Throws a NullPointerException if the module returns null.
     */
    public static DaoAccessor provideSpeedTestEngine(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providesDaoAccessor(context));
    }
}
