/*
 * Factory for an IspInfo.Provider: get() fetches a RatingSource from networkProvider, and
 * AppModule.provideIspInfoProvider builds the result from it.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.network.RatingSource;
import com.dranenor.speedtestengine.reporting.IspInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkReportFactory implements Factory {
    private final AppModule module;
    private final Provider networkProvider;

    private NetworkReportFactory(AppModule module, Provider network) {
        this.module = module;
        this.networkProvider = network;
    }

    /**
     * IspInfo.Provider is a nested type of IspInfo, separate from the dagger Provider held in
     * networkProvider.
     */
    @Override
    public IspInfo.Provider get() {
        return provideReport(
                this.module,
                (RatingSource)this.networkProvider.get()
        );
    }

    public static NetworkReportFactory create(AppModule module, Provider network) {
        return new NetworkReportFactory(module, network);
    }

    public static IspInfo.Provider provideReport(AppModule module, RatingSource network) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideIspInfoProvider(network));
    }
}
