/*
 * Supplies a DataStoreDisposer for injection by handing three dependencies to
 * AppModule.providesDataSourceDisposer. A caller builds the factory once with create, passing the
 * module and one Provider per dependency. Each later get() pulls a value from every Provider and
 * routes them through the static provideAccountResults, which wraps the module call in a null
 * check.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher;
import com.dranenor.mobile4.app.data.accounts.results.AccountResultsDataSource;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreDisposer;
import com.dranenor.mobile4.screens.main.downdetector.favorites.DowndetectorFavoritesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AccountResultsFactory3 implements Factory<DataStoreDisposer> {
    private final AppModule module;
    private final Provider<DowndetectorFavoritesDataSource> favoritesProvider;
    private final Provider<AccountResultsDataSource> accountResultsProvider;
    private final Provider<AmplifyHubPublisher> amplifyProvider;

    /**
     * Private, so instances come only from create. The fields are final and set once, so the
     * factory holds no mutable state.
     */
    private AccountResultsFactory3(AppModule module,
                                   Provider<DowndetectorFavoritesDataSource> favoritesProvider,
                                   Provider<AccountResultsDataSource> accountResultsProvider,
                                   Provider<AmplifyHubPublisher> amplifyProvider) {
        this.module = module;
        this.favoritesProvider = favoritesProvider;
        this.accountResultsProvider = accountResultsProvider;
        this.amplifyProvider = amplifyProvider;
    }

    /**
     * Java evaluates arguments left to right, so the favorites, account-results and Amplify
     * providers are resolved in that order on every call. Nothing is cached here, so whether
     * callers share one disposer depends on the providers and the module.
     */
    @Override public DataStoreDisposer get() {
        return provideAccountResults(module, favoritesProvider.get(), accountResultsProvider.get(),
                amplifyProvider.get());
    }

    public static AccountResultsFactory3 create(AppModule module,
                                                Provider<DowndetectorFavoritesDataSource> favoritesProvider,
                                                Provider<AccountResultsDataSource> accountResultsProvider,
                                                Provider<AmplifyHubPublisher> amplifyProvider) {
        return new AccountResultsFactory3(module, favoritesProvider, accountResultsProvider,
                amplifyProvider);
    }

    /**
     * Static, so code that already holds the three values can call the module directly. If
     * providesDataSourceDisposer returns null, checkNotNullFromProvides throws a
     * NullPointerException instead of passing the null on.
     */
    public static DataStoreDisposer provideAccountResults(AppModule instance,
                                                          DowndetectorFavoritesDataSource favorites,
                                                          AccountResultsDataSource accountResults,
                                                          AmplifyHubPublisher amplify) {
        return Preconditions.checkNotNullFromProvides(instance.providesDataSourceDisposer(favorites,
                accountResults, amplify));
    }
}
