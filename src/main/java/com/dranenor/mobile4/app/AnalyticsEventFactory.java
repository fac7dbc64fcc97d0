/*
 * Turns a PersonalBestAnalyticsImpl read from a raw Provider into a PersonalBestMetricProvider by
 * handing it to AppModule.providesPersonalBestMetricProvider. get() reads the provider and
 * delegates to the static provideAnalyticsEvent, which can also be called directly with an
 * instance already in hand. Nothing is cached, so each get() asks both the provider and the module
 * again.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.analytics.PersonalBestAnalyticsImpl;
import com.dranenor.speedtest.app.PersonalBestMetricProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Builds PersonalBestMetricProvider from PersonalBestAnalytics, the same input AnalyticsFactory2 uses
 * for AnalyticsTracker.
 */
public final class AnalyticsEventFactory implements Factory<PersonalBestMetricProvider> {
    private final AppModule module;

    /**
     * This is a raw Provider, so its result type is checked only by the cast in get().
     */
    private final Provider ting;

    private AnalyticsEventFactory(AppModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public PersonalBestMetricProvider get() {
        return provideAnalyticsEvent(module, (PersonalBestAnalyticsImpl) ting.get());
    }

    public static AnalyticsEventFactory create(AppModule module, Provider ting) {
        return new AnalyticsEventFactory(module, ting);
    }

    public static PersonalBestMetricProvider provideAnalyticsEvent(AppModule module, PersonalBestAnalyticsImpl personalBestAnalytics) {
        return Preconditions.checkNotNullFromProvides(module.providesPersonalBestMetricProvider(personalBestAnalytics));
    }
}
