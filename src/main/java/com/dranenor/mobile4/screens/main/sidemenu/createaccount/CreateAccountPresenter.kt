package com.dranenor.mobile4.screens.main.sidemenu.createaccount

import com.dranenor.mobile4.app.NavigationManager
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInProvider
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView

/**
 * Routes create-account menu actions to the sign-in manager, navigation and the newsletter
 * repository.
 */
class CreateAccountPresenter(
        private val accountSignInManager: AccountSignInManager,
        private val navigationManager: NavigationManager,
        private val subscribeNewsletterRepository: SubscribeNewsletterRepository,
        private val accountAnalytics: AccountAnalytics
) : CreateAccountActions {

    override fun signIn() {
        accountSignInManager.signIn()
    }

    override fun showCreateAccountItem(sideMenu: SideMenuView) {
        sideMenu.navigateTo(SideMenuView.Destination.Account.SignOut)
    }

    override fun dismissSideMenu(sideMenu: SideMenuView) {
        clearNewsletterChoice()
        sideMenu.showLoading()
    }

    /**
     * Flow type and login method are set before signInWith, so they are already in place when the
     * Google sign-in starts.
     */
    override fun signUpWithGoogle() {
        accountAnalytics.setAuthFlowType(AccountAnalytics.AuthFlowType.SIGNUP)
        accountAnalytics.setLoginMethod(AccountAnalytics.LoginMethod.GOOGLE)
        accountSignInManager.signInWith(SignInProvider.GOOGLE)
    }

    override fun showDeleteAccountItem(sideMenu: SideMenuView) {
        sideMenu.navigateTo(SideMenuView.Destination.Account.TermsOfUse)
    }

    override fun navigateToHome() {
        // The newsletter choice is cleared before leaving for home.
        clearNewsletterChoice()
        navigationManager.navigateToHome()
    }

    /**
     * This only stores the flag and does not subscribe.
     */
    override fun setNewsletterChecked(checked: Boolean) {
        subscribeNewsletterRepository.setNewsletterChecked(checked)
    }

    override fun clearNewsletterChoice() {
        subscribeNewsletterRepository.clear()
    }
}
