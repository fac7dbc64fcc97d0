package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.NetworkRegistrationConverter;
import com.dranenor.speedtestengine.VideoStageType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the NetworkRegistrationConverter, which AppModule builds from a VideoStageType.
 */
public final class DataEntityFactory implements Factory {
    private final AppModule module;
    private final Provider speedtestProvider;

    private DataEntityFactory(AppModule module, Provider speedtest) {
        this.module = module;
        this.speedtestProvider = speedtest;
    }

    @Override
    public NetworkRegistrationConverter get() {
        // speedtestProvider must yield a VideoStageType; the field name does not reflect that.
        return provideDataEntity(
                this.module,
                (VideoStageType)this.speedtestProvider.get()
        );
    }

    public static DataEntityFactory create(AppModule module, Provider speedtest) {
        return new DataEntityFactory(module, speedtest);
    }

    public static NetworkRegistrationConverter provideDataEntity(AppModule module, VideoStageType speedtest) {
        return Preconditions.checkNotNullFromProvides(module.provideNetworkRegistrationConverter(speedtest));
    }
}
