package com.dranenor.speedtest.sidemenu

import com.dranenor.speedtest.app.TabSelectionStateObservable

interface SideMenuAnalyticsManager {
    /**
     * Call once before sendOpenEvent, so that the open event can report the tab that is currently
     * selected.
     */
    fun initialize(tabSelectionStateObservable: TabSelectionStateObservable)

    // Open
    fun sendOpenEvent()

    // Export Results
    fun sendExportResultsEvent()

    // About
    fun openAbout()

    // About Privacy & Terms
    fun openAboutPrivacyTerms()

    // Ad Choices
    fun openAdChoices()

    // Analytics
    fun openAnalytics()

    // Feedback
    fun openFeedback()

    // Privacy Policy
    fun openPrivacyPolicy()

    // Settings
    fun openSettings()

    // Software Attribution
    fun openSoftwareAttribution()

    // Speed Result Details
    fun openSpeedResultDetails()

    // Speed Results
    fun openSpeedResults()

    // Support
    fun openSupport()

    // Support Help
    fun openSupportHelp()

    // Terms of Use
    fun openTermsOfUse()

    // Vpn Learn More
    fun openVpnLearnMore()

    // Vpn Privacy
    fun openVpnPrivacy()

    // Vpn Support
    fun openVpnSupport()

    // Video Results
    fun openVideoResults()

    // Video Result Details
    fun openVideoResultDetails()
}
