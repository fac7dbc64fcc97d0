/*
 * Supplies a ServerProvider derived from a ServerManager: get() first resolves the manager through
 * its provider, then hands it to AppModule.providesServerProvider, and it repeats both steps on
 * every call.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.ServerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesServerProviderFactory implements Factory<ServerProvider> {
    private final AppModule module;

    private final Provider<ServerManager> serverManagerProvider;

    public AppModule_ProvidesServerProviderFactory(AppModule module, Provider<ServerManager> serverManagerProvider) {
        this.module = module;
        this.serverManagerProvider = serverManagerProvider;
    }

    public static AppModule_ProvidesServerProviderFactory create(AppModule module, Provider<ServerManager> serverManagerProvider) {
        return new AppModule_ProvidesServerProviderFactory(module, serverManagerProvider);
    }

    public static ServerProvider providesServerProvider(AppModule instance, ServerManager serverManager) {
        // A null return from the module method becomes a NullPointerException here, so callers of
        // get() or of this static method receive a non-null ServerProvider.
        return Preconditions.checkNotNullFromProvides(instance.providesServerProvider(serverManager));
    }

    @Override
    public ServerProvider get() {
        return providesServerProvider(module, serverManagerProvider.get());
    }
}
