/*
 * Handles the create-account screen's actions by passing each one on. Legal links and sign-in go
 * through the given SideMenuView. Google sign-up goes to analytics and then the sign-in manager.
 * The newsletter checkbox goes to SubscribeNewsletterRepository. onDetached clears that
 * repository, and the sign-in and email paths also call it before leaving.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView

class CreateAccountPresenter(
        private val accountSignInManager: AccountSignInManager,
        private val navigationManager: SideMenuWebViewNavigationManager,
        private val subscribeNewsletterRepository: SubscribeNewsletterRepository,
        private val accountAnalytics: AccountAnalytics
) : CreateAccountActions {

    override fun onSignInErrorAction() {
        // Resets the sign-in manager's error state once the shown error has been handled.
        accountSignInManager.clearErrorState()
    }

    override fun onPrivacyPolicyClicked(sideMenu: SideMenuView) {
        sideMenu.navigateTo(SideMenuView.Destination.Account.SignOut)
    }

    override fun onSignInClicked(sideMenu: SideMenuView) {
        // Runs the same repository cleanup as detaching before moving to the sign-in destination.
        onDetached()
        sideMenu.navigateTo(SideMenuView.Destination.SignIn)
    }

    override fun onContinueWithGoogleClicked() {
        // Records this as a Google sign-up before the social sign-in request starts.
        accountAnalytics.updateUserInitiatedType(AccountAnalytics.UserInitiatedMethodType.SIGNUP)
        accountAnalytics.updateMethodType(AccountAnalytics.MethodType.GOOGLE)
        accountSignInManager.socialSignInRequested(IdentityType.GOOGLE)
    }

    override fun onTermsOfServiceClicked(sideMenu: SideMenuView) {
        sideMenu.navigateTo(SideMenuView.Destination.Account.TermsOfUse)
    }

    override fun onContinueWithEmailClicked() {
        // The newsletter repository is cleared first, then the web-view navigation takes over for
        // email sign-up.
        onDetached()
        navigationManager.onCreateAccount()
    }

    override fun onNewsletterCheckedChanged(checked: Boolean) {
        subscribeNewsletterRepository.onSubscribeNewsletterChanged(checked)
    }

    override fun onDetached() {
        subscribeNewsletterRepository.clear()
    }
}
