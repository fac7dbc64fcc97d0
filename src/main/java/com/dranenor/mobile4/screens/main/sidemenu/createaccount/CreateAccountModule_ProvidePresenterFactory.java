/*
 * Produces a CreateAccountActions by calling CreateAccountModule.provideIntents with an
 * AccountSignInManager, a SideMenuWebViewNavigationManager, a SubscribeNewsletterRepository and an
 * AccountAnalytics, in that order. create only stores the module and the providers. Each get()
 * resolves all four, casts them by position and calls the module again, so nothing is cached here.
 * A null result from the module throws NullPointerException.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount;

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CreateAccountModule_ProvidePresenterFactory implements Factory {

    private final CreateAccountModule module;

    /**
     * Yields the AccountSignInManager, passed first.
     */
    private final Provider signInAccount;

    /**
     * Yields the SideMenuWebViewNavigationManager, passed second.
     */
    private final Provider prompt;

    /**
     * Yields the SubscribeNewsletterRepository, passed third.
     */
    private final Provider signInController;

    /**
     * Yields the AccountAnalytics, passed last.
     */
    private final Provider analytics;

    private CreateAccountModule_ProvidePresenterFactory(CreateAccountModule module,
            Provider signInAccount, Provider prompt, Provider signInController,
            Provider analytics) {
        this.module = module;
        this.signInAccount = signInAccount;
        this.prompt = prompt;
        this.signInController = signInController;
        this.analytics = analytics;
    }

    public static CreateAccountModule_ProvidePresenterFactory create(
            CreateAccountModule module, Provider signInAccount,
            Provider prompt, Provider signInController,
            Provider analytics) {
        return new CreateAccountModule_ProvidePresenterFactory(module, signInAccount, prompt,
                signInController, analytics);
    }

    /**
     * Passes its arguments to provideIntents in the order received; usable directly when the
     * values are already resolved.
     */
    public static CreateAccountActions provideInstance(CreateAccountModule module,
            AccountSignInManager signInAccount, SideMenuWebViewNavigationManager prompt,
            SubscribeNewsletterRepository signInController, AccountAnalytics analytics) {
        return Preconditions.checkNotNullFromProvides(
                module.provideIntents(signInAccount, prompt, signInController, analytics));
    }

    /**
     * If providers are given to create in the wrong order, the cast at that position throws
     * ClassCastException here.
     */
    @Override
    public CreateAccountActions get() {
        return provideInstance(module, (AccountSignInManager) signInAccount.get(),
                (SideMenuWebViewNavigationManager) prompt.get(),
                (SubscribeNewsletterRepository) signInController.get(),
                (AccountAnalytics) analytics.get());
    }
}
