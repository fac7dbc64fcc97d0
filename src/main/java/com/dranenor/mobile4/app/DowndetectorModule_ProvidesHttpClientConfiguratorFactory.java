/*
 * Supplies an HttpClientConfigurator that DowndetectorModule builds from an Android Context. get
 * takes the Context from the stored provider, casts it and passes it with the module to the static
 * providesHttpClientConfigurator. That method returns the result only if it is non-null.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.downdetectorcore.data.api.HttpClientConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesHttpClientConfiguratorFactory implements Factory {
  private final DowndetectorModule module;
  private final Provider contextProvider;

  public DowndetectorModule_ProvidesHttpClientConfiguratorFactory(DowndetectorModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DowndetectorModule_ProvidesHttpClientConfiguratorFactory create(
      DowndetectorModule module, Provider contextProvider) {
    return new DowndetectorModule_ProvidesHttpClientConfiguratorFactory(module, contextProvider);
  }

  public static HttpClientConfigurator providesHttpClientConfigurator(DowndetectorModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesHttpClientConfigurator(context));
  }

  @Override
  public HttpClientConfigurator get() {
    // The provider is asked for a Context on every call, and each call builds a new configurator
    // through the module.
    return providesHttpClientConfigurator(module, (Context) contextProvider.get());
  }
}
