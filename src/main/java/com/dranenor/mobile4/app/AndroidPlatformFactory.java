/*
 * Produces a PowerSaveMonitor from the Android Context through AppModule.provideAndroidPlatform.
 * The Context Provider is resolved on each get(), and a null module result is rejected with a
 * NullPointerException.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.android.PowerSaveMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AndroidPlatformFactory implements Factory<PowerSaveMonitor> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    private AndroidPlatformFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Nothing is cached, so repeated calls ask the module again.
     */
    @Override public PowerSaveMonitor get() {
        return provideAndroidPlatform(module, contextProvider.get());
    }

    public static AndroidPlatformFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AndroidPlatformFactory(module, contextProvider);
    }

    /**
     * Can be called without a factory instance when the Context is already at hand.
     */
    public static PowerSaveMonitor provideAndroidPlatform(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideAndroidPlatform(context));
    }
}
