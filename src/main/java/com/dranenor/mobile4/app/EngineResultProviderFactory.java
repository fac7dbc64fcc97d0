package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.ServerListenerHost;
import com.dranenor.speedtestengine.ServerManager;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies the ServerListenerHost from AppModule.provideEngineO. Despite its name, configProvider
 * holds the ServerManager dependency.
 */
public final class EngineResultProviderFactory implements c<ServerListenerHost> {
  private final AppModule module;
  private final f<ServerManager> configProvider;

  private EngineResultProviderFactory(AppModule module, f<ServerManager> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  /**
   * Resolves the ServerManager again on every call and asks the module anew. No instance is kept.
   */
  @Override
  public ServerListenerHost get() {
    return provideEngineResult(module, configProvider.get());
  }

  public static EngineResultProviderFactory create(
          AppModule module, f<ServerManager> configProvider) {
    return new EngineResultProviderFactory(module, configProvider);
  }

  public static ServerListenerHost provideEngineResult(
          AppModule instance, ServerManager serverManager) {
    return e.e(instance.provideEngineO(serverManager));
  }
}
