/*
 * Reports side-menu analytics. sendOpenEvent and sendExportResultsEvent log named events through
 * O2EventLog, and each open* method passes one screen-name constant to
 * AnalyticsDefs.sendOpenScreenEvent. The only state is openTab, which initialize keeps in step
 * with the tab observable and sendOpenEvent reads. Call initialize before sendOpenEvent, or the
 * screen attribute stays tied to Tab.None.
 */
package com.dranenor.speedtest.sidemenu

import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.analytics.AnalyticsDefs
import com.dranenor.speedtest.app.Tab
import com.dranenor.speedtest.app.TabSelectionStateObservable
import com.dranenor.tools.logging.O2EventLog

class SideMenuAnalyticsManagerImpl() :
    SideMenuAnalyticsManager {

    /**
     * Starts as Tab.None, which toScreenName maps to an empty string, so an open event sent before
     * any tab change carries screen = "".
     */
    private var openTab: Tab = Tab.None

    override fun initialize(tabSelectionStateObservable: TabSelectionStateObservable) {
        // Each emitted tab overwrites openTab. The subscription is handed to nop rather than
        // stored, and calling initialize twice adds a second writer.
        tabSelectionStateObservable.observeChanges().subscribeWith(
            alarmingObserverOf { tab ->
                openTab = tab
            }
        ).nop("Application scoped component")
    }

    /**
     * Sends one "screen" attribute, e.g. openTab = Tab.Coverage gives screen = "coverage".
     */
    override fun sendOpenEvent() {
        O2EventLog.addEvent(
            OPEN_HAMBURGER_MENU,
            mapOf("screen" to openTab.toScreenName())
        )
    }

    /**
     * Has no attributes and does not read openTab.
     */
    override fun sendExportResultsEvent() {
        O2EventLog.addEvent(
            EVENT_EXPORT_RESULTS
        )
    }

    /**
     * From here on, each open* method sends one open-screen event named by its SCREEN_NAME_*
     * constant, and none reads openTab.
     */
    override fun openAbout() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_ABOUT
        )
    }

    override fun openAboutPrivacyTerms() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_ABOUT_PRIVACY_TERMS
        )
    }

    override fun openAdChoices() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_AD_CHOICES
        )
    }

    override fun openAnalytics() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_ANALYTICS
        )
    }

    override fun openFeedback() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_FEEDBACK
        )
    }

    override fun openPrivacyPolicy() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_PRIVACY_POLICY
        )
    }

    override fun openSettings() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_SETTINGS
        )
    }

    override fun openSoftwareAttribution() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_SOFTWARE_ATTRIBUTION
        )
    }

    override fun openSpeedResultDetails() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_SPEED_RESULT_DETAILS
        )
    }

    override fun openSpeedResults() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_SPEED_RESULTS
        )
    }

    override fun openSupport() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_SUPPORT
        )
    }

    override fun openSupportHelp() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_SUPPORT_HELP
        )
    }

    override fun openTermsOfUse() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_TERMS_OF_USE
        )
    }

    override fun openVpnLearnMore() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_VPN_LEARN_MORE
        )
    }

    override fun openVpnPrivacy() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_VPN_PRIVACY
        )
    }

    override fun openVpnSupport() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_VPN_SUPPORT
        )
    }

    override fun openVideoResults() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_VIDEO_RESULTS
        )
    }

    override fun openVideoResultDetails() {
        AnalyticsDefs.sendOpenScreenEvent(
            SCREEN_NAME_VIDEO_RESULT_DETAILS
        )
    }
}
