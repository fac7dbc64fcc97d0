/*
 * Supplies a StAccountUserIdPublisher by calling the AppModule on every get(). The static helper
 * runs the same call and null check for callers that hold only the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.vpn.StAccountUserIdPublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesStAccountUserIdPublisherFactory implements Factory<StAccountUserIdPublisher> {
    private final AppModule module;

    public AppModule_ProvidesStAccountUserIdPublisherFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static AppModule_ProvidesStAccountUserIdPublisherFactory create(AppModule appModule) {
        return new AppModule_ProvidesStAccountUserIdPublisherFactory(appModule);
    }

    public static StAccountUserIdPublisher providesStAccountUserIdPublisher(AppModule appModule) {
        // A null from the module makes checkNotNullFromProvides throw a NullPointerException
        // instead of handing null onward.
        return Preconditions.checkNotNullFromProvides(appModule.providesStAccountUserIdPublisher());
    }

    @Override
    public StAccountUserIdPublisher get() {
        return providesStAccountUserIdPublisher(this.module);
    }
}
