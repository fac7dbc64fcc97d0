/*
 * Supplies a DowndetectorFavoritesManagerDelegate built by the module from three collaborators:
 * the app's DowndetectorFavoritesDataSource, DowndetectorAnalytics and an AmplifyHubPublisher. get
 * pulls each from its provider and passes them to the static
 * providesDowndetectorFavoritesManagerDelegate, which calls the module and rejects null. The data
 * source argument has the same type that the favorites data source factory in this package
 * returns.
 */
package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManagerDelegate;
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher;
import com.dranenor.mobile4.screens.main.downdetector.favorites.DowndetectorFavoritesDataSource;
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DowndetectorModule_ProvidesDowndetectorFavoritesManagerDelegateFactory implements Factory {
    private final DowndetectorModule module;

    /**
     * Yields the DowndetectorFavoritesDataSource; because the Provider is raw, the cast in get is
     * the only type check.
     */
    private final Provider favoritesDataSourceProvider;

    private final Provider analyticsProvider;

    private final Provider amplifyHubPublisherProvider;

    public DowndetectorModule_ProvidesDowndetectorFavoritesManagerDelegateFactory(
            DowndetectorModule module, Provider favoritesDataSourceProvider,
            Provider analyticsProvider, Provider amplifyHubPublisherProvider) {
        this.module = module;
        this.favoritesDataSourceProvider = favoritesDataSourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.amplifyHubPublisherProvider = amplifyHubPublisherProvider;
    }

    @Override
    public DowndetectorFavoritesManagerDelegate get() {
        // Providers are read in argument order, data source, analytics, then hub publisher; an
        // exception from one skips the rest.
        return providesDowndetectorFavoritesManagerDelegate(module, (DowndetectorFavoritesDataSource) favoritesDataSourceProvider.get(), (DowndetectorAnalytics) analyticsProvider.get(), (AmplifyHubPublisher) amplifyHubPublisherProvider.get());
    }

    public static DowndetectorModule_ProvidesDowndetectorFavoritesManagerDelegateFactory create(
            DowndetectorModule module, Provider favoritesDataSourceProvider,
            Provider analyticsProvider, Provider amplifyHubPublisherProvider) {
        return new DowndetectorModule_ProvidesDowndetectorFavoritesManagerDelegateFactory(module, favoritesDataSourceProvider, analyticsProvider, amplifyHubPublisherProvider);
    }

    public static DowndetectorFavoritesManagerDelegate providesDowndetectorFavoritesManagerDelegate(
            DowndetectorModule instance,
            DowndetectorFavoritesDataSource favoritesDataSource,
            DowndetectorAnalytics analytics, AmplifyHubPublisher amplifyHubPublisher) {
        // A null delegate from the module raises NullPointerException here instead of reaching the
        // favorites manager factory, which takes this delegate type as input.
        return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorFavoritesManagerDelegate(favoritesDataSource, analytics, amplifyHubPublisher));
    }
}
