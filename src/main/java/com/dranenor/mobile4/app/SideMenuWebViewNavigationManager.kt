package com.dranenor.mobile4.app

/**
 * Opens the side menu's web pages (about, account creation and verification, policies).
 */
interface SideMenuWebViewNavigationManager {
    fun onAboutSpeedtest()

    fun onCreateAccount()

    fun onPrivacyPolicy()

    fun onSoftwareAttribution()

    fun onTermsOfUse()

    fun onVerifyAccount(accountEmail: String)

    fun onVpnPrivacyDisclosure()
}
