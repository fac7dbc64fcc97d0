/*
 * Assembles a FavoritesDialogManager by resolving nine providers and passing them, in a fixed
 * order, to DowndetectorModule.createFavorites. create stores the module and providers without
 * resolving them. Each get() resolves all nine left to right and routes them through the static
 * provideFavorites, whose null check raises NullPointerException rather than handing null to the
 * graph. Every provider has a distinct type, so a misplaced argument fails to compile. The field
 * names are no guide to which type each one holds.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.FavoritesController;
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager;
import com.dranenor.downdetectorcore.business.favorites.DowndetectorPushPermissionDelegate;
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader;
import com.dranenor.downdetectorcore.business.sitelist.SiteRefresher;
import com.dranenor.downdetectorcore.extras.DowndetectorFlags;
import com.dranenor.downdetectorcore.extras.DowndetectorFeatureManager;
import com.dranenor.downdetectorcore.extras.ExtrasAccess;
import com.dranenor.downdetectorcore.extras.ExtrasKeyStore;
import com.dranenor.downdetectorcore.extras.ExtrasSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the FavoritesDialogManager through DowndetectorModule.createFavorites from nine dependencies.
 * Several field names differ from their types: extrasHelperProvider holds AppFlags,
 * favoritesRepositoryProvider holds FavoritesPermissions, favoritesListProvider holds
 * FavoritesController and siteListRepositoryProvider holds SiteRefresher. The type decides what is
 * injected.
 */
public final class FavoritesProviderFactory implements Factory<FavoritesDialogManager> {
    private final DowndetectorModule module;
    /**
     * Supplies the DowndetectorFlags, passed to the module as appFlags.
     */
    private final Provider<DowndetectorFlags> extrasHelperProvider;
    /**
     * Supplies the DowndetectorPushPermissionDelegate, passed to the module as
     * favoritesPermissions.
     */
    private final Provider<DowndetectorPushPermissionDelegate> favoritesRepositoryProvider;
    /**
     * Supplies the FavoritesController, the third module argument.
     */
    private final Provider<FavoritesController> favoritesListProvider;
    /**
     * Supplies the SiteListLoader.
     */
    private final Provider<SiteListLoader> siteListProvider;
    /**
     * Supplies the SiteRefresher; no repository type is involved.
     */
    private final Provider<SiteRefresher> siteListRepositoryProvider;
    /**
     * Supplies the ExtrasSource.
     */
    private final Provider<ExtrasSource> extrasProvider;
    /**
     * Supplies the DowndetectorFeatureManager, passed as featureManager. Nothing in this factory
     * filters extras.
     */
    private final Provider<DowndetectorFeatureManager> extrasFilterProvider;
    /**
     * Supplies the ExtrasKeyStore.
     */
    private final Provider<ExtrasKeyStore> extrasKeyProvider;
    /**
     * Supplies the ExtrasAccess, the last module argument.
     */
    private final Provider<ExtrasAccess> extrasAccessProvider;

    private FavoritesProviderFactory(DowndetectorModule module, Provider<DowndetectorFlags> extrasHelperProvider, Provider<DowndetectorPushPermissionDelegate> favoritesRepositoryProvider, Provider<FavoritesController> favoritesListProvider, Provider<SiteListLoader> siteListProvider, Provider<SiteRefresher> siteListRepositoryProvider, Provider<ExtrasSource> extrasProvider, Provider<DowndetectorFeatureManager> extrasFilterProvider, Provider<ExtrasKeyStore> extrasKeyProvider, Provider<ExtrasAccess> extrasAccessProvider) {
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

    @Override
    public FavoritesDialogManager get() {
        // All nine providers are resolved before createFavorites runs. If any of them throws, the
        // later ones are not resolved and the module method is never called.
        return provideFavorites(module, extrasHelperProvider.get(), favoritesRepositoryProvider.get(), favoritesListProvider.get(), siteListProvider.get(), siteListRepositoryProvider.get(), extrasProvider.get(), extrasFilterProvider.get(), extrasKeyProvider.get(), extrasAccessProvider.get());
    }

    public static FavoritesProviderFactory create(DowndetectorModule module, Provider<DowndetectorFlags> extrasHelperProvider, Provider<DowndetectorPushPermissionDelegate> favoritesRepositoryProvider, Provider<FavoritesController> favoritesListProvider, Provider<SiteListLoader> siteListProvider, Provider<SiteRefresher> siteListRepositoryProvider, Provider<ExtrasSource> extrasProvider, Provider<DowndetectorFeatureManager> extrasFilterProvider, Provider<ExtrasKeyStore> extrasKeyProvider, Provider<ExtrasAccess> extrasAccessProvider) {
        return new FavoritesProviderFactory(module, extrasHelperProvider, favoritesRepositoryProvider, favoritesListProvider, siteListProvider, siteListRepositoryProvider, extrasProvider, extrasFilterProvider, extrasKeyProvider, extrasAccessProvider);
    }

    /**
     * Static entry point for callers that already hold the resolved dependencies. The module's
     * result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static FavoritesDialogManager provideFavorites(DowndetectorModule instance, DowndetectorFlags appFlags, DowndetectorPushPermissionDelegate favoritesPermissions, FavoritesController favoritesController, SiteListLoader siteListLoader, SiteRefresher siteRefresher, ExtrasSource extrasSource, DowndetectorFeatureManager featureManager, ExtrasKeyStore extrasKeyStore, ExtrasAccess extrasAccess) {
        return Preconditions.checkNotNullFromProvides(instance.createFavorites(appFlags, favoritesPermissions, favoritesController, siteListLoader, siteRefresher, extrasSource, featureManager, extrasKeyStore, extrasAccess));
    }
}
