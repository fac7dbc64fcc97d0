/*
 * Supplies an AdsRLAdapter by fetching a RenderableLayer and an AdsManager from their providers.
 * On each get(), it passes both to AppUiModule.providesAdsRLAdapter through the static method.
 * This class keeps no instance of its own, so any reuse of the adapter comes from outside it.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.AdsRLAdapter;
import com.dranenor.speedtest.ads.AdsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppUiModule_ProvidesAdsRLAdapterFactory implements Factory<AdsRLAdapter> {
    private final AppUiModule module;
    /**
     * Raw providers; get() casts the layer to the raw RenderableLayer type, so its RSApp type
     * argument is not checked at that point.
     */
    private final Provider renderableLayerProvider;
    private final Provider adsManagerProvider;

    public AppUiModule_ProvidesAdsRLAdapterFactory(AppUiModule module, Provider renderableLayerProvider, Provider adsManagerProvider) {
        this.module = module;
        this.renderableLayerProvider = renderableLayerProvider;
        this.adsManagerProvider = adsManagerProvider;
    }

    public static AppUiModule_ProvidesAdsRLAdapterFactory create(AppUiModule module, Provider renderableLayerProvider, Provider adsManagerProvider) {
        return new AppUiModule_ProvidesAdsRLAdapterFactory(module, renderableLayerProvider, adsManagerProvider);
    }

    @Override
    public AdsRLAdapter get() {
        return providesAdsRLAdapter(module, (RenderableLayer) renderableLayerProvider.get(), (AdsManager) adsManagerProvider.get());
    }

    public static AdsRLAdapter providesAdsRLAdapter(AppUiModule instance, RenderableLayer<RSApp> renderableLayer, AdsManager adsManager) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesAdsRLAdapter(renderableLayer, adsManager));
    }
}
