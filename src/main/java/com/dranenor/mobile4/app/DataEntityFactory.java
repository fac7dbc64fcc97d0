/*
 * Factory for the NetworkRegistrationInfoConverter: get() fetches a VideoStage2 from
 * speedtestProvider and passes it, with AppModule, to provideNetworkRegistrationConverter through
 * the static provideDataEntity.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.NetworkRegistrationInfoConverter;
import com.dranenor.speedtest.videosdk.core.VideoStage2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataEntityFactory implements Factory {
    private final AppModule module;
    /**
     * Must yield a VideoStage2, the only argument the converter is built from; get() casts to that
     * type.
     */
    private final Provider speedtestProvider;

    private DataEntityFactory(AppModule module, Provider speedtest) {
        this.module = module;
        this.speedtestProvider = speedtest;
    }

    @Override
    public NetworkRegistrationInfoConverter get() {
        return provideDataEntity(
                this.module,
                (VideoStage2)this.speedtestProvider.get()
        );
    }

    public static DataEntityFactory create(AppModule module, Provider speedtest) {
        return new DataEntityFactory(module, speedtest);
    }

    public static NetworkRegistrationInfoConverter provideDataEntity(AppModule module, VideoStage2 speedtest) {
        // NullPointerException is thrown here when the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideNetworkRegistrationConverter(speedtest));
    }
}
