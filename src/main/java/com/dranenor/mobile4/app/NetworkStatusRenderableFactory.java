/*
 * Builds the NetworkStatusRLAdapter, which combines the main screen's renderable layer with
 * network status, through MainModule.provideRenderableLayerManager. The factory keeps the module
 * and the three Providers given to create. Each get() resolves the screen layer, the
 * NetworkStatusManager and the DispatcherProvider in that order and passes them through
 * provideNetworkStatusRenderable, which rejects a null result.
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

/**
 * Dagger factory for NetworkStatusRLAdapter, built by MainModule.provideRenderableLayerManager
 * from the main screen layer, the NetworkStatusManager and a DispatcherProvider.
 */
public final class NetworkStatusRenderableFactory implements Factory<NetworkStatusRLAdapter> {
    private final MainModule module;
    private final Provider<RenderableLayer<RSApp>> screenProvider;
    private final Provider<NetworkStatusManager> networkStatusProvider;
    /**
     * Named accountProvider, but it supplies the DispatcherProvider that is passed to the module
     * as dispatcher.
     */
    private final Provider<DispatcherProvider> accountProvider;

    private NetworkStatusRenderableFactory(MainModule module,
                                           Provider<RenderableLayer<RSApp>> screenProvider,
                                           Provider<NetworkStatusManager> networkStatusProvider,
                                           Provider<DispatcherProvider> accountProvider) {
        this.module = module;
        this.screenProvider = screenProvider;
        this.networkStatusProvider = networkStatusProvider;
        this.accountProvider = accountProvider;
    }

    /**
     * Inputs come fresh from the Providers on each call, and the factory stores no adapter. A
     * Provider that throws stops the call before the later Providers are asked.
     */
    @Override public NetworkStatusRLAdapter get() {
        return provideNetworkStatusRenderable(module, screenProvider.get(),
                networkStatusProvider.get(), accountProvider.get());
    }

    public static NetworkStatusRenderableFactory create(MainModule module,
                                                        Provider<RenderableLayer<RSApp>> screenProvider,
                                                        Provider<NetworkStatusManager> networkStatusProvider,
                                                        Provider<DispatcherProvider> accountProvider) {
        return new NetworkStatusRenderableFactory(module, screenProvider, networkStatusProvider,
                accountProvider);
    }

    /**
     * All argument types are distinct, so the compiler catches a misordered call. A null from the
     * module raises a NullPointerException instead of being returned.
     */
    public static NetworkStatusRLAdapter provideNetworkStatusRenderable(MainModule instance,
                                                                         RenderableLayer<RSApp> screen,
                                                                         NetworkStatusManager networkStatus,
                                                                         DispatcherProvider dispatcher) {
        return Preconditions.checkNotNullFromProvides(instance.provideRenderableLayerManager(screen,
                networkStatus, dispatcher));
    }
}
