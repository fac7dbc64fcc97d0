package com.dranenor.mobile4.screens.main.sidemenu.signin

import com.dranenor.framework.di.Scoped
import com.dranenor.mobile4.app.NavigationManager
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import dagger.Module

@Module
internal class SignInModule {

    @Scoped
    fun provideInteractor(
            accountCredentialsRepository: AccountCredentialsRepository,
            accountSignInManager: AccountSignInManager
    ): SignInInteractor = SignInInteractorImpl(accountCredentialsRepository, accountSignInManager)

    @Scoped
    fun providePresenter(
            interactor: SignInInteractor,
            accountAnalytics: AccountAnalytics
    ): SignInPresenter =
            SignInPresenterImpl(interactor, accountAnalytics)

    /**
     * The parameter name aside, this is the NavigationManager that the intents use for
     * navigateHome.
     */
    @Scoped
    fun provideIntents(
            accountCredentialsRepository: AccountCredentialsRepository,
            accountSignInManager: AccountSignInManager,
            sideMenuWebViewNavigationManager: NavigationManager,
            accountAnalytics: AccountAnalytics
    ): SignInIntents = SignInIntentsImpl(
            accountCredentialsRepository,
            accountSignInManager,
            sideMenuWebViewNavigationManager,
            accountAnalytics
    )
}
