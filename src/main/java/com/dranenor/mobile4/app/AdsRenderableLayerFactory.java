/*
 * Builds the ads adapter for the main screen's renderable layer through MainModule. create stores
 * the module and two Providers, and every get() resolves the screen layer and then the AdsManager
 * before passing both to provideRenderableLayer.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.AdsRLAdapter;
import com.dranenor.speedtest.ads.AdsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the AdsRLAdapter built by MainModule.provideRenderableLayer from the main
 * screen layer and the AdsManager.
 */
public final class AdsRenderableLayerFactory implements Factory<AdsRLAdapter> {
    private final MainModule module;
    private final Provider<RenderableLayer<RSApp>> screenProvider;
    private final Provider<AdsManager> adsProvider;

    private AdsRenderableLayerFactory(MainModule module,
                                      Provider<RenderableLayer<RSApp>> screenProvider,
                                      Provider<AdsManager> adsProvider) {
        this.module = module;
        this.screenProvider = screenProvider;
        this.adsProvider = adsProvider;
    }

    /**
     * No adapter is kept, so each call yields whatever the module returns for freshly resolved
     * inputs.
     */
    @Override public AdsRLAdapter get() {
        return provideRenderableLayer(module, screenProvider.get(), adsProvider.get());
    }

    public static AdsRenderableLayerFactory create(MainModule module,
                                                   Provider<RenderableLayer<RSApp>> screenProvider,
                                                   Provider<AdsManager> adsProvider) {
        return new AdsRenderableLayerFactory(module, screenProvider, adsProvider);
    }

    /**
     * If the module call returns null, checkNotNullFromProvides throws a NullPointerException, so
     * callers never receive null.
     */
    public static AdsRLAdapter provideRenderableLayer(MainModule instance,
                                                    RenderableLayer<RSApp> screen,
                                                    AdsManager ads) {
        return Preconditions.checkNotNullFromProvides(instance.provideRenderableLayer(screen, ads));
    }
}
