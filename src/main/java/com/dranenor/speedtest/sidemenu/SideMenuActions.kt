package com.dranenor.speedtest.sidemenu

import com.dranenor.speedtest.app.TabSelectionStateObservable

/**
 * The side menu's actions that are logged to analytics ([SideMenuPresenter]): one call per page
 * opened, the menu opening itself (tagged with the selected tab) and the results export.
 */
interface SideMenuActions {
    fun openSettings()
    fun openPrivacyPolicy()
    fun openFeedback()
    fun openHamburgerMenu()
    fun openSoftwareAttribution()
    fun openSupportHelp()
    fun openTerms()
    fun openVideoResults()
    fun openAdChoices()
    fun openSupport()
    fun openSpeedResultDetails()
    fun openVideoResultDetails()
    fun exportResults()
    fun openAnalytics()
    fun openSpeedResults()
    fun observeTabSelection(tabSelectionStateObservable: TabSelectionStateObservable)
    fun openAboutPrivacyTerms()
    fun openAbout()
}
