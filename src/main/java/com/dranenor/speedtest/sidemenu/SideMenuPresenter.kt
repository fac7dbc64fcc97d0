/*
 * Reports side-menu interactions to analytics. Most actions log a screen open under a name from
 * the side-menu constants, while export and the hamburger menu log plain events. The only state is
 * the selected tab. A subscription made in observeTabSelection keeps it current, and opening the
 * hamburger menu reads it. Until that subscription exists and a change has arrived, the hamburger
 * event carries an empty screen name.
 */
package com.dranenor.speedtest.sidemenu

import com.dranenor.extensions.addDisposable
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.analytics.AnalyticsEvents
import com.dranenor.speedtest.app.Tab
import com.dranenor.speedtest.app.TabSelectionStateObservable
import com.dranenor.tools.logging.EventLogger

class SideMenuPresenter : SideMenuActions {

    /**
     * Stays None until the first tab change is received, which makes screenName return an empty
     * string.
     */
    private var currentTab: Tab = Tab.None

    private fun updateCurrentTab(tab: Tab) {
        currentTab = tab
    }

    override fun openSettings() {
        AnalyticsEvents.logOpenScreen(SETTINGS)
    }

    override fun openPrivacyPolicy() {
        AnalyticsEvents.logOpenScreen(PRIVACY_POLICY)
    }

    override fun openFeedback() {
        AnalyticsEvents.logOpenScreen(FEEDBACK)
    }

    override fun openHamburgerMenu() {
        // Uses the literal key "screen" and the most recently seen tab; for example, Tab.Video
        // logs screen=videoTest.
        val params = mapOf<String, Any>("screen" to currentTab.screenName())
        EventLogger.logEvent(EVENT_OPEN_HAMBURGER_MENU, params)
    }

    override fun openSoftwareAttribution() {
        AnalyticsEvents.logOpenScreen(SOFTWARE_ATTRIBUTION)
    }

    override fun openSupportHelp() {
        AnalyticsEvents.logOpenScreen(SUPPORT_HELP)
    }

    override fun openTerms() {
        AnalyticsEvents.logOpenScreen(TERMS)
    }

    override fun openVideoResults() {
        AnalyticsEvents.logOpenScreen(VIDEO_RESULTS)
    }

    override fun openAdChoices() {
        AnalyticsEvents.logOpenScreen(AD_CHOICES)
    }

    override fun openSupport() {
        AnalyticsEvents.logOpenScreen(SUPPORT)
    }

    override fun openSpeedResultDetails() {
        AnalyticsEvents.logOpenScreen(SPEED_RESULT_DETAILS)
    }

    override fun openVideoResultDetails() {
        AnalyticsEvents.logOpenScreen(VIDEO_RESULT_DETAILS)
    }

    override fun exportResults() {
        EventLogger.logEvent(EXPORT_RESULTS)
    }

    override fun openAnalytics() {
        AnalyticsEvents.logOpenScreen(ANALYTICS)
    }

    override fun openSpeedResults() {
        AnalyticsEvents.logOpenScreen(SPEED_RESULTS)
    }

    /**
     * Each call adds another subscription, and every emitted tab overwrites currentTab.
     */
    override fun observeTabSelection(tabSelectionStateObservable: TabSelectionStateObservable) {
        addDisposable(
            tabSelectionStateObservable.observeChanges()
                .subscribeWith(ObserverFactories.nextOf(::updateCurrentTab)),
            "Application scoped component"
        )
    }

    override fun openAboutPrivacyTerms() {
        AnalyticsEvents.logOpenScreen(ABOUT_PRIVACY_TERMS)
    }

    override fun openAbout() {
        AnalyticsEvents.logOpenScreen(ABOUT)
    }
}
