/*
 * Supplies a ZendeskInitializationManager built by AppModule from a Context and a ZendeskManager.
 * get() reads both providers on every call and keeps nothing, and callers that already hold both
 * arguments can use the static method to skip the providers.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.support.ZendeskInitializationManager;
import com.dranenor.mobile4.app.support.ZendeskManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesZendeskInitializationManagerFactory implements Factory<ZendeskInitializationManager> {
    private final AppModule module;
    /**
     * Untyped providers; get() casts their values to Context and ZendeskManager, so a mismatched
     * binding fails there with ClassCastException.
     */
    private final Provider contextProvider;
    private final Provider zendeskManagerProvider;

    public AppModule_ProvidesZendeskInitializationManagerFactory(AppModule module, Provider contextProvider, Provider zendeskManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.zendeskManagerProvider = zendeskManagerProvider;
    }

    public static AppModule_ProvidesZendeskInitializationManagerFactory create(AppModule module, Provider contextProvider, Provider zendeskManagerProvider) {
        return new AppModule_ProvidesZendeskInitializationManagerFactory(module, contextProvider, zendeskManagerProvider);
    }

    @Override
    public ZendeskInitializationManager get() {
        return providesZendeskInitializationManager(module, (Context) contextProvider.get(), (ZendeskManager) zendeskManagerProvider.get());
    }

    public static ZendeskInitializationManager providesZendeskInitializationManager(AppModule instance, Context context, ZendeskManager zendeskManager) {
        // A null from the module becomes a NullPointerException here instead of reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(instance.providesZendeskInitializationManager(context, zendeskManager));
    }
}
