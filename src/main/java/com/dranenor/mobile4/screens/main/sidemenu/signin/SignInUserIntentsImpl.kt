/*
 * Turns sign-in screen actions into calls on the credentials repository, the sign-in manager, the
 * side-menu navigation manager and analytics. Text edits go on as strings. A sign-in request first
 * tags the analytics method types. Forgot-password opens a web page in an outside viewer.
 */
package com.dranenor.mobile4.screens.main.sidemenu.signin

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.screens.main.sidemenu.SideMenu
import org.syrario.android.speedtest.china.R

class SignInUserIntentsImpl(
        private val accountCredentialsRepository: AccountCredentialsRepository,
        private val accountSignInManager: AccountSignInManager,
        private val navigationManager: SideMenuWebViewNavigationManager,
        private val accountAnalytics: AccountAnalytics
) : SignInUserIntents {

    override fun navigateToCreateAccount(sideMenu: SideMenu) {
        sideMenu.push(SideMenu.SideMenuPage.CreateAccount)
    }

    override fun navigateToVerifyAccount(accountEmail: String) {
        // Navigation to verification runs before the manager's unverified state is cleared.
        navigationManager.onVerifyAccount(accountEmail)
        accountSignInManager.clearUnverifiedState()
    }

    override fun onEmailChanged(email: CharSequence?) {
        accountCredentialsRepository.onEmailChanged(email.toString())
    }

    override fun onForgotPassword(activityContext: Context) {
        accountAnalytics.sendOpenForgotPasswordScreen()
        // The full address is a fixed site root plus a path read from string resources.
        val forgotPasswordRoot = "https://www.speedtest.net/" +
                activityContext.getString(R.string.dranenor_forgot_password_url_path)
        // ACTION_VIEW with a web Uri lets the system pick an app to show the page.
        val forgotPasswordIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(forgotPasswordRoot)
        }
        // An activity context can start another activity without extra task flags, which is why
        // the caller supplies one.
        activityContext.startActivity(forgotPasswordIntent)
    }

    override fun onPasswordChanged(password: CharSequence?) {
        accountCredentialsRepository.onPasswordChanged(password.toString())
    }

    override fun onSignInRequested() {
        // Both analytics fields are set before signInRequested, so the attempt is recorded as a
        // user-started email sign-in.
        accountAnalytics.updateUserInitiatedType(AccountAnalytics.UserInitiatedMethodType.SIGNIN)
        accountAnalytics.updateMethodType(AccountAnalytics.MethodType.EMAIL)
        accountSignInManager.signInRequested()
    }
}
