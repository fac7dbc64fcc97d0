/*
 * Turns create-account screen actions into calls on the sign-in manager, navigation, analytics and
 * the newsletter repository. Actions that leave the screen for sign-in or email sign-up first
 * reset the newsletter choice to unchecked. The policy pages are pushed on top of the side menu
 * without resetting it, so the choice survives a visit to them.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.screens.main.sidemenu.SideMenu

class CreateAccountUserIntentsImpl(
    private val accountSignInManager: AccountSignInManager,
    private val navigationManager: SideMenuWebViewNavigationManager,
    private val subscribeNewsletterRepository: SubscribeNewsletterRepository,
    private val accountAnalytics: AccountAnalytics
) : CreateAccountUserIntents {

    override fun socialSignIn() {
        // Marks the attempt as a Google sign-up in analytics before asking the manager to start
        // it.
        accountAnalytics.updateUserInitiatedType(AccountAnalytics.UserInitiatedMethodType.SIGNUP)
        accountAnalytics.updateMethodType(AccountAnalytics.MethodType.GOOGLE)
        accountSignInManager.socialSignInRequested(IdentityType.GOOGLE)
    }

    override fun navigateToSignIn(sideMenu: SideMenu) {
        // Resetting before going home means a later visit to this screen starts with the box
        // unchecked.
        clearSubscription()

        sideMenu.home()
    }

    override fun navigateToTermsOfUse(sideMenu: SideMenu) {
        sideMenu.push(SideMenu.SideMenuPage.Policy.TermsOfUse)
    }

    override fun navigateToPrivacyPolicy(sideMenu: SideMenu) {
        sideMenu.push(SideMenu.SideMenuPage.Policy.PrivacyPolicy)
    }

    override fun createEmailAccount() {
        clearSubscription()
        navigationManager.onCreateAccount()
    }

    override fun onErrorDismissed() {
        // Clears the error state held by the sign-in manager.
        accountSignInManager.clearErrorState()
    }

    override fun onSubscribeNewsletterChange(checked: Boolean) {
        subscribeNewsletterRepository.onSubscribeNewsletterChanged(checked)
    }

    override fun clearSubscription() {
        subscribeNewsletterRepository.clear()
    }
}
