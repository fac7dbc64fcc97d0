/*
 * Produces a SafeTimerScheduler for Dagger from a Clock and a PowerSaveMonitor via
 * AppModule.provideSafeTimer, null-checking the result on each get.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.android.PowerSaveMonitor;
import com.dranenor.speedtest.safetimer.SafeTimerScheduler;
import com.dranenor.speedtest.utils.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class SafeTimerFactory implements Factory<SafeTimerScheduler> {
    private final AppModule module;

    /**
     * utilsProvider supplies the Clock and androidProvider the PowerSaveMonitor. The names follow
     * the types' packages, not the types.
     */
    private final Provider<Clock> utilsProvider;

    private final Provider<PowerSaveMonitor> androidProvider;

    private SafeTimerFactory(AppModule module, Provider<Clock> utilsProvider,
            Provider<PowerSaveMonitor> androidProvider) {
        this.module = module;
        this.utilsProvider = utilsProvider;
        this.androidProvider = androidProvider;
    }

    public static SafeTimerFactory create(AppModule module,
            Provider<Clock> utilsProvider, Provider<PowerSaveMonitor> androidProvider) {
        return new SafeTimerFactory(module, utilsProvider, androidProvider);
    }

    public static SafeTimerScheduler provideSafeTimer(AppModule module, Clock utils,
            PowerSaveMonitor android) {
        // Throws a NullPointerException if provideSafeTimer returns null.
        return Preconditions.checkNotNullFromProvides(module.provideSafeTimer(utils, android));
    }

    @Override
    public SafeTimerScheduler get() {
        // The Clock and then the monitor are fetched fresh on each call before the module builds
        // the scheduler.
        return provideSafeTimer(module, utilsProvider.get(), androidProvider.get());
    }
}
