package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.downdetectorcore.data.api.HttpClientConfigurator;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Supplies an HttpClientConfigurator from an Android Context fetched on each get(). Which Context
 * arrives depends on what contextProvider is bound to, not on this class.
 */
public final class DowndetectorModule_ProvidesHttpClientConfiguratorFactory implements c {
  private final DowndetectorModule module;
  private final f contextProvider;

  public DowndetectorModule_ProvidesHttpClientConfiguratorFactory(DowndetectorModule module,
      f contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DowndetectorModule_ProvidesHttpClientConfiguratorFactory create(
      DowndetectorModule module, f contextProvider) {
    return new DowndetectorModule_ProvidesHttpClientConfiguratorFactory(module, contextProvider);
  }

  public static HttpClientConfigurator providesHttpClientConfigurator(DowndetectorModule instance,
      Context context) {
    return e.e(instance.providesHttpClientConfigurator(context));
  }

  @Override
  public HttpClientConfigurator get() {
    return providesHttpClientConfigurator(module, (Context) contextProvider.get());
  }
}
