/*
 * Dagger factory for ConsumerCountryApi, built by the module from a ConfigApiHandler; the result
 * is the type the CountryDataSource factory takes.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.ConfigApiHandler;
import com.dranenor.downdetectorcore.data.api.country.ConsumerCountryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesConsumerCountryApiFactory implements Factory<ConsumerCountryApi> {
  private final DowndetectorModule module;

  private final Provider<ConfigApiHandler> configApiHandlerProvider;

  public DowndetectorModule_ProvidesConsumerCountryApiFactory(DowndetectorModule module,
      Provider<ConfigApiHandler> configApiHandlerProvider) {
    this.module = module;
    this.configApiHandlerProvider = configApiHandlerProvider;
  }

  @Override
  public ConsumerCountryApi get() {
    // Fetches the handler from its provider on each call, then asks the module.
    return providesConsumerCountryApi(module, configApiHandlerProvider.get());
  }

  public static DowndetectorModule_ProvidesConsumerCountryApiFactory create(
      DowndetectorModule module, Provider<ConfigApiHandler> configApiHandlerProvider) {
    return new DowndetectorModule_ProvidesConsumerCountryApiFactory(module, configApiHandlerProvider);
  }

  public static ConsumerCountryApi providesConsumerCountryApi(DowndetectorModule instance,
      ConfigApiHandler configApiHandler) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConsumerCountryApi(configApiHandler));
  }
}
