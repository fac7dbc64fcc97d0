/*
 * Exposes an IspInfo.Provider built by AppModule.providesIspInfo from an IspManager fetched
 * through ispManagerProvider. The static helper rejects a null result with NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.network.IspManager;
import com.dranenor.speedtestengine.reporting.IspInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesIspInfoFactory implements Factory {
    private final AppModule module;
    private final Provider ispManagerProvider;

    public AppModule_ProvidesIspInfoFactory(AppModule module, Provider ispManagerProvider) {
        this.module = module;
        this.ispManagerProvider = ispManagerProvider;
    }

    public static AppModule_ProvidesIspInfoFactory create(AppModule module, Provider ispManagerProvider) {
        return new AppModule_ProvidesIspInfoFactory(module, ispManagerProvider);
    }

    /**
     * IspInfo.Provider is a type nested in IspInfo. Writing it qualified keeps it apart from the
     * imported dagger.internal.Provider, which an unqualified Provider would name in this file.
     */
    public static IspInfo.Provider providesIspInfo(AppModule instance, IspManager ispManager) {
        return Preconditions.checkNotNullFromProvides(instance.providesIspInfo(ispManager));
    }

    @Override
    public IspInfo.Provider get() {
        return providesIspInfo(module, (IspManager) ispManagerProvider.get());
    }
}
