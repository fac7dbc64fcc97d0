/*
 * Supplies a NetworkStatusRLAdapter from three inputs: the renderable layer, a
 * NetworkStatusManager and a DispatcherProvider. get() reads the three providers in that order,
 * casts each value and passes them with the module to the static method. That method calls the
 * package-private AppUiModule.providesNetworkStatusRLAdapter, which this class can reach because
 * it shares the package.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.DispatcherProvider;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.NetworkStatusRLAdapter;
import com.dranenor.networkstatus.main.NetworkStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppUiModule_ProvidesNetworkStatusRLAdapterFactory implements Factory<NetworkStatusRLAdapter> {
    private final AppUiModule module;
    private final Provider renderableLayerProvider;
    private final Provider networkStatusManagerProvider;
    /**
     * Named dispatcherProvider, but it holds the dagger Provider that yields a DispatcherProvider;
     * get() casts its value to that type.
     */
    private final Provider dispatcherProvider;

    public AppUiModule_ProvidesNetworkStatusRLAdapterFactory(
            AppUiModule module, Provider renderableLayerProvider, Provider networkStatusManagerProvider, Provider dispatcherProvider) {
        this.module = module;
        this.renderableLayerProvider = renderableLayerProvider;
        this.networkStatusManagerProvider = networkStatusManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static AppUiModule_ProvidesNetworkStatusRLAdapterFactory create(AppUiModule module, Provider renderableLayerProvider,
            Provider networkStatusManagerProvider, Provider dispatcherProvider) {
        return new AppUiModule_ProvidesNetworkStatusRLAdapterFactory(
                module, renderableLayerProvider, networkStatusManagerProvider, dispatcherProvider);
    }

    @Override
    public NetworkStatusRLAdapter get() {
        // The layer is cast to the raw RenderableLayer type, so its RSApp type argument goes
        // unchecked here.
        return providesNetworkStatusRLAdapter(
                module, (RenderableLayer) renderableLayerProvider.get(),
                (NetworkStatusManager) networkStatusManagerProvider.get(),
                (DispatcherProvider) dispatcherProvider.get());
    }

    public static NetworkStatusRLAdapter providesNetworkStatusRLAdapter(
            AppUiModule instance, RenderableLayer<RSApp> renderableLayer,
            NetworkStatusManager networkStatusManager, DispatcherProvider dispatcherProvider) {
        // A null from the module is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesNetworkStatusRLAdapter(
                renderableLayer, networkStatusManager, dispatcherProvider));
    }
}
