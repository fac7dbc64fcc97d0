/*
 * Factory that yields a DeviceType2: get() fetches a Context and passes it through
 * provideContextModule to AppModule.provideDeviceType, failing with NullPointerException if that
 * returns null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContextModuleFactory implements Factory {
    private final AppModule module;
    private final Provider contextProvider;

    private ContextModuleFactory(AppModule module, Provider context) {
        this.module = module;
        this.contextProvider = context;
    }

    @Override
    public DeviceType2 get() {
        // The context provider is queried on each call, and no DeviceType2 is kept between calls.
        return provideContextModule(
                this.module,
                (Context)this.contextProvider.get()
        );
    }

    public static ContextModuleFactory create(AppModule module, Provider context) {
        return new ContextModuleFactory(module, context);
    }

    public static DeviceType2 provideContextModule(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideDeviceType(context));
    }
}
