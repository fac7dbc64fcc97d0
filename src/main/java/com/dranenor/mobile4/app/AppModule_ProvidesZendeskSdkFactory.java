/*
 * Obtains a ZendeskSdk from AppModule, which needs only a ZendeskSupportManager. get() fetches
 * that manager from its provider on every call, casts it and hands it to the static method, and
 * this class caches neither the manager nor the SDK.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.support.ZendeskSdk;
import com.dranenor.mobile4.app.support.ZendeskSupportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesZendeskSdkFactory implements Factory<ZendeskSdk> {
    private final AppModule module;
    /**
     * Raw provider whose value is cast to ZendeskSupportManager in get(); any other type throws
     * ClassCastException there.
     */
    private final Provider zendeskSupportManagerProvider;

    public AppModule_ProvidesZendeskSdkFactory(AppModule module, Provider zendeskSupportManagerProvider) {
        this.module = module;
        this.zendeskSupportManagerProvider = zendeskSupportManagerProvider;
    }

    public static AppModule_ProvidesZendeskSdkFactory create(AppModule module, Provider zendeskSupportManagerProvider) {
        return new AppModule_ProvidesZendeskSdkFactory(module, zendeskSupportManagerProvider);
    }

    @Override
    public ZendeskSdk get() {
        return providesZendeskSdk(module, (ZendeskSupportManager) zendeskSupportManagerProvider.get());
    }

    public static ZendeskSdk providesZendeskSdk(AppModule instance, ZendeskSupportManager zendeskSupportManager) {
        // Throws NullPointerException if the module returns null, so a returned ZendeskSdk is
        // never null.
        return Preconditions.checkNotNullFromProvides(instance.providesZendeskSdk(zendeskSupportManager));
    }
}
