/*
 * Supplies a DataStoreManager by resolving a visibility detector, a sign-in manager and a
 * DataStoreDisposer and handing them to AppModule.providesDataStoreManager. The disposer is the
 * same type that the data source disposer factory in this package returns.
 */
package com.dranenor.mobile4.app;

import com.dranenor.app.AppVisibilityDetector;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreDisposer;
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDataStoreManagerFactory implements Factory {
    private final AppModule module;
    private final Provider appVisibilityDetectorProvider;
    private final Provider accountSignInManagerProvider;
    /**
     * Holds the source of the DataStoreDisposer passed third to the module method; the constructor
     * accepts any Provider without a null check, so a null here only fails once get runs.
     */
    private final Provider dataStoreDisposerProvider;

    public AppModule_ProvidesDataStoreManagerFactory(AppModule module, Provider appVisibilityDetectorProvider, Provider accountSignInManagerProvider, Provider dataStoreDisposerProvider) {
        this.module = module;
        this.appVisibilityDetectorProvider = appVisibilityDetectorProvider;
        this.accountSignInManagerProvider = accountSignInManagerProvider;
        this.dataStoreDisposerProvider = dataStoreDisposerProvider;
    }

    public static AppModule_ProvidesDataStoreManagerFactory create(AppModule module, Provider appVisibilityDetectorProvider, Provider accountSignInManagerProvider, Provider dataStoreDisposerProvider) {
        return new AppModule_ProvidesDataStoreManagerFactory(module, appVisibilityDetectorProvider, accountSignInManagerProvider, dataStoreDisposerProvider);
    }

    public static DataStoreManager providesDataStoreManager(AppModule module, AppVisibilityDetector appVisibilityDetector, AccountSignInManager accountSignInManager, DataStoreDisposer dataStoreDisposer) {
        return Preconditions.checkNotNullFromProvides(module.providesDataStoreManager(appVisibilityDetector, accountSignInManager, dataStoreDisposer));
    }

    @Override // javax.inject.Provider
    public DataStoreManager get() {
        // Nothing is cached here: each get asks every provider again and calls the module once
        // more, so whether callers share one manager depends on the providers and the module, not
        // on this class.
        return providesDataStoreManager(this.module, (AppVisibilityDetector) this.appVisibilityDetectorProvider.get(), (AccountSignInManager) this.accountSignInManagerProvider.get(), (DataStoreDisposer) this.dataStoreDisposerProvider.get());
    }
}
