package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.FavoritesController;
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager;
import com.dranenor.downdetectorcore.business.favorites.FavoritesPermissions;
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader;
import com.dranenor.downdetectorcore.business.sitelist.SiteRefresher;
import com.dranenor.downdetectorcore.extras.AppFlags;
import com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager;
import com.dranenor.downdetectorcore.extras.ExtrasAccess;
import com.dranenor.downdetectorcore.extras.ExtrasKeyStore;
import com.dranenor.downdetectorcore.extras.ExtrasSource;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds the FavoritesDialogManager through PageSeeder.createFavorites from nine dependencies.
 * Several field names differ from their types: extrasHelperProvider holds AppFlags,
 * favoritesRepositoryProvider holds FavoritesPermissions, favoritesListProvider holds
 * FavoritesController and siteListRepositoryProvider holds SiteRefresher. The type decides what is
 * injected.
 */
public final class FavoritesProviderFactory implements c<FavoritesDialogManager> {
    private final PageSeeder module;
    private final f<AppFlags> extrasHelperProvider;
    private final f<FavoritesPermissions> favoritesRepositoryProvider;
    private final f<FavoritesController> favoritesListProvider;
    private final f<SiteListLoader> siteListProvider;
    private final f<SiteRefresher> siteListRepositoryProvider;
    private final f<ExtrasSource> extrasProvider;
    private final f<DowndetectorFeatureManager> extrasFilterProvider;
    private final f<ExtrasKeyStore> extrasKeyProvider;
    private final f<ExtrasAccess> extrasAccessProvider;

    private FavoritesProviderFactory(PageSeeder module, f<AppFlags> extrasHelperProvider, f<FavoritesPermissions> favoritesRepositoryProvider, f<FavoritesController> favoritesListProvider, f<SiteListLoader> siteListProvider, f<SiteRefresher> siteListRepositoryProvider, f<ExtrasSource> extrasProvider, f<DowndetectorFeatureManager> extrasFilterProvider, f<ExtrasKeyStore> extrasKeyProvider, f<ExtrasAccess> extrasAccessProvider) {
        this.module = module;
        this.extrasHelperProvider = extrasHelperProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.favoritesListProvider = favoritesListProvider;
        this.siteListProvider = siteListProvider;
        this.siteListRepositoryProvider = siteListRepositoryProvider;
        this.extrasProvider = extrasProvider;
        this.extrasFilterProvider = extrasFilterProvider;
        this.extrasKeyProvider = extrasKeyProvider;
        this.extrasAccessProvider = extrasAccessProvider;
    }

    /**
     * All nine dependencies are resolved on every call before createFavorites runs. This class
     * caches none of them and no result.
     */
    @Override
    public FavoritesDialogManager get() {
        return provideFavorites(module, extrasHelperProvider.get(), favoritesRepositoryProvider.get(), favoritesListProvider.get(), siteListProvider.get(), siteListRepositoryProvider.get(), extrasProvider.get(), extrasFilterProvider.get(), extrasKeyProvider.get(), extrasAccessProvider.get());
    }

    /**
     * The constructor, create and provideFavorites take their dependencies in the same order. Keep
     * the three signatures in step when a dependency is added or removed.
     */
    public static FavoritesProviderFactory create(PageSeeder module, f<AppFlags> extrasHelperProvider, f<FavoritesPermissions> favoritesRepositoryProvider, f<FavoritesController> favoritesListProvider, f<SiteListLoader> siteListProvider, f<SiteRefresher> siteListRepositoryProvider, f<ExtrasSource> extrasProvider, f<DowndetectorFeatureManager> extrasFilterProvider, f<ExtrasKeyStore> extrasKeyProvider, f<ExtrasAccess> extrasAccessProvider) {
        return new FavoritesProviderFactory(module, extrasHelperProvider, favoritesRepositoryProvider, favoritesListProvider, siteListProvider, siteListRepositoryProvider, extrasProvider, extrasFilterProvider, extrasKeyProvider, extrasAccessProvider);
    }

    /**
     * Static entry point for callers that already hold the resolved dependencies. The module's
     * result passes through e.e before it is returned.
     */
    public static FavoritesDialogManager provideFavorites(PageSeeder instance, AppFlags appFlags, FavoritesPermissions favoritesPermissions, FavoritesController favoritesController, SiteListLoader siteListLoader, SiteRefresher siteRefresher, ExtrasSource extrasSource, DowndetectorFeatureManager featureManager, ExtrasKeyStore extrasKeyStore, ExtrasAccess extrasAccess) {
        return e.e(instance.createFavorites(appFlags, favoritesPermissions, favoritesController, siteListLoader, siteRefresher, extrasSource, featureManager, extrasKeyStore, extrasAccess));
    }
}
