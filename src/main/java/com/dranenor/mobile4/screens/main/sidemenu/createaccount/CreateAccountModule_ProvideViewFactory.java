/*
 * Produces a CreateAccountInteractor by calling CreateAccountModule.provideInteractor with an
 * AccountSignInManager and a SubscribeNewsletterRepository. Each get() resolves both providers,
 * casts them by position and calls the module again; a null result throws NullPointerException.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount;

import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CreateAccountModule_ProvideViewFactory implements Factory {

    private final CreateAccountModule module;

    /**
     * Yields the AccountSignInManager, passed first.
     */
    private final Provider signInAccount;

    /**
     * Yields the SubscribeNewsletterRepository, passed second.
     */
    private final Provider signInController;

    private CreateAccountModule_ProvideViewFactory(CreateAccountModule module,
            Provider signInAccount, Provider signInController) {
        this.module = module;
        this.signInAccount = signInAccount;
        this.signInController = signInController;
    }

    public static CreateAccountModule_ProvideViewFactory create(CreateAccountModule module,
            Provider signInAccount, Provider signInController) {
        return new CreateAccountModule_ProvideViewFactory(module, signInAccount,
                signInController);
    }

    public static CreateAccountInteractor provideInstance(CreateAccountModule module,
            AccountSignInManager signInAccount, SubscribeNewsletterRepository signInController) {
        return Preconditions.checkNotNullFromProvides(
                module.provideInteractor(signInAccount, signInController));
    }

    /**
     * A provider of the wrong type throws ClassCastException before the module is called.
     */
    @Override
    public CreateAccountInteractor get() {
        return provideInstance(module, (AccountSignInManager) signInAccount.get(),
                (SubscribeNewsletterRepository) signInController.get());
    }
}
