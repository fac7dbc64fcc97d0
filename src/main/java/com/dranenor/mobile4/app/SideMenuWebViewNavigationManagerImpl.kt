/*
 * Turns navigation callbacks from a web view into side menu destinations. Most handlers record a
 * side menu analytics event first and then ask the side menu to navigate. The verify-account path
 * records no event and builds its destination from the encoded email. The class keeps no state
 * between calls.
 */
package com.dranenor.mobile4.app

import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager
import com.dranenor.tools.logging.alarm
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Links UI interactions from the web view to the side menu UI.
 */
class SideMenuWebViewNavigationManagerImpl(
    private val sideMenu: SideMenuView,
    private val sideMenuAnalyticsManager: SideMenuAnalyticsManager,
    private val accountAnalytics: AccountAnalytics
) : SideMenuWebViewNavigationManager {

    /**
     * Logs the analytics event before navigating, so the event comes first even when both happen
     * in one call.
     */
    override fun onAboutSpeedtest() {
        sideMenuAnalyticsManager.openAbout()
        sideMenu.navigateTo(Destination.Account.AccountSettings)
    }

    /**
     * Unlike the policy pages, this page records no side menu analytics event.
     */
    override fun onCreateAccount() {
        sideMenu.navigateTo(Destination.Settings)
    }

    override fun onPrivacyPolicy() {
        sideMenuAnalyticsManager.openPrivacyPolicy()
        sideMenu.navigateTo(Destination.Account.SignOut)
    }

    override fun onSoftwareAttribution() {
        sideMenuAnalyticsManager.openSoftwareAttribution()
        sideMenu.navigateTo(Destination.Account.ConfirmSignOut)
    }

    override fun onTermsOfUse() {
        sideMenuAnalyticsManager.openTermsOfUse()
        sideMenu.navigateTo(Destination.Account.TermsOfUse)
    }

    override fun onVerifyAccount(accountEmail: String) {
        val encodedEmail = try {
            URLEncoder.encode(accountEmail, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            // Every Java platform must support UTF-8, so this branch is not expected to run; if it
            // does, an alarm is raised and the raw address is passed on unencoded.
            alarm(AssertionError("Improbably, UTF-8 is unknown"))
            accountEmail
        }
        sideMenu.navigateTo(Destination.VerifyAccount(encodedEmail))
    }

    override fun onVpnPrivacyDisclosure() {
        sideMenuAnalyticsManager.openVpnPrivacy()
        // The drawer has no page of its own for it: the privacy policy page.
        sideMenu.navigateTo(Destination.Account.SignOut)
    }
}
