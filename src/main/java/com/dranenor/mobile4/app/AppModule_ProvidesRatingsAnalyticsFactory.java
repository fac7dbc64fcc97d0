/*
 * Supplies RatingsAnalyticsEvents from AppModule.providesRatingsAnalytics, which takes no
 * dependencies.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.ratings.analytics.RatingsAnalyticsEvents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks AppModule for RatingsAnalyticsEvents; nothing is held between calls.
 */
public final class AppModule_ProvidesRatingsAnalyticsFactory implements Factory<RatingsAnalyticsEvents> {
    private final AppModule module;

    public AppModule_ProvidesRatingsAnalyticsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RatingsAnalyticsEvents get() {
        return providesRatingsAnalytics(module);
    }

    /**
     * create and the public constructor do the same thing; both only store the module.
     */
    public static AppModule_ProvidesRatingsAnalyticsFactory create(AppModule module) {
        return new AppModule_ProvidesRatingsAnalyticsFactory(module);
    }

    public static RatingsAnalyticsEvents providesRatingsAnalytics(AppModule instance) {
        // checkNotNullFromProvides makes a null return from the module fail with a
        // NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(instance.providesRatingsAnalytics());
    }
}
