package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.data.api.HttpClientFactory;
import com.dranenor.downdetectorcore.data.api.favoriteSite.FavoriteSiteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies FavoriteSiteApi through PageSeeder.provideFavoriteSite rather than AppModule, so the
 * module type here is PageSeeder.
 */
public final class FavoriteSiteFactory implements Factory<FavoriteSiteApi> {
  private final PageSeeder module;

  private final Provider<HttpClientFactory> httpClientFactoryProvider;

  private FavoriteSiteFactory(PageSeeder module,
      Provider<HttpClientFactory> httpClientFactoryProvider) {
    this.module = module;
    this.httpClientFactoryProvider = httpClientFactoryProvider;
  }

  @Override
  public FavoriteSiteApi get() {
    // An HttpClientFactory is requested on every call, and no result is kept between calls.
    return provideFavoriteSite(module, httpClientFactoryProvider.get());
  }

  public static FavoriteSiteFactory create(PageSeeder module,
      Provider<HttpClientFactory> httpClientFactoryProvider) {
    return new FavoriteSiteFactory(module, httpClientFactoryProvider);
  }

  public static FavoriteSiteApi provideFavoriteSite(PageSeeder module,
      HttpClientFactory httpClientFactory) {
    return Preconditions.checkNotNullFromProvides(module.provideFavoriteSite(httpClientFactory));
  }
}
