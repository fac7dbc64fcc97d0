package com.dranenor.mobile4.app

import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.screens.main.sidemenu.SideMenu
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager
import com.dranenor.tools.logging.alarm
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Links UI interactions from the web view to the side menu UI.
 */
class SideMenuWebViewNavigationManagerImpl(
    private val sideMenu: SideMenu,
    private val sideMenuAnalyticsManager: SideMenuAnalyticsManager,
    private val accountAnalytics: AccountAnalytics
) : SideMenuWebViewNavigationManager {

    override fun onAboutSpeedtest() {
        sideMenuAnalyticsManager.openAbout()
        sideMenu.push(SideMenu.SideMenuPage.Policy.About)
    }

    /**
     * Unlike the policy pages, this push records no side menu analytics event.
     */
    override fun onCreateAccount() {
        sideMenu.push(SideMenu.SideMenuPage.CreateAccountEmail)
    }

    override fun onPrivacyPolicy() {
        sideMenuAnalyticsManager.openPrivacyPolicy()
        sideMenu.push(SideMenu.SideMenuPage.Policy.PrivacyPolicy)
    }

    override fun onSoftwareAttribution() {
        sideMenuAnalyticsManager.openSoftwareAttribution()
        sideMenu.push(SideMenu.SideMenuPage.Policy.SoftwareAttribution)
    }

    override fun onTermsOfUse() {
        sideMenuAnalyticsManager.openTermsOfUse()
        sideMenu.push(SideMenu.SideMenuPage.Policy.TermsOfUse)
    }

    override fun onVerifyAccount(accountEmail: String) {
        val encodedEmail = try {
            URLEncoder.encode(accountEmail, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            alarm(AssertionError("Improbably, UTF-8 is unknown"))
            accountEmail
        }
        sideMenu.push(SideMenu.SideMenuPage.VerifyAccount(encodedEmail))
    }

    override fun onVpnPrivacyDisclosure() {
        sideMenuAnalyticsManager.openVpnPrivacy()
        sideMenu.push(SideMenu.SideMenuPage.Policy.VpnPrivacyDisclosure)
    }
}
