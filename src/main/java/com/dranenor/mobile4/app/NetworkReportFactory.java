package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.network.RatingSource;
import com.dranenor.speedtestengine.reporting.IspInfo;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies IspInfo.Provider, which AppModule builds from a RatingSource.
 */
public final class NetworkReportFactory implements c {
    private final AppModule module;
    private final f networkProvider;

    private NetworkReportFactory(AppModule module, f network) {
        this.module = module;
        this.networkProvider = network;
    }

    @Override
    public IspInfo.Provider get() {
        // networkProvider must yield a RatingSource; any other type fails at this cast.
        return provideReport(
                this.module,
                (RatingSource)this.networkProvider.get()
        );
    }

    public static NetworkReportFactory create(AppModule module, f network) {
        return new NetworkReportFactory(module, network);
    }

    public static IspInfo.Provider provideReport(AppModule module, RatingSource network) {
        return e.e(module.provideIspInfoProvider(network));
    }
}
