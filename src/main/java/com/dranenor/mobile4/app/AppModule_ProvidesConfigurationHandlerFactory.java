/*
 * Supplies a ConfigurationHandler by resolving an IHandler from its provider and passing it to
 * AppModule.providesConfigurationHandler. Callers that already hold an IHandler can use the static
 * helper and skip the provider. The helper rejects a null result with a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.framework.IHandler;
import com.dranenor.speedtestengine.config.ConfigurationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesConfigurationHandlerFactory implements Factory<ConfigurationHandler> {
  private final AppModule module;

  private final Provider<IHandler> handlerProvider;

  public AppModule_ProvidesConfigurationHandlerFactory(AppModule module,
      Provider<IHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ConfigurationHandler get() {
    // One provider call per get(), so the module receives whichever IHandler that provider yields
    // at the time of the call.
    return providesConfigurationHandler(module, handlerProvider.get());
  }

  public static AppModule_ProvidesConfigurationHandlerFactory create(AppModule module,
      Provider<IHandler> handlerProvider) {
    return new AppModule_ProvidesConfigurationHandlerFactory(module, handlerProvider);
  }

  public static ConfigurationHandler providesConfigurationHandler(AppModule module,
      IHandler handler) {
    return Preconditions.checkNotNullFromProvides(module.providesConfigurationHandler(handler));
  }
}
