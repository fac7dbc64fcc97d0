/*
 * Supplies a ServerManagerRLAdapter. get() fetches the renderable layer and the ServerManager and
 * casts them. The static method then hands them to AppUiModule.providesServerManagerRLAdapter,
 * which constructs a new adapter on every call.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.ServerManagerRLAdapter;
import com.dranenor.speedtestengine.ServerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppUiModule_ProvidesServerManagerRLAdapterFactory implements Factory<ServerManagerRLAdapter> {
    private final AppUiModule module;
    /**
     * Untyped providers: the layer value is cast to the raw RenderableLayer type, so a wrong type
     * argument would not fail here, while a value that is not a RenderableLayer or a ServerManager
     * throws ClassCastException in get().
     */
    private final Provider renderableLayerProvider;
    private final Provider serverManagerProvider;

    public AppUiModule_ProvidesServerManagerRLAdapterFactory(AppUiModule module, Provider renderableLayerProvider, Provider serverManagerProvider) {
        this.module = module;
        this.renderableLayerProvider = renderableLayerProvider;
        this.serverManagerProvider = serverManagerProvider;
    }

    public static AppUiModule_ProvidesServerManagerRLAdapterFactory create(AppUiModule module, Provider renderableLayerProvider, Provider serverManagerProvider) {
        return new AppUiModule_ProvidesServerManagerRLAdapterFactory(module, renderableLayerProvider, serverManagerProvider);
    }

    @Override
    public ServerManagerRLAdapter get() {
        return providesServerManagerRLAdapter(module, (RenderableLayer) renderableLayerProvider.get(), (ServerManager) serverManagerProvider.get());
    }

    public static ServerManagerRLAdapter providesServerManagerRLAdapter(AppUiModule instance, RenderableLayer<RSApp> renderableLayer, ServerManager serverManager) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesServerManagerRLAdapter(renderableLayer, serverManager));
    }
}
