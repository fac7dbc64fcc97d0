package com.dranenor.mobile4.app;

import com.dranenor.speedtest.purchase.Purchase;
import com.dranenor.speedtest.useraccounts.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for Purchase, built by ServicesModule.provideReceiptUploader from the
 * AccountManager.
 */
public final class PurchaseFactory implements Factory<Purchase> {
    private final ServicesModule module;
    private final Provider<AccountManager> accountsProvider;

    private PurchaseFactory(ServicesModule module,
                            Provider<AccountManager> accountsProvider) {
        this.module = module;
        this.accountsProvider = accountsProvider;
    }

    /**
     * A new module call per get(); the AccountManager provider is resolved each time.
     */
    @Override public Purchase get() {
        return providePurchase(module, accountsProvider.get());
    }

    public static PurchaseFactory create(ServicesModule module,
                                         Provider<AccountManager> accountsProvider) {
        return new PurchaseFactory(module, accountsProvider);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static Purchase providePurchase(ServicesModule instance,
                                           AccountManager accounts) {
        return Preconditions.checkNotNullFromProvides(instance.provideReceiptUploader(accounts));
    }
}
