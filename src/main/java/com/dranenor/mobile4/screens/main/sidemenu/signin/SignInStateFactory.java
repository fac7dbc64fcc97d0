/*
 * Supplies the SignInIntents that SideMenuSignInMembersInjector writes into a SignInFragment's
 * intents field, built by SignInModule.provideIntents. It takes the same account repository and
 * sign-in manager as SignInPresenterFactory, plus a SideMenuWebViewNavigationManager and
 * AccountAnalytics. Nothing is cached here: get resolves all four providers on every call, so any
 * sharing of the result has to come from whatever wraps this factory.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin;

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager;
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SignInStateFactory implements Factory<SignInIntents> {
    private final SignInModule module;

    private final Provider<AccountCredentialsRepository> accountProvider;

    /**
     * Supplies the AccountSignInManager that provide receives as tokenCache.
     */
    private final Provider<AccountSignInManager> tokenProvider;

    private final Provider<SideMenuWebViewNavigationManager> navigationManagerProvider;

    private final Provider<AccountAnalytics> analyticsProvider;

    private SignInStateFactory(SignInModule module, Provider<AccountCredentialsRepository> accountProvider, Provider<AccountSignInManager> tokenProvider, Provider<SideMenuWebViewNavigationManager> navigationManagerProvider, Provider<AccountAnalytics> analyticsProvider) {
        this.module = module;
        this.accountProvider = accountProvider;
        this.tokenProvider = tokenProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static SignInStateFactory create(SignInModule module, Provider<AccountCredentialsRepository> accountProvider, Provider<AccountSignInManager> tokenProvider, Provider<SideMenuWebViewNavigationManager> navigationManagerProvider, Provider<AccountAnalytics> analyticsProvider) {
        return new SignInStateFactory(module, accountProvider, tokenProvider, navigationManagerProvider, analyticsProvider);
    }

    @Override
    public SignInIntents get() {
        // Providers are resolved left to right in argument order, so if one throws, the providers
        // after it are never asked.
        return provide(module, accountProvider.get(), tokenProvider.get(), navigationManagerProvider.get(), analyticsProvider.get());
    }

    public static SignInIntents provide(SignInModule module, AccountCredentialsRepository accountRepo, AccountSignInManager tokenCache, SideMenuWebViewNavigationManager navigationManager, AccountAnalytics analytics) {
        // A null from provideIntents raises NullPointerException here rather than being returned.
        return Preconditions.checkNotNullFromProvides(module.provideIntents(accountRepo, tokenCache, navigationManager, analytics));
    }
}
