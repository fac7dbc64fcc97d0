/*
 * Supplies the IspManagerEventRLAdapter bound by
 * AppUiModule.providesO2NetworkProviderEventAdapter, built from the renderable layer and an
 * IspManager. get() asks both providers each time and passes their cast values to the static
 * method. That method calls the module and checks the result for null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.network.IspManager;
import com.dranenor.mobile4.app.data.network.IspManagerEventRLAdapter;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppUiModule_ProvidesO2NetworkProviderEventAdapterFactory implements Factory<IspManagerEventRLAdapter> {
    private final AppUiModule module;
    private final Provider renderableLayerProvider;
    private final Provider ispManagerProvider;

    public AppUiModule_ProvidesO2NetworkProviderEventAdapterFactory(
            AppUiModule module, Provider renderableLayerProvider, Provider ispManagerProvider) {
        this.module = module;
        this.renderableLayerProvider = renderableLayerProvider;
        this.ispManagerProvider = ispManagerProvider;
    }

    public static AppUiModule_ProvidesO2NetworkProviderEventAdapterFactory create(
            AppUiModule module, Provider renderableLayerProvider, Provider ispManagerProvider) {
        return new AppUiModule_ProvidesO2NetworkProviderEventAdapterFactory(
                module, renderableLayerProvider, ispManagerProvider);
    }

    @Override
    public IspManagerEventRLAdapter get() {
        return providesO2NetworkProviderEventAdapter(
                module, (RenderableLayer) renderableLayerProvider.get(),
                (IspManager) ispManagerProvider.get());
    }

    public static IspManagerEventRLAdapter providesO2NetworkProviderEventAdapter(
            AppUiModule instance, RenderableLayer<RSApp> renderableLayer,
            IspManager ispManager) {
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesO2NetworkProviderEventAdapter(
                renderableLayer, ispManager));
    }
}
