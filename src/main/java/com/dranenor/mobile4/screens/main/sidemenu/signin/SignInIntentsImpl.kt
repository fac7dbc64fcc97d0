/*
 * Turns sign-in screen actions into calls on the credentials repository, the sign-in manager, the
 * side menu navigation and analytics. It also opens the password reset page in an external viewer.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import org.syrario.android.speedtest.china.R

internal class SignInIntentsImpl(
        private val accountCredentialsRepository: AccountCredentialsRepository,
        private val accountSignInManager: AccountSignInManager,
        private val navigationManager: SideMenuWebViewNavigationManager,
        private val accountAnalytics: AccountAnalytics
) : SignInIntents {

    override fun navigateHome(accountEmail: String) {
        // The navigation manager is told about the account before the sign-in manager's unverified
        // state is cleared.
        navigationManager.onVerifyAccount(accountEmail)
        accountSignInManager.clearUnverifiedState()
    }

    override fun onPasswordChanged(sequence: CharSequence?) {
        accountCredentialsRepository.onPasswordChanged(sequence.toString())
    }

    override fun onEmailChanged(sequence: CharSequence?) {
        accountCredentialsRepository.onEmailChanged(sequence.toString())
    }

    override fun returnToPage(sideMenu: SideMenuView) {
        sideMenu.navigateTo(SideMenuView.Destination.Dismiss)
    }

    override fun submitSignIn() {
        // Analytics fields are set before the request, so the attempt is recorded as a
        // user-started email sign-in.
        accountAnalytics.updateUserInitiatedType(AccountAnalytics.UserInitiatedMethodType.SIGNIN)
        accountAnalytics.updateMethodType(AccountAnalytics.MethodType.EMAIL)
        accountSignInManager.signInRequested()
    }

    override fun openForgotPassword(activityContext: Context) {
        accountAnalytics.sendOpenForgotPasswordScreen()
        // The address is a fixed base followed by a path read from string resources.
        val builtRequest = "https://www.speedtest.net/" + activityContext.getString(
                R.string.dranenor_forgot_password_url_path
        )
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(builtRequest)
        }
        // The activity passed in by the fragment starts the viewer, so no new-task flag is added.
        activityContext.startActivity(intent)
    }

}
