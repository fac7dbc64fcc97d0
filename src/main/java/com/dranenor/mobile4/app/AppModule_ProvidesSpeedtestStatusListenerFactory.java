/*
 * Supplies a SpeedtestStatusListener by asking the AppModule for one each time get() runs. The
 * static helper applies the same module call and null check without a factory instance.
 */
package com.dranenor.mobile4.app;

import com.dranenor.manufacturers.SpeedtestStatusListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSpeedtestStatusListenerFactory implements Factory<SpeedtestStatusListener> {
    private final AppModule module;

    public AppModule_ProvidesSpeedtestStatusListenerFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static AppModule_ProvidesSpeedtestStatusListenerFactory create(AppModule appModule) {
        return new AppModule_ProvidesSpeedtestStatusListenerFactory(appModule);
    }

    public static SpeedtestStatusListener providesSpeedtestStatusListener(AppModule appModule) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(appModule.providesSpeedtestStatusListener());
    }

    @Override
    public SpeedtestStatusListener get() {
        return providesSpeedtestStatusListener(this.module);
    }
}
