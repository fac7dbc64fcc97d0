package com.dranenor.mobile4.app;

import android.content.Context;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies DeviceType2 through AppModule.provideDeviceType, using the Context from the provider.
 */
public final class ContextModuleFactory implements c {
    private final AppModule module;
    private final f contextProvider;

    private ContextModuleFactory(AppModule module, f context) {
        this.module = module;
        this.contextProvider = context;
    }

    @Override
    public DeviceType2 get() {
        // The Context is requested on every call and cast here.
        return provideContextModule(
                this.module,
                (Context)this.contextProvider.get()
        );
    }

    public static ContextModuleFactory create(AppModule module, f context) {
        return new ContextModuleFactory(module, context);
    }

    public static DeviceType2 provideContextModule(AppModule module, Context context) {
        return e.e(module.provideDeviceType(context));
    }
}
