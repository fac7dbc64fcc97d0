package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.SubscriptionSource;
import com.dranenor.speedtest.app.TabSelectionStateObservable;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the TabSelectionStateObservable, which AppModule builds from a SubscriptionSource.
 */
public final class SpeedtestFactory implements c {
    private final AppModule module;
    private final f speedtestInfoProvider;

    private SpeedtestFactory(AppModule module, f speedtestInfo) {
        this.module = module;
        this.speedtestInfoProvider = speedtestInfo;
    }

    @Override
    public TabSelectionStateObservable get() {
        // speedtestInfoProvider yields the SubscriptionSource and is asked again on each call.
        return provideSpeedtest(
                this.module,
                (SubscriptionSource)this.speedtestInfoProvider.get()
        );
    }

    public static SpeedtestFactory create(AppModule module, f speedtestInfo) {
        return new SpeedtestFactory(module, speedtestInfo);
    }

    public static TabSelectionStateObservable provideSpeedtest(AppModule module, SubscriptionSource speedtestInfo) {
        return e.e(module.provideTabSelectionStateObservable(speedtestInfo));
    }
}
