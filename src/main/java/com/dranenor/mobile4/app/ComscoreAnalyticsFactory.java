/*
 * Supplies ComscoreAnalytics by passing the ConsentManager from ting to
 * AppModule.provideComscoreAnalytics. get() reads the provider and delegates to the static method,
 * keeping nothing between calls.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.ConsentManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ComscoreAnalyticsFactory implements Factory<ComscoreAnalytics> {
    private final AppModule module;

    private final Provider ting;

    private ComscoreAnalyticsFactory(AppModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public ComscoreAnalytics get() {
        return provideComscoreAnalytics(module, (ConsentManager) ting.get());
    }

    public static ComscoreAnalyticsFactory create(AppModule module, Provider ting) {
        return new ComscoreAnalyticsFactory(module, ting);
    }

    /**
     * Can be called without a factory instance when the ConsentManager is already at hand. A null
     * module result is rejected with NullPointerException.
     */
    public static ComscoreAnalytics provideComscoreAnalytics(AppModule module, ConsentManager consentManager) {
        return Preconditions.checkNotNullFromProvides(module.provideComscoreAnalytics(consentManager));
    }
}
