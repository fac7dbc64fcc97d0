package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManagerDelegate;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesSiteIdsCache;
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManager;
import com.dranenor.downdetectorcore.extras.DowndetectorConstants;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds a DowndetectorFavoritesManager from the sign-in manager, the favorites manager delegate,
 * the site-ID cache and the constants. Nothing is cached, so each get() reaches the module again.
 */
public final class DowndetectorModule_ProvidesDowndetectorFavoritesManagerFactory implements c {
    private final DowndetectorModule module;

    private final f signInManagerProvider;

    private final f favoritesManagerDelegateProvider;

    private final f cacheProvider;

    private final f constantsProvider;

    /**
     * cacheProvider must supply a DowndetectorFavoritesSiteIdsCache and constantsProvider must
     * supply DowndetectorConstants. Under the raw type f the compiler cannot tell them apart, so a
     * swap fails only at the casts in get().
     */
    public DowndetectorModule_ProvidesDowndetectorFavoritesManagerFactory(DowndetectorModule module,
            f signInManagerProvider,
            f favoritesManagerDelegateProvider, f cacheProvider,
            f constantsProvider) {
        this.module = module;
        this.signInManagerProvider = signInManagerProvider;
        this.favoritesManagerDelegateProvider = favoritesManagerDelegateProvider;
        this.cacheProvider = cacheProvider;
        this.constantsProvider = constantsProvider;
    }

    @Override
    public DowndetectorFavoritesManager get() {
        // Providers are read in argument order: sign-in manager, delegate, cache, constants.
        return providesDowndetectorFavoritesManager(module, (DowndetectorSignInManager) signInManagerProvider.get(), (DowndetectorFavoritesManagerDelegate) favoritesManagerDelegateProvider.get(), (DowndetectorFavoritesSiteIdsCache) cacheProvider.get(), (DowndetectorConstants) constantsProvider.get());
    }

    public static DowndetectorModule_ProvidesDowndetectorFavoritesManagerFactory create(
            DowndetectorModule module, f signInManagerProvider,
            f favoritesManagerDelegateProvider, f cacheProvider,
            f constantsProvider) {
        return new DowndetectorModule_ProvidesDowndetectorFavoritesManagerFactory(module, signInManagerProvider, favoritesManagerDelegateProvider, cacheProvider, constantsProvider);
    }

    /**
     * A null module throws NullPointerException here.
     */
    public static DowndetectorFavoritesManager providesDowndetectorFavoritesManager(
            DowndetectorModule instance, DowndetectorSignInManager signInManager,
            DowndetectorFavoritesManagerDelegate favoritesManagerDelegate,
            DowndetectorFavoritesSiteIdsCache favoritesSiteIdsCache,
            DowndetectorConstants downdetectorConstants) {
        return (DowndetectorFavoritesManager) e.e(instance.providesDowndetectorFavoritesManager(signInManager, favoritesManagerDelegate, favoritesSiteIdsCache, downdetectorConstants));
    }
}
