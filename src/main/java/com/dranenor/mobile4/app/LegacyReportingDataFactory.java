/*
 * Supplies LegacyReportCollector by handing a Context and a ConnectivityChangeCoordinator to
 * AppModule.providesLegacyNetworkDataSource. get() reads both providers on each call and delegates
 * to the static method.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.net.ConnectivityChangeCoordinator;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyReportCollector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Builds LegacyReportCollector from a Context (ting) and a ConnectivityChangeCoordinator (ting2).
 */
public final class LegacyReportingDataFactory implements Factory<LegacyReportCollector> {
    private final AppModule module;

    private final Provider ting;

    private final Provider ting2;

    private LegacyReportingDataFactory(AppModule module, Provider ting, Provider ting2) {
        this.module = module;
        this.ting = ting;
        this.ting2 = ting2;
    }

    @Override
    public LegacyReportCollector get() {
        // ting is read before ting2, and the casts fix the order in which create() must receive
        // them. A swap compiles but throws ClassCastException here.
        return provideLegacyReportingData(module, (Context) ting.get(), (ConnectivityChangeCoordinator) ting2.get());
    }

    public static LegacyReportingDataFactory create(AppModule module, Provider ting, Provider ting2) {
        return new LegacyReportingDataFactory(module, ting, ting2);
    }

    /**
     * Can be used directly with inputs that are already built. A null result from the module
     * throws NullPointerException.
     */
    public static LegacyReportCollector provideLegacyReportingData(AppModule module, Context context, ConnectivityChangeCoordinator networkMonitor) {
        return Preconditions.checkNotNullFromProvides(module.providesLegacyNetworkDataSource(context, networkMonitor));
    }
}
