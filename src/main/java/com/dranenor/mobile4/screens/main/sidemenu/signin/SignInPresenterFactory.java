/*
 * Supplies a SignInInteractor, not a presenter, by passing an AccountCredentialsRepository and an
 * AccountSignInManager to SignInModule.provideInteractor. get resolves both providers on each call
 * and hands the values to the static provide, which callers that already hold both values can use
 * directly.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin;

import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SignInPresenterFactory implements Factory<SignInInteractor> {
    private final SignInModule module;

    private final Provider<AccountCredentialsRepository> accountProvider;

    private final Provider<AccountSignInManager> tokenProvider;

    private SignInPresenterFactory(SignInModule module, Provider<AccountCredentialsRepository> accountProvider, Provider<AccountSignInManager> tokenProvider) {
        this.module = module;
        this.accountProvider = accountProvider;
        this.tokenProvider = tokenProvider;
    }

    public static SignInPresenterFactory create(SignInModule module, Provider<AccountCredentialsRepository> accountProvider, Provider<AccountSignInManager> tokenProvider) {
        return new SignInPresenterFactory(module, accountProvider, tokenProvider);
    }

    @Override
    public SignInInteractor get() {
        return provide(module, accountProvider.get(), tokenProvider.get());
    }

    public static SignInInteractor provide(SignInModule module, AccountCredentialsRepository accountRepo, AccountSignInManager tokenCache) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null interactor fails here instead of reaching the fragment.
        return Preconditions.checkNotNullFromProvides(module.provideInteractor(accountRepo, tokenCache));
    }
}
