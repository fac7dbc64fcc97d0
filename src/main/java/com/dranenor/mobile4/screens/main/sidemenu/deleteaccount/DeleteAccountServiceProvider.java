package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.accounts.delete.AccountDeletion;
import com.dranenor.mobile4.app.data.accounts.delete.CredentialsRepository;
import com.dranenor.speedtest.useraccounts.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds AccountDeletion by delegating to the module. No instance is kept, so each get() fetches
 * all three dependencies and calls the module method again.
 */
public final class DeleteAccountServiceProvider implements Factory<AccountDeletion> {
    private final Provider<AccountAnalytics> analyticsProvider;
    private final Provider<AccountManager> accountManagerProvider;
    private final Provider<CredentialsRepository> credentialsRepositoryProvider;
    private final DeleteAccountModule module;

    private DeleteAccountServiceProvider(DeleteAccountModule deleteAccountModule, Provider<AccountManager> accountManagerProvider, Provider<CredentialsRepository> credentialsRepositoryProvider, Provider<AccountAnalytics> analyticsProvider) {
        this.module = deleteAccountModule;
        this.accountManagerProvider = accountManagerProvider;
        this.credentialsRepositoryProvider = credentialsRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static DeleteAccountServiceProvider create(DeleteAccountModule deleteAccountModule, Provider<AccountManager> accountManagerProvider, Provider<CredentialsRepository> credentialsRepositoryProvider, Provider<AccountAnalytics> analyticsProvider) {
        return new DeleteAccountServiceProvider(deleteAccountModule, accountManagerProvider, credentialsRepositoryProvider, analyticsProvider);
    }

    /**
     * Static so callers that already hold the dependencies can build without a factory. The module
     * must not be null, because it is dereferenced here.
     */
    public static AccountDeletion provideDeleteAccountService(DeleteAccountModule deleteAccountModule, AccountManager accountManager, CredentialsRepository credentialsRepository, AccountAnalytics accountAnalytics) {
        return (AccountDeletion) Preconditions.checkNotNullFromProvides(deleteAccountModule.provideDeleteAccountService(accountManager, credentialsRepository, accountAnalytics));
    }

    @Override
    public AccountDeletion get() {
        // Dependencies are fetched in this order: account manager, credentials repository,
        // analytics. The module takes them in the same order.
        return provideDeleteAccountService(this.module, this.accountManagerProvider.get(), this.credentialsRepositoryProvider.get(), this.analyticsProvider.get());
    }
}
