/*
 * Supplies TopOutageManager by handing the SpeedTestController from ting to
 * CardsModule.provideTopOutageManager.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.speedtest.SpeedTestController;
import com.dranenor.commoncardsframework.topOutage.TopOutageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Uses CardsModule, not AppModule, to build TopOutageManager from the SpeedTestController
 * that ting supplies.
 */
public final class TopOutageFactory implements Factory<TopOutageManager> {
    private final CardsModule module;

    private final Provider ting;

    private TopOutageFactory(CardsModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public TopOutageManager get() {
        // Reads ting on each call, so the module gets whatever the provider yields at that moment.
        // A value that is not a SpeedTestController throws ClassCastException.
        return provideTopOutage(module, (SpeedTestController) ting.get());
    }

    public static TopOutageFactory create(CardsModule module, Provider ting) {
        return new TopOutageFactory(module, ting);
    }

    /**
     * A null result from the module throws NullPointerException.
     */
    public static TopOutageManager provideTopOutage(CardsModule module, SpeedTestController speedTestController) {
        return Preconditions.checkNotNullFromProvides(module.provideTopOutageManager(speedTestController));
    }
}
