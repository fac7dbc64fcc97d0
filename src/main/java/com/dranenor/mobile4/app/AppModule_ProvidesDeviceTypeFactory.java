/*
 * Supplies a DeviceType, which AppModule.providesDeviceType computes from the Android Context the
 * context provider returns at get time. DeviceType has no import, so it resolves from this
 * package.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDeviceTypeFactory implements Factory {
    private final AppModule module;
    private final Provider contextProvider;

    public AppModule_ProvidesDeviceTypeFactory(AppModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvidesDeviceTypeFactory create(AppModule module, Provider contextProvider) {
        return new AppModule_ProvidesDeviceTypeFactory(module, contextProvider);
    }

    public static DeviceType providesDeviceType(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.providesDeviceType(context));
    }

    @Override // javax.inject.Provider
    public DeviceType get() {
        // The context is resolved and cast on every call, and a null module result fails through
        // checkNotNullFromProvides.
        return providesDeviceType(this.module, (Context) this.contextProvider.get());
    }
}
