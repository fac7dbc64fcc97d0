/*
 * Supplies a ReceiptUploader built by VpnModule.providesReceiptUploader from the AccountManager,
 * which is resolved from its Provider on each get().
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.purchase.ReceiptUploader;
import com.dranenor.speedtest.vpn.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for ReceiptUploader, built by VpnModule.provideReceiptUploader from the
 * AccountManager.
 */
public final class PurchaseFactory implements Factory<ReceiptUploader> {
    private final VpnModule module;
    private final Provider<AccountManager> accountsProvider;

    private PurchaseFactory(VpnModule module,
                            Provider<AccountManager> accountsProvider) {
        this.module = module;
        this.accountsProvider = accountsProvider;
    }

    /**
     * Nothing is cached here; each call asks the Provider and the module again.
     */
    @Override public ReceiptUploader get() {
        return providePurchase(module, accountsProvider.get());
    }

    public static PurchaseFactory create(VpnModule module,
                                         Provider<AccountManager> accountsProvider) {
        return new PurchaseFactory(module, accountsProvider);
    }

    /**
     * Rejects a null module result with a NullPointerException, so get() never returns null.
     */
    public static ReceiptUploader providePurchase(VpnModule instance,
                                           AccountManager accounts) {
        return Preconditions.checkNotNullFromProvides(instance.providesReceiptUploader(accounts));
    }
}
