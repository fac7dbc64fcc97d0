package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.adapters.AdsFreeSource;
import com.dranenor.speedtest.ads.AdController;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Uses CardsModule to build AdsFreeSource from the AdController that ting yields.
 */
public final class AdapterFactory implements Factory<AdsFreeSource> {
    private final CardsModule module;

    private final Provider ting;

    private AdapterFactory(CardsModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public AdsFreeSource get() {
        // ting must yield an AdController. Anything else fails with ClassCastException here.
        return provideAdapter(module, (AdController) ting.get());
    }

    public static AdapterFactory create(CardsModule module, Provider ting) {
        return new AdapterFactory(module, ting);
    }

    public static AdsFreeSource provideAdapter(CardsModule module, AdController adController) {
        return Preconditions.checkNotNullFromProvides(module.provideAdsFreeAdapterDelegate(adController));
    }
}
