/*
 * Dagger module for the sign-in screen that maps each sign-in interface to its implementation,
 * passing through the account data, navigation and analytics dependencies.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin

import com.dranenor.framework.di.Scoped
import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import dagger.Module

/**
 * Each method builds the interactor, the presenter or the intents. The intents take the repository
 * and sign-in manager themselves, while the presenter reaches them only through the interactor.
 */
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
     * The side menu's web page navigation, which the intents use for navigateHome.
     */
    @Scoped
    fun provideIntents(
            accountCredentialsRepository: AccountCredentialsRepository,
            accountSignInManager: AccountSignInManager,
            sideMenuWebViewNavigationManager: SideMenuWebViewNavigationManager,
            accountAnalytics: AccountAnalytics
    ): SignInIntents = SignInIntentsImpl(
            accountCredentialsRepository,
            accountSignInManager,
            sideMenuWebViewNavigationManager,
            accountAnalytics
    )
}
