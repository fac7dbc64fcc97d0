/*
 * The static provideSpeedtest does the work: it passes the manager to
 * AppModule.providesTabSelectionStateObserver and rejects a null result. get() only adds the
 * provider lookup, and create is the only way to build the factory because the constructor is
 * private.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.TabSelectionStateManager;
import com.dranenor.speedtest.app.TabSelectionStateObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the TabSelectionStateObservable, which AppModule builds from a TabSelectionStateManager.
 */
public final class SpeedtestFactory implements Factory {
    private final AppModule module;
    /**
     * Must yield a TabSelectionStateManager, or the cast in get() throws ClassCastException.
     */
    private final Provider speedtestInfoProvider;

    private SpeedtestFactory(AppModule module, Provider speedtestInfo) {
        this.module = module;
        this.speedtestInfoProvider = speedtestInfo;
    }

    @Override
    public TabSelectionStateObservable get() {
        // speedtestInfoProvider yields the TabSelectionStateManager and is asked again on each call.
        return provideSpeedtest(
                this.module,
                (TabSelectionStateManager)this.speedtestInfoProvider.get()
        );
    }

    /**
     * A factory holds nothing besides the module and provider, so one instance can serve any
     * number of get() calls.
     */
    public static SpeedtestFactory create(AppModule module, Provider speedtestInfo) {
        return new SpeedtestFactory(module, speedtestInfo);
    }

    public static TabSelectionStateObservable provideSpeedtest(AppModule module, TabSelectionStateManager speedtestInfo) {
        // NullPointerException here means the module returned null.
        return Preconditions.checkNotNullFromProvides(module.providesTabSelectionStateObserver(speedtestInfo));
    }
}
