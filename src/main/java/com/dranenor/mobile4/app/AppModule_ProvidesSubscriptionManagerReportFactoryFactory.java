/*
 * Yields a SubscriptionManagerReportFactory by passing a Context to the AppModule. get() resolves
 * the Context through its Provider on every call. The static helper applies the same null check to
 * the module's result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSubscriptionManagerReportFactoryFactory implements Factory<SubscriptionManagerReportFactory> {
    private final Provider<Context> contextProvider;
    /**
     * The module instance is fixed at construction and shared by every get() call on this factory.
     */
    private final AppModule module;

    public AppModule_ProvidesSubscriptionManagerReportFactoryFactory(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvidesSubscriptionManagerReportFactoryFactory create(AppModule appModule, Provider<Context> contextProvider) {
        return new AppModule_ProvidesSubscriptionManagerReportFactoryFactory(appModule, contextProvider);
    }

    public static SubscriptionManagerReportFactory providesSubscriptionManagerReportFactory(AppModule appModule, Context context) {
        // A null return from the module is turned into a NullPointerException here, not passed to
        // the report code that consumes it.
        return Preconditions.checkNotNullFromProvides(appModule.providesSubscriptionManagerReportFactory(context));
    }

    @Override
    public SubscriptionManagerReportFactory get() {
        // No result is stored, so two calls run the module method twice and may yield distinct
        // objects.
        return providesSubscriptionManagerReportFactory(this.module, this.contextProvider.get());
    }
}
