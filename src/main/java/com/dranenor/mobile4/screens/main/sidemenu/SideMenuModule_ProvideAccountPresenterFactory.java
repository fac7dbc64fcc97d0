/*
 * Produces an AccountPresenter by calling SideMenuHomeModule.provideSideMenuSignInInteractor with
 * five values drawn from providers. create only stores the module and the providers. Every get()
 * reads each provider once, casts the value to the type expected at that position, and calls the
 * module again, so results are not cached here. A null result from the module is rejected with a
 * NullPointerException.
 */
package com.dranenor.mobile4.screens.main.sidemenu;

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SideMenuModule_ProvideAccountPresenterFactory implements Factory {

    private final SideMenuHomeModule module;

    /**
     * Yields the AccountSignInManager, passed first.
     */
    private final Provider signInManager;

    /**
     * Yields the UserPromptRouter, passed second.
     */
    private final Provider prompt;

    /**
     * Supplies the SideMenuWebViewNavigationManager.
     */
    private final Provider settings;

    /**
     * Yields the AccountAnalytics, passed fourth.
     */
    private final Provider analytics;

    /**
     * Yields the SignInSuccessActionRepository, passed last.
     */
    private final Provider view;

    private SideMenuModule_ProvideAccountPresenterFactory(SideMenuHomeModule module,
            Provider signInManager, Provider prompt, Provider settings,
            Provider analytics, Provider view) {
        this.module = module;
        this.signInManager = signInManager;
        this.prompt = prompt;
        this.settings = settings;
        this.analytics = analytics;
        this.view = view;
    }

    public static SideMenuModule_ProvideAccountPresenterFactory create(SideMenuHomeModule module,
            Provider signInManager, Provider prompt, Provider settings,
            Provider analytics, Provider view) {
        return new SideMenuModule_ProvideAccountPresenterFactory(module, signInManager, prompt,
                settings, analytics, view);
    }

    /**
     * Passes its arguments to the module in the order received; callers that already hold resolved
     * values can use this without providers.
     */
    public static AccountPresenter provideInstance(SideMenuHomeModule module,
            AccountSignInManager signInManager, UserPromptRouter prompt, SideMenuWebViewNavigationManager settings,
            AccountAnalytics analytics, SignInSuccessActionRepository view) {
        return Preconditions.checkNotNullFromProvides(
                module.provideSideMenuSignInInteractor(signInManager, prompt, settings, analytics,
                        view));
    }

    /**
     * The provider-to-type mapping is fixed by position, so swapping two providers given to create
     * throws ClassCastException here.
     */
    @Override
    public AccountPresenter get() {
        return provideInstance(module, (AccountSignInManager) signInManager.get(),
                (UserPromptRouter) prompt.get(), (SideMenuWebViewNavigationManager) settings.get(),
                (AccountAnalytics) analytics.get(), (SignInSuccessActionRepository) view.get());
    }
}
