/*
 * Turns side-menu account actions into calls on the sign-in manager, the view's navigation, the
 * prompt router and account analytics. Most click handlers just navigate the SideMenuView passed
 * in. Sign-out goes through a confirmation prompt, and Google sign-in records analytics before it
 * requests sign-in. The error and success follow-ups clear state held by the sign-in manager and
 * the success action repository.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository
import com.dranenor.speedtest.app.userprompt.UserPromptRouter
import org.syrario.android.speedtest.china.R

class SideMenuPresenter(
        private val accountSignInManager: AccountSignInManager,
        private val userConfirmationPromptManager: UserPromptRouter,
        private val navigationManager: SideMenuWebViewNavigationManager,
        private val accountAnalytics: AccountAnalytics,
        private val signInSuccessActionRepository: SignInSuccessActionRepository
) : AccountPresenter {
    override fun onSignInErrorResult() {
        accountSignInManager.clearErrorState()
    }

    override fun onPrivacyPolicyClicked(sideMenu: SideMenuView) {
        sideMenu.navigateTo(SideMenuView.Destination.Account.SignOut)
    }

    override fun onSignInClicked(sideMenu: SideMenuView) {
        sideMenu.navigateTo(SideMenuView.Destination.SignIn)
    }

    override fun onSignUpClicked(sideMenu: SideMenuView) {
        sideMenu.navigateTo(SideMenuView.Destination.Dismiss)
    }

    override fun onTermsOfServiceClicked(sideMenu: SideMenuView) {
        sideMenu.navigateTo(SideMenuView.Destination.Account.TermsOfUse)
    }

    override fun confirmSignOut() {
        accountAnalytics.sendOpenAccountSignOutScreen()
        // Only a confirmation signs out; rejecting or dismissing the prompt does nothing.
        val responseHandler = object : UserPromptRouter.ResponseHandler {
            override fun onConfirmed() {
                accountSignInManager.signOutRequested()
            }

            override fun onRejected() = Unit

            override fun onDismissed() = Unit

        }
        // The prompt is queued rather than shown directly, and the screen-open analytics event
        // above is sent before the user answers.
        userConfirmationPromptManager.createAndEnqueueConfirmationPrompt(
                R.string.menu_account_sign_out,
                R.string.menu_account_sign_out_confirmation,
                R.string.menu_account_sign_out_description,
                R.string.menu_account_sign_out,
                R.string.cancel,
                responseHandler)
    }

    override fun signInWithGoogle() {
        // Both analytics fields are set before socialSignInRequested, so they are already updated
        // when the request starts.
        accountAnalytics.updateUserInitiatedType(AccountAnalytics.UserInitiatedMethodType.SIGNIN)
        accountAnalytics.updateMethodType(AccountAnalytics.MethodType.GOOGLE)
        accountSignInManager.socialSignInRequested(IdentityType.GOOGLE)
    }

    override fun onSignInActionHandled() {
        signInSuccessActionRepository.clear()
    }

}
