/*
 * Supplies DisplayMetrics by passing the Context from ting to AppModule.providesDisplayMetrics.
 * Each get() reads the provider again and makes a new module call, since the factory stores no
 * result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;
import android.util.DisplayMetrics;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class DisplayMetricsFactory implements Factory<DisplayMetrics> {
    private final AppModule module;

    private final Provider ting;

    private DisplayMetricsFactory(AppModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public DisplayMetrics get() {
        return provideDisplayMetrics(module, (Context) ting.get());
    }

    public static DisplayMetricsFactory create(AppModule module, Provider ting) {
        return new DisplayMetricsFactory(module, ting);
    }

    /**
     * Fails with NullPointerException if the module returns null.
     */
    public static DisplayMetrics provideDisplayMetrics(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.providesDisplayMetrics(context));
    }
}
