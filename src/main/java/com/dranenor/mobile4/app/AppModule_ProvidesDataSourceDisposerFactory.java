/*
 * Builds a DataStoreDisposer for dependency injection from three inputs: a favorites data source,
 * an account results data source and a hub publisher. Each input comes from its own provider, and
 * all three go to AppModule.providesDataSourceDisposer. The constructor and create only store the
 * module and the providers, so nothing is resolved until get runs. The static method also lets a
 * caller pass ready instances and skip the providers.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher;
import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreDisposer;
import com.dranenor.mobile4.screens.main.downdetector.favorites.DowndetectorFavoritesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDataSourceDisposerFactory implements Factory {
    private final AppModule module;
    private final Provider favoritesDataSourceProvider;
    private final Provider accountResultsDataSourceProvider;
    private final Provider amplifyHubPublisherProvider;

    public AppModule_ProvidesDataSourceDisposerFactory(AppModule module, Provider favoritesDataSourceProvider, Provider accountResultsDataSourceProvider, Provider amplifyHubPublisherProvider) {
        this.module = module;
        this.favoritesDataSourceProvider = favoritesDataSourceProvider;
        this.accountResultsDataSourceProvider = accountResultsDataSourceProvider;
        this.amplifyHubPublisherProvider = amplifyHubPublisherProvider;
    }

    public static AppModule_ProvidesDataSourceDisposerFactory create(AppModule module, Provider favoritesDataSourceProvider, Provider accountResultsDataSourceProvider, Provider amplifyHubPublisherProvider) {
        return new AppModule_ProvidesDataSourceDisposerFactory(module, favoritesDataSourceProvider, accountResultsDataSourceProvider, amplifyHubPublisherProvider);
    }

    public static DataStoreDisposer providesDataSourceDisposer(AppModule module, DowndetectorFavoritesDataSource favoritesDataSource, AccountResultsDataSource accountResultsDataSource, AmplifyHubPublisher hubPublisher) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers of this method never receive null.
        return Preconditions.checkNotNullFromProvides(module.providesDataSourceDisposer(favoritesDataSource, accountResultsDataSource, hubPublisher));
    }

    @Override // javax.inject.Provider
    public DataStoreDisposer get() {
        // Each call resolves all three providers again, left to right, and casts their raw
        // results; a provider of the wrong type fails here with a ClassCastException, not at
        // construction.
        return providesDataSourceDisposer(this.module, (DowndetectorFavoritesDataSource) this.favoritesDataSourceProvider.get(), (AccountResultsDataSource) this.accountResultsDataSourceProvider.get(), (AmplifyHubPublisher) this.amplifyHubPublisherProvider.get());
    }
}
