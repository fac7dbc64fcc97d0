/*
 * Dagger module that builds the create-account graph. It creates an interactor from the sign-in
 * manager and newsletter repository, and a CreateAccountPresenterImpl on that interactor, exposed
 * as CreateAccountAnalytics. It also creates a separate CreateAccountPresenter, exposed as
 * CreateAccountActions; the fragment injects these last two as `presenter` and `intents`.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount

import com.dranenor.framework.di.Scoped
import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import dagger.Module

@Module
class CreateAccountModule {

    @Scoped
    fun provideInteractor(
            accountSignInManager: AccountSignInManager,
            subscribeNewsletterRepository: SubscribeNewsletterRepository
    ):
        CreateAccountInteractor =
        CreateAccountInteractorImpl(accountSignInManager, subscribeNewsletterRepository)

    /**
     * The state-producing object reaches sign-in and newsletter data only through the interactor.
     */
    @Scoped
    fun providePresenter(interactor: CreateAccountInteractor, accountAnalytics: AccountAnalytics):
        CreateAccountAnalytics = CreateAccountPresenterImpl(interactor, accountAnalytics)

    /**
     * The action handler takes the sign-in manager and newsletter repository directly instead of
     * using the interactor, plus the navigation manager.
     */
    @Scoped
    fun provideIntents(
        accountSignInManager: AccountSignInManager,
        navigationManager: SideMenuWebViewNavigationManager,
        subscribeNewsletterRepository: SubscribeNewsletterRepository,
        accountAnalytics: AccountAnalytics
    ): CreateAccountActions =
            CreateAccountPresenter(
                accountSignInManager,
                navigationManager,
                subscribeNewsletterRepository,
                accountAnalytics
            )
}
