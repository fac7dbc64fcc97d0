/*
 * Supplies a DeleteAccountPresenter through Dagger. It holds the module and providers for the
 * interactor and the analytics, and on each get() it pulls both values and passes them to the
 * module's providesDeleteAccountPresenter, then null-checks the result before returning it.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount;

import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeleteAccountAnalyticsProvider implements Factory<DeleteAccountPresenter> {
    private final Provider<AccountAnalytics> analyticsProvider;
    private final Provider<DeleteAccountInteractor> interactorProvider;
    private final DeleteAccountModule module;

    private DeleteAccountAnalyticsProvider(DeleteAccountModule deleteAccountModule, Provider<DeleteAccountInteractor> interactorProvider, Provider<AccountAnalytics> analyticsProvider) {
        this.module = deleteAccountModule;
        this.interactorProvider = interactorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static DeleteAccountAnalyticsProvider create(DeleteAccountModule deleteAccountModule, Provider<DeleteAccountInteractor> interactorProvider, Provider<AccountAnalytics> analyticsProvider) {
        return new DeleteAccountAnalyticsProvider(deleteAccountModule, interactorProvider, analyticsProvider);
    }

    /**
     * Static, so it can be called without a factory instance once the arguments are resolved. It
     * throws NullPointerException if the module method returns null, rather than handing null to
     * the caller.
     */
    public static DeleteAccountPresenter providePresenter(DeleteAccountModule deleteAccountModule, DeleteAccountInteractor deleteAccountInteractor, AccountAnalytics accountAnalytics) {
        return Preconditions.checkNotNullFromProvides(deleteAccountModule.providesDeleteAccountPresenter(deleteAccountInteractor, accountAnalytics));
    }

    @Override
    public DeleteAccountPresenter get() {
        // The interactor is fetched before the analytics because Java evaluates arguments left to
        // right. Nothing is cached, so every call builds through the module again.
        return providePresenter(this.module, this.interactorProvider.get(), this.analyticsProvider.get());
    }
}
