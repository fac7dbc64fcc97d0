/*
 * Supplies TimeFormats by passing the injected Context to AppModule.provideTimeFormats; get()
 * resolves the context provider and forwards to the static provideUtils.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.utils.TimeFormats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UtilsFactory3 implements Factory<TimeFormats> {
    private final Provider<Context> contextProvider;
    private final AppModule module;

    private UtilsFactory3(AppModule appModule, Provider<Context> contextProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
    }

    public static UtilsFactory3 create(AppModule appModule, Provider<Context> contextProvider) {
        return new UtilsFactory3(appModule, contextProvider);
    }

    public static TimeFormats provideUtils(AppModule appModule, Context context) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, and
        // each get() calls the module again.
        return Preconditions.checkNotNullFromProvides(appModule.provideTimeFormats(context));
    }

    @Override
    public TimeFormats get() {
        return provideUtils(this.module, this.contextProvider.get());
    }
}
