package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.NetworkRegistrationConverter;
import com.dranenor.speedtestengine.VideoStageType;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the NetworkRegistrationConverter, which AppModule builds from a VideoStageType.
 */
public final class DataEntityFactory implements c {
    private final AppModule module;
    private final f speedtestProvider;

    private DataEntityFactory(AppModule module, f speedtest) {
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

    public static DataEntityFactory create(AppModule module, f speedtest) {
        return new DataEntityFactory(module, speedtest);
    }

    public static NetworkRegistrationConverter provideDataEntity(AppModule module, VideoStageType speedtest) {
        return e.e(module.provideNetworkRegistrationConverter(speedtest));
    }
}
