/*
 * Builds an AccountPresenter, the type SideMenuHomeFragment_MembersInjector stores as the
 * fragment's intents. It draws five dependencies from providers: sign-in manager, prompt router,
 * web-view navigation manager, account analytics and sign-in success action repository. It passes
 * them to the module's provideSideMenuSignInInteractor. Factory names, parameter names and the
 * module method name all differ here, so follow the types rather than the names.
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

public final class SideMenuHomeModule_ProvidesSideMenuHomeUserIntentsFactory implements Factory {
    private final SideMenuHomeModule module;

    /**
     * Raw providers throughout; each result is cast in get(), so every provider must yield the
     * type named in its field or ClassCastException follows.
     */
    private final Provider accountSignInManagerProvider;

    /**
     * Named for a confirmation prompt manager but cast to UserPromptRouter, the same type the
     * prompt feed handler factory consumes.
     */
    private final Provider userConfirmationPromptManagerProvider;

    /**
     * Cast to SideMenuWebViewNavigationManager, the type built by
     * SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory.
     */
    private final Provider sideMenuWebViewNavigationManagerProvider;

    private final Provider accountAnalyticsProvider;

    private final Provider signInSuccessActionRepositoryProvider;

    public SideMenuHomeModule_ProvidesSideMenuHomeUserIntentsFactory(SideMenuHomeModule module,
                                                                     Provider accountSignInManagerProvider,
                                                                     Provider userConfirmationPromptManagerProvider,
                                                                     Provider sideMenuWebViewNavigationManagerProvider,
                                                                     Provider accountAnalyticsProvider,
                                                                     Provider signInSuccessActionRepositoryProvider) {
        this.module = module;
        this.accountSignInManagerProvider = accountSignInManagerProvider;
        this.userConfirmationPromptManagerProvider = userConfirmationPromptManagerProvider;
        this.sideMenuWebViewNavigationManagerProvider = sideMenuWebViewNavigationManagerProvider;
        this.accountAnalyticsProvider = accountAnalyticsProvider;
        this.signInSuccessActionRepositoryProvider = signInSuccessActionRepositoryProvider;
    }

    public static SideMenuHomeModule_ProvidesSideMenuHomeUserIntentsFactory create(SideMenuHomeModule module,
                                                                                   Provider accountSignInManagerProvider,
                                                                                   Provider userConfirmationPromptManagerProvider,
                                                                                   Provider sideMenuWebViewNavigationManagerProvider,
                                                                                   Provider accountAnalyticsProvider,
                                                                                   Provider signInSuccessActionRepositoryProvider) {
        return new SideMenuHomeModule_ProvidesSideMenuHomeUserIntentsFactory(module, accountSignInManagerProvider, userConfirmationPromptManagerProvider, sideMenuWebViewNavigationManagerProvider, accountAnalyticsProvider, signInSuccessActionRepositoryProvider);
    }

    /**
     * Static path used by get() and by components holding the values; named for user intents, it
     * returns AccountPresenter.
     */
    public static AccountPresenter providesSideMenuHomeUserIntents(SideMenuHomeModule instance,
                                                                           AccountSignInManager accountSignInManager,
                                                                           UserPromptRouter userConfirmationPromptManager,
                                                                           SideMenuWebViewNavigationManager sideMenuWebViewNavigationManager,
                                                                           AccountAnalytics accountAnalytics,
                                                                           SignInSuccessActionRepository signInSuccessActionRepository) {
        // Calls provideSideMenuSignInInteractor, whose name matches neither this method nor the
        // return type, and rejects a null result with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideSideMenuSignInInteractor(accountSignInManager, userConfirmationPromptManager, sideMenuWebViewNavigationManager, accountAnalytics, signInSuccessActionRepository));
    }

    @Override
    public AccountPresenter get() {
        // All five providers are queried on every call, left to right in parameter order, so any
        // sharing with other consumers comes only from provider scoping.
        return providesSideMenuHomeUserIntents(module, (AccountSignInManager) accountSignInManagerProvider.get(), (UserPromptRouter) userConfirmationPromptManagerProvider.get(), (SideMenuWebViewNavigationManager) sideMenuWebViewNavigationManagerProvider.get(), (AccountAnalytics) accountAnalyticsProvider.get(), (SignInSuccessActionRepository) signInSuccessActionRepositoryProvider.get());
    }
}
