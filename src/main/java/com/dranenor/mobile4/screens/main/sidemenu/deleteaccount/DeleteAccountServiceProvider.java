/*
 * Assembles AccountDeletionManager from the VPN AccountManager, the deletion credentials
 * repository and account analytics. The providers are stored at creation and resolved only inside
 * get(). get() feeds their values to providesAccountDeletionManager on the held module and
 * null-checks the result.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.accounts.delete.AccountDeletionManager;
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountCredentialsRepository;
import com.dranenor.speedtest.vpn.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds AccountDeletionManager by delegating to the module. No instance is kept, so each get() fetches
 * all three dependencies and calls the module method again.
 */
public final class DeleteAccountServiceProvider implements Factory<AccountDeletionManager> {
    private final Provider<AccountAnalytics> analyticsProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<DeleteAccountCredentialsRepository> credentialsRepositoryProvider;
    private final DeleteAccountModule module;

    /**
     * Only stores the providers without calling them, so building this factory never triggers the
     * dependencies it needs.
     */
    private DeleteAccountServiceProvider(DeleteAccountModule deleteAccountModule, Provider<AccountManager> accountManagerProvider, Provider<DeleteAccountCredentialsRepository> credentialsRepositoryProvider, Provider<AccountAnalytics> analyticsProvider) {
        this.module = deleteAccountModule;
        this.accountManagerProvider = accountManagerProvider;
        this.credentialsRepositoryProvider = credentialsRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static DeleteAccountServiceProvider create(DeleteAccountModule deleteAccountModule, Provider<AccountManager> accountManagerProvider, Provider<DeleteAccountCredentialsRepository> credentialsRepositoryProvider, Provider<AccountAnalytics> analyticsProvider) {
        return new DeleteAccountServiceProvider(deleteAccountModule, accountManagerProvider, credentialsRepositoryProvider, analyticsProvider);
    }

    /**
     * Throws NullPointerException when the module method returns null. It is static, so callers
     * that already hold resolved arguments can skip the providers.
     */
    public static AccountDeletionManager provideDeleteAccountService(DeleteAccountModule deleteAccountModule, AccountManager accountManager, DeleteAccountCredentialsRepository credentialsRepository, AccountAnalytics accountAnalytics) {
        return Preconditions.checkNotNullFromProvides(deleteAccountModule.providesAccountDeletionManager(accountManager, credentialsRepository, accountAnalytics));
    }

    @Override
    public AccountDeletionManager get() {
        // Arguments are resolved left to right: account manager, credentials repository, then
        // analytics. An exception from any of them leaves the module uncalled.
        return provideDeleteAccountService(this.module, this.accountManagerProvider.get(), this.credentialsRepositoryProvider.get(), this.analyticsProvider.get());
    }
}
