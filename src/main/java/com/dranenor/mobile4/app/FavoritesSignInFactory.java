package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.FavoritesCache;
import com.dranenor.downdetectorcore.business.favorites.FavoritesController;
import com.dranenor.downdetectorcore.business.favorites.FavoritesController2;
import com.dranenor.downdetectorcore.business.favorites.signin.SignInStateSource;
import com.dranenor.downdetectorcore.extras.ExtrasKeyStore;

/**
 * Supplies the FavoritesController from DowndetectorModule. It is layered on the FavoritesController2 type
 * that FavoritesFactory produces, plus sign-in state, a favorites cache and an ExtrasKeyStore.
 */
public final class FavoritesSignInFactory implements dagger.internal.Factory<FavoritesController> {
  private final DowndetectorModule component;

  private final dagger.internal.Provider<SignInStateSource> first;

  private final dagger.internal.Provider<FavoritesController2> second;

  private final dagger.internal.Provider<FavoritesCache> third;

  private final dagger.internal.Provider<ExtrasKeyStore> fourth;

  private FavoritesSignInFactory(DowndetectorModule component, dagger.internal.Provider<SignInStateSource> first, dagger.internal.Provider<FavoritesController2> second, dagger.internal.Provider<FavoritesCache> third, dagger.internal.Provider<ExtrasKeyStore> fourth) {
    this.component = component;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public FavoritesController get() {
    // second resolves a FavoritesController2 anew on every call. Nothing here ties it to an
    // instance any other consumer holds, unless its provider does.
    return provideFavoritesSignIn(component, first.get(), second.get(), third.get(), fourth.get());
  }

  public static FavoritesSignInFactory create(DowndetectorModule component, dagger.internal.Provider<SignInStateSource> first, dagger.internal.Provider<FavoritesController2> second, dagger.internal.Provider<FavoritesCache> third, dagger.internal.Provider<ExtrasKeyStore> fourth) {
    return new FavoritesSignInFactory(component, first, second, third, fourth);
  }

  /** Proxies {@link DowndetectorModule#favoritesController(SignInStateSource, FavoritesController2, FavoritesCache, ExtrasKeyStore)}. */
  public static FavoritesController provideFavoritesSignIn(DowndetectorModule instance, SignInStateSource arg0, FavoritesController2 arg1, FavoritesCache arg2, ExtrasKeyStore arg3) {
    return dagger.internal.e.e(instance.favoritesController(arg0, arg1, arg2, arg3));
  }
}
