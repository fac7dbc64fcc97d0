/*
 * Produces a SideMenuDataSource by calling SideMenuHomeModule.provideSideMenuHomeInteractor with
 * an AccountSignInManager, a SignInSuccessActionRepository and a FirebaseRemoteConfigManager.
 * create only stores the providers. Each get() resolves all three, casts them by position and
 * calls the module again, rejecting a null result with a NullPointerException.
 */
package com.dranenor.mobile4.screens.main.sidemenu;

import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SideMenuModule_ProvideSignInPresenterFactory implements Factory {

    private final SideMenuHomeModule module;

    /**
     * Yields the AccountSignInManager, passed first.
     */
    private final Provider signInManager;

    /**
     * Yields the SignInSuccessActionRepository, passed second.
     */
    private final Provider signInView;

    /**
     * Yields the FirebaseRemoteConfigManager, passed last.
     */
    private final Provider firebaseAuth;

    private SideMenuModule_ProvideSignInPresenterFactory(SideMenuHomeModule module,
            Provider signInManager, Provider signInView, Provider firebaseAuth) {
        this.module = module;
        this.signInManager = signInManager;
        this.signInView = signInView;
        this.firebaseAuth = firebaseAuth;
    }

    public static SideMenuModule_ProvideSignInPresenterFactory create(SideMenuHomeModule module,
            Provider signInManager, Provider signInView, Provider firebaseAuth) {
        return new SideMenuModule_ProvideSignInPresenterFactory(module, signInManager, signInView,
                firebaseAuth);
    }

    public static SideMenuDataSource provideInstance(SideMenuHomeModule module,
            AccountSignInManager signInManager, SignInSuccessActionRepository signInView,
            FirebaseRemoteConfigManager firebaseAuth) {
        return Preconditions.checkNotNullFromProvides(
                module.provideSideMenuHomeInteractor(signInManager, signInView, firebaseAuth));
    }

    /**
     * A provider that yields the wrong type makes its cast throw ClassCastException before the
     * module is called.
     */
    @Override
    public SideMenuDataSource get() {
        return provideInstance(module, (AccountSignInManager) signInManager.get(),
                (SignInSuccessActionRepository) signInView.get(),
                (FirebaseRemoteConfigManager) firebaseAuth.get());
    }
}
