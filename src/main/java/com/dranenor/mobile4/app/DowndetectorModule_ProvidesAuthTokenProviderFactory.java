/*
 * Dagger factory for AuthTokenProvider: get() takes an AuthTokenRetriever from its provider, the
 * type the AuthTokenRetriever factory builds, and passes it to the module.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.AuthTokenProvider;
import com.dranenor.downdetectorcore.data.api.AuthTokenRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesAuthTokenProviderFactory implements Factory<AuthTokenProvider> {
  private final DowndetectorModule module;

  private final Provider<AuthTokenRetriever> tokenRetrieverProvider;

  public DowndetectorModule_ProvidesAuthTokenProviderFactory(DowndetectorModule module,
      Provider<AuthTokenRetriever> tokenRetrieverProvider) {
    this.module = module;
    this.tokenRetrieverProvider = tokenRetrieverProvider;
  }

  @Override
  public AuthTokenProvider get() {
    // The retriever is requested on each call, before the module runs.
    return providesAuthTokenProvider(module, tokenRetrieverProvider.get());
  }

  public static DowndetectorModule_ProvidesAuthTokenProviderFactory create(
      DowndetectorModule module, Provider<AuthTokenRetriever> tokenRetrieverProvider) {
    return new DowndetectorModule_ProvidesAuthTokenProviderFactory(module, tokenRetrieverProvider);
  }

  public static AuthTokenProvider providesAuthTokenProvider(DowndetectorModule instance,
      AuthTokenRetriever tokenRetriever) {
    // Throws NullPointerException if the module returns null rather than handing null to
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthTokenProvider(tokenRetriever));
  }
}
