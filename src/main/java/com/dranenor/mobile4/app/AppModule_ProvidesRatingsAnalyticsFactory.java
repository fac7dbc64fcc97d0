package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.ratings.analytics.RatingsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks AppModule for RatingsAnalytics; nothing is held between calls.
 */
public final class AppModule_ProvidesRatingsAnalyticsFactory implements Factory<RatingsAnalytics> {
    private final AppModule module;

    public AppModule_ProvidesRatingsAnalyticsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RatingsAnalytics get() {
        return providesRatingsAnalytics(module);
    }

    public static AppModule_ProvidesRatingsAnalyticsFactory create(AppModule module) {
        return new AppModule_ProvidesRatingsAnalyticsFactory(module);
    }

    public static RatingsAnalytics providesRatingsAnalytics(AppModule instance) {
        // A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesRatingsAnalytics());
    }
}
