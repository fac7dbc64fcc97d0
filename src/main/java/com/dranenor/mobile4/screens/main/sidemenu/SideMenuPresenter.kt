package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.mobile4.app.NavigationManager
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInProvider
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository
import com.dranenor.speedtest.app.userprompt.UserPromptRouter
import org.syrario.android.speedtest.china.R

/**
 * Presenter for the side menu's account actions. It keeps no state; every call goes straight to an
 * injected collaborator.
 */
class SideMenuPresenter(
        private val accountSignInManager: AccountSignInManager,
        private val userConfirmationPromptManager: UserPromptRouter,
        private val navigationManager: NavigationManager,
        private val accountAnalytics: AccountAnalytics,
        private val signInSuccessActionRepository: SignInSuccessActionRepository
) : AccountPresenter {
    override fun signOut() {
        accountSignInManager.signOut()
    }

    override fun openSettings(sideMenu: SideMenuView) {
        sideMenu.navigateTo(SideMenuView.Destination.Account.SignOut)
    }

    override fun openSignIn(sideMenu: SideMenuView) {
        sideMenu.navigateTo(SideMenuView.Destination.SignIn)
    }

    override fun openSignOutConfirmation(sideMenu: SideMenuView) {
        sideMenu.navigateTo(SideMenuView.Destination.Dismiss)
    }

    override fun openSignInDestination(sideMenu: SideMenuView) {
        sideMenu.navigateTo(SideMenuView.Destination.Account.TermsOfUse)
    }

    /**
     * The modal is tracked as shown before it is queued, so it counts even if it is never
     * answered. Only confirming signs the user out; rejecting or dismissing does nothing.
     */
    override fun confirmSignOut() {
        accountAnalytics.trackSignOutModalShown()
        val responseHandler = object : UserPromptRouter.ResponseHandler {
            override fun onConfirmed() {
                accountSignInManager.confirmSignOut()
            }

            override fun onRejected() = Unit

            override fun onDismissed() = Unit

        }
        userConfirmationPromptManager.enqueueConfirmationPrompt(
                R.string.menu_account_sign_out,
                R.string.menu_account_sign_out_confirmation,
                R.string.menu_account_sign_out_description,
                R.string.menu_account_sign_out,
                R.string.cancel,
                responseHandler)
    }

    /**
     * Flow type and login method are set on analytics before the Google sign-in starts, so both
     * are already recorded when it begins.
     */
    override fun signInWithGoogle() {
        accountAnalytics.setAuthFlowType(AccountAnalytics.AuthFlowType.SIGNIN)
        accountAnalytics.setLoginMethod(AccountAnalytics.LoginMethod.GOOGLE)
        accountSignInManager.signIn(SignInProvider.GOOGLE)
    }

    /**
     * Drops whatever post-sign-in action the repository currently holds.
     */
    override fun clearSignInSuccessAction() {
        signInSuccessActionRepository.clear()
    }

}
