/*
 * Dagger factory for AuthTokenRetriever, built by the module from a ConfigApiHandler; its output
 * is the input the AuthTokenProvider factory takes, and its own input is what the ConfigApiHandler
 * factory builds.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.AuthTokenRetriever;
import com.dranenor.downdetectorcore.data.api.ConfigApiHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesAuthTokenRetrieverFactory implements Factory<AuthTokenRetriever> {
  private final DowndetectorModule module;

  private final Provider<ConfigApiHandler> configApiHandlerProvider;

  public DowndetectorModule_ProvidesAuthTokenRetrieverFactory(DowndetectorModule module,
      Provider<ConfigApiHandler> configApiHandlerProvider) {
    this.module = module;
    this.configApiHandlerProvider = configApiHandlerProvider;
  }

  @Override
  public AuthTokenRetriever get() {
    // The handler provider is asked on each call; nothing is cached here.
    return providesAuthTokenRetriever(module, configApiHandlerProvider.get());
  }

  public static DowndetectorModule_ProvidesAuthTokenRetrieverFactory create(
      DowndetectorModule module, Provider<ConfigApiHandler> configApiHandlerProvider) {
    return new DowndetectorModule_ProvidesAuthTokenRetrieverFactory(module, configApiHandlerProvider);
  }

  public static AuthTokenRetriever providesAuthTokenRetriever(DowndetectorModule instance,
      ConfigApiHandler configApiHandler) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthTokenRetriever(configApiHandler));
  }
}
