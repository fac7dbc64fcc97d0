package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.network.SubscriptionInspector;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Neither the module nor the context provider is checked for null here. Either one being null
 * throws only when get() runs.
 */
public final class AppModule_ProvidesSubscriptionInspectorFactory implements c<SubscriptionInspector> {
    private final f<Context> contextProvider;
    private final AppModule module;

    public AppModule_ProvidesSubscriptionInspectorFactory(AppModule appModule, f<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvidesSubscriptionInspectorFactory create(AppModule appModule, f<Context> contextProvider) {
        return new AppModule_ProvidesSubscriptionInspectorFactory(appModule, contextProvider);
    }

    public static SubscriptionInspector providesSubscriptionInspector(AppModule appModule, Context context) {
        return (SubscriptionInspector) e.e(appModule.providesSubscriptionInspector(context));
    }

    /**
     * The context provider is asked first. If it throws, the module method is never called.
     */
    @Override
    public SubscriptionInspector get() {
        return providesSubscriptionInspector(this.module, this.contextProvider.get());
    }
}
