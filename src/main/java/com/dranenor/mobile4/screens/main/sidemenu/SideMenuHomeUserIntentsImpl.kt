/*
 * Carries out the side menu home intents by forwarding each call and keeping no state of its own.
 * Navigation intents push a fixed page onto the SideMenu passed in. Account intents go to the
 * sign-in manager, the analytics, the confirmation prompt manager or the success-action
 * repository.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.screens.main.sidemenu.SideMenu.SideMenuPage
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager.UserConfirmationPromptHandler

import org.syrario.android.speedtest.china.R

class SideMenuHomeUserIntentsImpl(
        private val accountSignInManager: AccountSignInManager,
        private val userConfirmationPromptManager: UserConfirmationPromptManager,
        private val navigationManager: SideMenuWebViewNavigationManager,
        private val accountAnalytics: AccountAnalytics,
        private val signInSuccessActionRepository: SignInSuccessActionRepository
) : SideMenuHomeUserIntents {

    override fun navigateToCreateAccount(sideMenu: SideMenu) {
        sideMenu.push(SideMenuPage.CreateAccount)
    }

    override fun navigateToPrivacyPolicy(sideMenu: SideMenu) {
        sideMenu.push(SideMenuPage.Policy.PrivacyPolicy)
    }

    override fun navigateToSignIn(sideMenu: SideMenu) {
        sideMenu.push(SideMenuPage.SignIn)
    }

    override fun navigateToTermsOfUse(sideMenu: SideMenu) {
        sideMenu.push(SideMenuPage.Policy.TermsOfUse)
    }

    override fun onErrorDismissed() {
        accountSignInManager.clearErrorState()
    }

    /**
     * The sign-out screen event is sent as soon as the prompt is requested, whatever the user then
     * chooses.
     */
    override fun onSignOutRequested() {
        accountAnalytics.sendOpenAccountSignOutScreen()

        // Sign-out is not requested here directly; only the confirm callback requests it. The
        // sign-out string is passed twice, once for the prompt's first text and once for the
        // confirm label.
        userConfirmationPromptManager.createAndEnqueueConfirmationPrompt(
                R.string.menu_account_sign_out,
                R.string.menu_account_sign_out_confirmation,
                R.string.menu_account_sign_out_description,
                R.string.menu_account_sign_out,
                R.string.cancel,
                object : UserConfirmationPromptHandler {
                    override fun onUserConfirmed() {
                        accountSignInManager.signOutRequested()
                    }

                    // Dismissing or rejecting the prompt leaves the user signed in.
                    override fun onUserDismissed() {}

                    override fun onUserRejected() {}
                })
    }

    override fun resetSignInSuccessAction() {
        signInSuccessActionRepository.clear()
    }

    /**
     * Both analytics values are set before the Google sign-in request is made.
     */
    override fun signInWithGoogle() {
        accountAnalytics.updateUserInitiatedType(AccountAnalytics.UserInitiatedMethodType.SIGNIN)
        accountAnalytics.updateMethodType(AccountAnalytics.MethodType.GOOGLE)

        accountSignInManager.socialSignInRequested(IdentityType.GOOGLE)
    }
}
