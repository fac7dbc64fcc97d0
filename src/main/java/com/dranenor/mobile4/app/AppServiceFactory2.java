/*
 * Factory that yields the AppState: each get() fetches a Context from its provider and passes it,
 * with AppModule, to provideService, which calls AppModule.provideAppState.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.AppState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppServiceFactory2 implements Factory {
    private final AppModule module;
    private final Provider contextProvider;

    private AppServiceFactory2(AppModule module, Provider context) {
        this.module = module;
        this.contextProvider = context;
    }

    @Override
    public AppState get() {
        return provideService(
                this.module,
                (Context)this.contextProvider.get()
        );
    }

    public static AppServiceFactory2 create(AppModule module, Provider context) {
        return new AppServiceFactory2(module, context);
    }

    /**
     * Static, so a caller already holding a Context can get the AppState without going through the
     * provider.
     */
    public static AppState provideService(AppModule module, Context context) {
        // A null from provideAppState fails here with NullPointerException instead of reaching the
        // consumer.
        return Preconditions.checkNotNullFromProvides(module.provideAppState(context));
    }
}
