/*
 * Builds a SideMenuHomeInteractor from an AccountSignInManager and a SignInSuccessActionRepository
 * taken from two providers. It delegates to the module's providesSideMenuHomeInteractorImpl. The
 * static method lets a component supply both values directly, and get() uses the same path.
 */
package com.dranenor.mobile4.screens.main.sidemenu;

import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SideMenuHomeModule_ProvidesSideMenuHomeInteractorImplFactory implements Factory {
    private final SideMenuHomeModule module;

    /**
     * Raw provider; get() casts its result to AccountSignInManager, so a wrong binding throws
     * ClassCastException.
     */
    private final Provider accountSignInManagerProvider;

    private final Provider signInSuccessActionRepositoryProvider;

    public SideMenuHomeModule_ProvidesSideMenuHomeInteractorImplFactory(SideMenuHomeModule module,
                                                                        Provider accountSignInManagerProvider,
                                                                        Provider signInSuccessActionRepositoryProvider) {
        this.module = module;
        this.accountSignInManagerProvider = accountSignInManagerProvider;
        this.signInSuccessActionRepositoryProvider = signInSuccessActionRepositoryProvider;
    }

    public static SideMenuHomeModule_ProvidesSideMenuHomeInteractorImplFactory create(SideMenuHomeModule module,
                                                                                      Provider accountSignInManagerProvider,
                                                                                      Provider signInSuccessActionRepositoryProvider) {
        return new SideMenuHomeModule_ProvidesSideMenuHomeInteractorImplFactory(module, accountSignInManagerProvider, signInSuccessActionRepositoryProvider);
    }

    public static SideMenuHomeInteractor providesSideMenuHomeInteractorImpl(SideMenuHomeModule instance,
                                                                            AccountSignInManager accountSignInManager,
                                                                            SignInSuccessActionRepository signInSuccessActionRepository) {
        // The result is returned as the SideMenuHomeInteractor interface; a null from the module
        // throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesSideMenuHomeInteractorImpl(accountSignInManager, signInSuccessActionRepository));
    }

    @Override
    public SideMenuHomeInteractor get() {
        // Each call asks both providers again, sign-in manager first, so sharing depends on their
        // scoping.
        return providesSideMenuHomeInteractorImpl(module, (AccountSignInManager) accountSignInManagerProvider.get(), (SignInSuccessActionRepository) signInSuccessActionRepositoryProvider.get());
    }
}
