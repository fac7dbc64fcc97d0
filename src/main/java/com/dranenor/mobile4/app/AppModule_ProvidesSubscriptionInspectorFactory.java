/*
 * Produces a SubscriptionInspector by handing a Context from its Provider to the AppModule. The
 * static helper does the same work for callers that already hold a Context. Both paths reject a
 * null result.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.network.SubscriptionInspector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSubscriptionInspectorFactory implements Factory<SubscriptionInspector> {
    private final Provider<Context> contextProvider;
    private final AppModule module;

    public AppModule_ProvidesSubscriptionInspectorFactory(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvidesSubscriptionInspectorFactory create(AppModule appModule, Provider<Context> contextProvider) {
        return new AppModule_ProvidesSubscriptionInspectorFactory(appModule, contextProvider);
    }

    public static SubscriptionInspector providesSubscriptionInspector(AppModule appModule, Context context) {
        // If the module returns null for this Context, checkNotNullFromProvides throws a
        // NullPointerException, so consumers of get() can rely on a non-null inspector.
        return Preconditions.checkNotNullFromProvides(appModule.providesSubscriptionInspector(context));
    }

    @Override
    public SubscriptionInspector get() {
        // The Context is fetched fresh on each call, and no inspector is kept between calls.
        return providesSubscriptionInspector(this.module, this.contextProvider.get());
    }
}
