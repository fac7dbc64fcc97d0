/*
 * Produces a DowndetectorFavoritesManagerDelegate by resolving three providers and passing them to
 * DowndetectorModule.favoritesController2. The class holds only the module and the providers. Each
 * get() builds through the module again, so any sharing of one delegate between consumers must be
 * arranged by the module or by the surrounding wiring.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManagerDelegate;
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher;
import com.dranenor.mobile4.screens.main.downdetector.favorites.FavoritesDataSource;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;

/**
 * Supplies DowndetectorFavoritesManagerDelegate from DowndetectorModule, combining a data source, analytics and an Amplify
 * hub publisher. FavoritesSignInFactory takes this same type as its second input.
 */
public final class FavoritesFactory implements dagger.internal.Factory<DowndetectorFavoritesManagerDelegate> {
  /**
   * The module that holds favoritesController2. It is a DowndetectorModule, so this factory must
   * be wired with that module instance rather than an AppModule.
   */
  private final DowndetectorModule component;

  private final dagger.internal.Provider<FavoritesDataSource> first;

  private final dagger.internal.Provider<DowndetectorAnalytics> second;

  private final dagger.internal.Provider<AmplifyHubPublisher> third;

  private FavoritesFactory(DowndetectorModule component, dagger.internal.Provider<FavoritesDataSource> first, dagger.internal.Provider<DowndetectorAnalytics> second, dagger.internal.Provider<AmplifyHubPublisher> third) {
    this.component = component;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public DowndetectorFavoritesManagerDelegate get() {
    // The FavoritesDataSource is resolved first, then the analytics, then the AmplifyHubPublisher.
    // An exception from any lookup skips the remaining ones.
    return provideFavorites(component, first.get(), second.get(), third.get());
  }

  public static FavoritesFactory create(DowndetectorModule component, dagger.internal.Provider<FavoritesDataSource> first, dagger.internal.Provider<DowndetectorAnalytics> second, dagger.internal.Provider<AmplifyHubPublisher> third) {
    return new FavoritesFactory(component, first, second, third);
  }

  /** Proxies {@link DowndetectorModule#favoritesController2(FavoritesDataSource, DowndetectorAnalytics, AmplifyHubPublisher)}. */
  public static DowndetectorFavoritesManagerDelegate provideFavorites(DowndetectorModule instance, FavoritesDataSource arg0, DowndetectorAnalytics arg1, AmplifyHubPublisher arg2) {
    // A null from favoritesController2 is turned into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.favoritesController2(arg0, arg1, arg2));
  }
}
