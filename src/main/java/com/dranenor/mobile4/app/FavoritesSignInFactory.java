package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesSiteIdsCache;
import com.dranenor.downdetectorcore.business.favorites.FavoritesController;
import com.dranenor.downdetectorcore.business.favorites.FavoritesDelegate;
import com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource;
import com.dranenor.downdetectorcore.extras.ExtrasKeyStore;

/**
 * Supplies the FavoritesController from DowndetectorModule. It is layered on the FavoritesDelegate type
 * that FavoritesFactory produces, plus sign-in state, a favorites cache and an ExtrasKeyStore.
 */
public final class FavoritesSignInFactory implements dagger.internal.Factory<FavoritesController> {
  private final DowndetectorModule component;

  private final dagger.internal.Provider<SignInStateSource> first;

  private final dagger.internal.Provider<FavoritesDelegate> second;

  private final dagger.internal.Provider<DowndetectorFavoritesSiteIdsCache> third;

  private final dagger.internal.Provider<ExtrasKeyStore> fourth;

  private FavoritesSignInFactory(DowndetectorModule component, dagger.internal.Provider<SignInStateSource> first, dagger.internal.Provider<FavoritesDelegate> second, dagger.internal.Provider<DowndetectorFavoritesSiteIdsCache> third, dagger.internal.Provider<ExtrasKeyStore> fourth) {
    this.component = component;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public FavoritesController get() {
    // second resolves a FavoritesDelegate anew on every call. Nothing here ties it to an
    // instance any other consumer holds, unless its provider does.
    return provideFavoritesSignIn(component, first.get(), second.get(), third.get(), fourth.get());
  }

  public static FavoritesSignInFactory create(DowndetectorModule component, dagger.internal.Provider<SignInStateSource> first, dagger.internal.Provider<FavoritesDelegate> second, dagger.internal.Provider<DowndetectorFavoritesSiteIdsCache> third, dagger.internal.Provider<ExtrasKeyStore> fourth) {
    return new FavoritesSignInFactory(component, first, second, third, fourth);
  }

  /** Proxies {@link DowndetectorModule#favoritesController(SignInStateSource, FavoritesDelegate, DowndetectorFavoritesSiteIdsCache, ExtrasKeyStore)}. */
  public static FavoritesController provideFavoritesSignIn(DowndetectorModule instance, SignInStateSource arg0, FavoritesDelegate arg1, DowndetectorFavoritesSiteIdsCache arg2, ExtrasKeyStore arg3) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.favoritesController(arg0, arg1, arg2, arg3));
  }
}
