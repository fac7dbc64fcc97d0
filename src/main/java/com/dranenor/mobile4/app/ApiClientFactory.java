/*
 * Dagger factory for the HttpClientConfigurator: get() takes a Context from its provider and
 * passes it to DowndetectorModule.providesHttpClientConfigurator, keeping nothing between calls.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.downdetectorcore.data.api.HttpClientConfigurator;

public final class ApiClientFactory implements dagger.internal.Factory<HttpClientConfigurator> {
  private final DowndetectorModule module;

  private final dagger.internal.Provider<Context> contextProvider;

  private ApiClientFactory(
      DowndetectorModule module,
      dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpClientConfigurator get() {
    return provideApiClient(module, contextProvider.get());
  }

  public static ApiClientFactory create(
      DowndetectorModule module,
      dagger.internal.Provider<Context> contextProvider) {
    return new ApiClientFactory(module, contextProvider);
  }

  public static HttpClientConfigurator provideApiClient(DowndetectorModule module, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null configurator.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providesHttpClientConfigurator(context));
  }
}
