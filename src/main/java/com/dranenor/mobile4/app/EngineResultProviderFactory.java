/*
 * Binds ServerListenerHost by handing a ServerManager to AppModule.providesServerProvider. get()
 * resolves configProvider and calls the static provideEngineResult, which throws
 * NullPointerException if the module returns null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ServerListenerHost;
import com.dranenor.speedtestengine.ServerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EngineResultProviderFactory implements Factory<ServerListenerHost> {
  private final AppModule module;
  /**
   * Supplies the ServerManager; the name suggests configuration, but the type decides what is
   * injected.
   */
  private final Provider<ServerManager> configProvider;

  private EngineResultProviderFactory(AppModule module, Provider<ServerManager> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ServerListenerHost get() {
    return provideEngineResult(module, configProvider.get());
  }

  public static EngineResultProviderFactory create(
          AppModule module, Provider<ServerManager> configProvider) {
    return new EngineResultProviderFactory(module, configProvider);
  }

  /**
   * Callable directly by code that already holds a resolved ServerManager.
   */
  public static ServerListenerHost provideEngineResult(
          AppModule instance, ServerManager serverManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesServerProvider(serverManager));
  }
}
