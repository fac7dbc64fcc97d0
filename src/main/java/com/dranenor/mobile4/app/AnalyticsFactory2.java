/*
 * Supplies PersonalBestAnalytics by passing the PersonalBestAnalyticsImpl from ting to
 * AppModule.providesPersonalBestAnalytics. Callers see the interface type while the module
 * receives the concrete one. Nothing is kept between get() calls.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.mobile4.app.analytics.PersonalBestAnalyticsImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AnalyticsFactory2 implements Factory<PersonalBestAnalytics> {
    private final AppModule module;

    private final Provider ting;

    private AnalyticsFactory2(AppModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public PersonalBestAnalytics get() {
        return provideAnalytics(module, (PersonalBestAnalyticsImpl) ting.get());
    }

    public static AnalyticsFactory2 create(AppModule module, Provider ting) {
        return new AnalyticsFactory2(module, ting);
    }

    /**
     * Throws NullPointerException if the module method returns null, because
     * checkNotNullFromProvides rejects null results.
     */
    public static PersonalBestAnalytics provideAnalytics(AppModule module, PersonalBestAnalyticsImpl personalBestAnalytics) {
        return Preconditions.checkNotNullFromProvides(module.providesPersonalBestAnalytics(personalBestAnalytics));
    }
}
