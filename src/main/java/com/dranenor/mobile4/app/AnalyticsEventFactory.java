package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.speedtest.app.AnalyticsEventReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Builds AnalyticsEventReporter from PersonalBestAnalytics, the same input AnalyticsFactory2 uses
 * for AnalyticsTracker.
 */
public final class AnalyticsEventFactory implements Factory<AnalyticsEventReporter> {
    private final AppModule module;

    private final Provider ting;

    private AnalyticsEventFactory(AppModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public AnalyticsEventReporter get() {
        // ting is cast only here, so a wrong binding fails when get() runs, not in create().
        return provideAnalyticsEvent(module, (PersonalBestAnalytics) ting.get());
    }

    public static AnalyticsEventFactory create(AppModule module, Provider ting) {
        return new AnalyticsEventFactory(module, ting);
    }

    public static AnalyticsEventReporter provideAnalyticsEvent(AppModule module, PersonalBestAnalytics personalBestAnalytics) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsEventReporter(personalBestAnalytics));
    }
}
