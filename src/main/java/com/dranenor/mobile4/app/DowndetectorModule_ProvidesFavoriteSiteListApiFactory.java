/*
 * Supplies a FavoriteSiteListApi by asking DowndetectorModule to build one from an
 * HttpClientFactory taken from the injected provider. create and the constructor only store the
 * module and the provider. The work happens in get, which pulls the client factory, passes it to
 * the static providesFavoriteSiteListApi and returns the module's result after a non-null check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.HttpClientFactory;
import com.dranenor.downdetectorcore.data.api.favoriteSite.FavoriteSiteListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesFavoriteSiteListApiFactory implements Factory {
  private final DowndetectorModule module;
  private final Provider httpClientFactoryProvider;

  public DowndetectorModule_ProvidesFavoriteSiteListApiFactory(
      DowndetectorModule module, Provider httpClientFactoryProvider) {
    this.module = module;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
  }

  public static DowndetectorModule_ProvidesFavoriteSiteListApiFactory create(
      DowndetectorModule module, Provider httpClientFactoryProvider) {
    return new DowndetectorModule_ProvidesFavoriteSiteListApiFactory(
        module, httpClientFactoryProvider);
  }

  public static FavoriteSiteListApi providesFavoriteSiteListApi(DowndetectorModule instance,
      HttpClientFactory httpClientFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesFavoriteSiteListApi(httpClientFactory));
  }

  @Override
  public FavoriteSiteListApi get() {
    // Each call asks the provider again and rebuilds through the module; nothing is cached in this
    // class.
    return providesFavoriteSiteListApi(module, (HttpClientFactory) httpClientFactoryProvider.get());
  }
}
