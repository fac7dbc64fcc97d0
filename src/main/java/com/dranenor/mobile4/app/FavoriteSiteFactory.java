/*
 * Supplies a FavoriteSiteListApi by taking an HttpClientFactory from its provider and handing it
 * to the DowndetectorModule method providesFavoriteSiteListApi. get() and the static
 * provideFavoriteSite share that one path, so a null from the module surfaces as a
 * NullPointerException in both.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.HttpClientFactory;
import com.dranenor.downdetectorcore.data.api.favoriteSite.FavoriteSiteListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies FavoriteSiteListApi through DowndetectorModule.provideFavoriteSite rather than AppModule, so the
 * module type here is DowndetectorModule.
 */
public final class FavoriteSiteFactory implements Factory<FavoriteSiteListApi> {
  private final DowndetectorModule module;

  private final Provider<HttpClientFactory> httpClientFactoryProvider;

  private FavoriteSiteFactory(DowndetectorModule module,
      Provider<HttpClientFactory> httpClientFactoryProvider) {
    this.module = module;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
  }

  @Override
  public FavoriteSiteListApi get() {
    // The HttpClientFactory is requested again on every call. Whether it is the same instance each
    // time depends on the provider passed to create().
    return provideFavoriteSite(module, httpClientFactoryProvider.get());
  }

  public static FavoriteSiteFactory create(DowndetectorModule module,
      Provider<HttpClientFactory> httpClientFactoryProvider) {
    return new FavoriteSiteFactory(module, httpClientFactoryProvider);
  }

  public static FavoriteSiteListApi provideFavoriteSite(DowndetectorModule module,
      HttpClientFactory httpClientFactory) {
    return Preconditions.checkNotNullFromProvides(module.providesFavoriteSiteListApi(httpClientFactory));
  }
}
