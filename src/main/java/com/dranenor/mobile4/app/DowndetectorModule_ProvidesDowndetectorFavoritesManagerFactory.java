/*
 * Supplies the DowndetectorFavoritesManager, the same type the dialog-manager factory in this
 * package takes as input. The module builds it from a sign-in manager, the favorites manager
 * delegate, the site-ids cache and DowndetectorConstants, each fetched by get from its own
 * provider. get hands them to the static providesDowndetectorFavoritesManager, which calls the
 * module and rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManagerDelegate;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesSiteIdsCache;
import com.dranenor.downdetectorcore.business.favorites.signin.DowndetectorSignInManager;
import com.dranenor.downdetectorcore.extras.DowndetectorConstants;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesDowndetectorFavoritesManagerFactory implements Factory {
    private final DowndetectorModule module;

    private final Provider signInManagerProvider;

    private final Provider favoritesManagerDelegateProvider;

    /**
     * Yields the DowndetectorFavoritesSiteIdsCache, the same type the site-ids cache factory in
     * this package returns.
     */
    private final Provider cacheProvider;

    private final Provider constantsProvider;

    public DowndetectorModule_ProvidesDowndetectorFavoritesManagerFactory(DowndetectorModule module,
            Provider signInManagerProvider,
            Provider favoritesManagerDelegateProvider, Provider cacheProvider,
            Provider constantsProvider) {
        this.module = module;
        this.signInManagerProvider = signInManagerProvider;
        this.favoritesManagerDelegateProvider = favoritesManagerDelegateProvider;
        this.cacheProvider = cacheProvider;
        this.constantsProvider = constantsProvider;
    }

    @Override
    public DowndetectorFavoritesManager get() {
        // Resolution order is sign-in manager, delegate, cache, constants, following Java's
        // left-to-right argument evaluation; each result is cast from the raw provider type, so a
        // mis-wired provider fails here with ClassCastException.
        return providesDowndetectorFavoritesManager(module, (DowndetectorSignInManager) signInManagerProvider.get(), (DowndetectorFavoritesManagerDelegate) favoritesManagerDelegateProvider.get(), (DowndetectorFavoritesSiteIdsCache) cacheProvider.get(), (DowndetectorConstants) constantsProvider.get());
    }

    public static DowndetectorModule_ProvidesDowndetectorFavoritesManagerFactory create(
            DowndetectorModule module, Provider signInManagerProvider,
            Provider favoritesManagerDelegateProvider, Provider cacheProvider,
            Provider constantsProvider) {
        return new DowndetectorModule_ProvidesDowndetectorFavoritesManagerFactory(module, signInManagerProvider, favoritesManagerDelegateProvider, cacheProvider, constantsProvider);
    }

    public static DowndetectorFavoritesManager providesDowndetectorFavoritesManager(
            DowndetectorModule instance, DowndetectorSignInManager signInManager,
            DowndetectorFavoritesManagerDelegate favoritesManagerDelegate,
            DowndetectorFavoritesSiteIdsCache favoritesSiteIdsCache,
            DowndetectorConstants downdetectorConstants) {
        // The parameter names differ from the field names (favoritesSiteIdsCache versus
        // cacheProvider), but the order matches: the third argument is the cache.
        return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorFavoritesManager(signInManager, favoritesManagerDelegate, favoritesSiteIdsCache, downdetectorConstants));
    }
}
