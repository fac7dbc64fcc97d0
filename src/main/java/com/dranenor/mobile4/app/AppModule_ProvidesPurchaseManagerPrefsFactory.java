/*
 * Produces the nested UserPrefs.PurchaseManagerPrefs type from a PurchaseManager and a
 * PurchaseDataSource. Both are resolved at get() time and passed to
 * AppModule.providesPurchaseManagerPrefs. The factory holds the module and the two providers and
 * never stores the prefs object it returns.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.speedtest.purchase.PurchaseDataSource;
import com.dranenor.speedtest.purchase.PurchaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPurchaseManagerPrefsFactory implements Factory<UserPrefs.PurchaseManagerPrefs> {
    private final AppModule module;

    private final Provider<PurchaseManager> purchaseManagerProvider;

    private final Provider<PurchaseDataSource> purchaseDataSourceProvider;

    public AppModule_ProvidesPurchaseManagerPrefsFactory(
            AppModule module,
            Provider<PurchaseManager> purchaseManagerProvider,
            Provider<PurchaseDataSource> purchaseDataSourceProvider) {
        this.module = module;
        this.purchaseManagerProvider = purchaseManagerProvider;
        this.purchaseDataSourceProvider = purchaseDataSourceProvider;
    }

    @Override
    public UserPrefs.PurchaseManagerPrefs get() {
        // The purchase manager is resolved before the data source, and both are fetched anew on
        // each call.
        return providesPurchaseManagerPrefs(module, purchaseManagerProvider.get(), purchaseDataSourceProvider.get());
    }

    public static AppModule_ProvidesPurchaseManagerPrefsFactory create(
            AppModule module,
            Provider<PurchaseManager> purchaseManagerProvider,
            Provider<PurchaseDataSource> purchaseDataSourceProvider) {
        return new AppModule_ProvidesPurchaseManagerPrefsFactory(module, purchaseManagerProvider, purchaseDataSourceProvider);
    }

    public static UserPrefs.PurchaseManagerPrefs providesPurchaseManagerPrefs(
            AppModule module,
            PurchaseManager purchaseManager,
            PurchaseDataSource purchaseDataSource) {
        // The module's result is checked for null; a null value raises a NullPointerException
        // instead of being returned.
        return Preconditions.checkNotNullFromProvides(module.providesPurchaseManagerPrefs(purchaseManager, purchaseDataSource));
    }
}
