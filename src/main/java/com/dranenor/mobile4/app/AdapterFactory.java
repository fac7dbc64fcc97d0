package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.adapters.AdsFreeAdapterDelegate;
import com.dranenor.speedtest.ads.AdsManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Uses CardsModule to build AdsFreeAdapterDelegate from the AdsManager that ting yields.
 */
public final class AdapterFactory implements Factory<AdsFreeAdapterDelegate> {
    private final CardsModule module;

    private final Provider ting;

    private AdapterFactory(CardsModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public AdsFreeAdapterDelegate get() {
        // ting must yield an AdsManager. Anything else fails with ClassCastException here.
        return provideAdapter(module, (AdsManager) ting.get());
    }

    public static AdapterFactory create(CardsModule module, Provider ting) {
        return new AdapterFactory(module, ting);
    }

    public static AdsFreeAdapterDelegate provideAdapter(CardsModule module, AdsManager adController) {
        return Preconditions.checkNotNullFromProvides(module.providesAdsFreeAdapterDelegate(adController));
    }
}
