/*
 * Supplies the create-account presenter, typed as CreateAccountAnalytics. On each get, both raw
 * providers are read and cast, then handed to the module's providePresenter through
 * provideInstance.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount;

import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Yields the create-account page's presenter (a CreateAccountAnalytics) from the module's
 * presenter method, over the page's interactor and the account analytics.
 */
public final class CreateAccountModule_ProvideAnalyticsFactory implements Factory {

    private final CreateAccountModule module;

    /**
     * Raw Provider fields: their types are checked only by the casts in get, which throw
     * ClassCastException on a mismatch.
     */
    private final Provider interactor;

    private final Provider accountAnalytics;

    private CreateAccountModule_ProvideAnalyticsFactory(CreateAccountModule module,
            Provider interactor, Provider accountAnalytics) {
        this.module = module;
        this.interactor = interactor;
        this.accountAnalytics = accountAnalytics;
    }

    /**
     * create only stores the providers; neither is read until get.
     */
    public static CreateAccountModule_ProvideAnalyticsFactory create(CreateAccountModule module,
            Provider interactor, Provider accountAnalytics) {
        return new CreateAccountModule_ProvideAnalyticsFactory(module, interactor, accountAnalytics);
    }

    public static CreateAccountAnalytics provideInstance(CreateAccountModule module,
            CreateAccountInteractor interactor, AccountAnalytics accountAnalytics) {
        // A null from providePresenter throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(
                module.providePresenter(interactor, accountAnalytics));
    }

    @Override
    public CreateAccountAnalytics get() {
        // The interactor is read before the analytics. No result is kept, so each get asks both
        // providers and the module afresh.
        return provideInstance(module, (CreateAccountInteractor) interactor.get(),
                (AccountAnalytics) accountAnalytics.get());
    }
}
