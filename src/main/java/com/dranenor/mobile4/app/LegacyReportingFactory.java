/*
 * Supplies LegacyDeviceIdSource by passing the Context from ting to
 * AppModule.provideLegacyDeviceIdSource. Nothing is stored besides the module and the provider, so
 * every get() goes through the module again.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdSource;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class LegacyReportingFactory implements Factory<LegacyDeviceIdSource> {
    private final AppModule module;

    private final Provider ting;

    private LegacyReportingFactory(AppModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public LegacyDeviceIdSource get() {
        return provideLegacyReporting(module, (Context) ting.get());
    }

    public static LegacyReportingFactory create(AppModule module, Provider ting) {
        return new LegacyReportingFactory(module, ting);
    }

    /**
     * A null return from the module becomes NullPointerException instead of a null dependency.
     */
    public static LegacyDeviceIdSource provideLegacyReporting(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideLegacyDeviceIdSource(context));
    }
}
