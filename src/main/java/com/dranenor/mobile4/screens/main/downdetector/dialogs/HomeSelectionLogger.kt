/*
 * Turns each dialog choice into an event-logger event. The four selection events also record a
 * homeSelection property that names the target. logDismissed sends only the event, and
 * logOnboardingSelected records a screen open instead of an event.
 */
package com.dranenor.mobile4.screens.main.downdetector.dialogs

import com.dranenor.mobile4.app.analytics.logOpenScreen
import com.dranenor.tools.logging.EventLogger

// Analytics for home screen selection dialog
class HomeSelectionLogger : DowndetectorDialogAnalytics {

    override fun logDowndetectorSelected() {
        logEvent(DD_SELECT_EVENT, DOWNDETECTOR_TARGET)
    }

    override fun logDowndetectorSettingsSelected() {
        logEvent(DD_SETTINGS_SELECT_EVENT, DOWNDETECTOR_TARGET)
    }

    override fun logSpeedtestSettingsSelected() {
        logEvent(SPEEDTEST_SETTINGS_SELECT_EVENT, SPEEDTEST_TARGET)
    }

    override fun logSpeedtestSelected() {
        logEvent(SPEEDTEST_SELECT_EVENT, SPEEDTEST_TARGET)
    }

    override fun logDismissed() {
        EventLogger.trackEvent(
            SELECTION_DISMISS_EVENT,
        )
    }

    override fun logOnboardingSelected() {
        logOpenScreen(ONBOARDING_DD_EVENT)
    }

    /**
     * Tracks the event first, then the property. For example, logSpeedtestSelected tracks
     * homeSelectSpeedtest and then sets homeSelection to speedtest.
     */
    private fun logEvent(event: String, target: String) {
        EventLogger.trackEvent(
            event,
        )
        EventLogger.trackProperty(SELECTION_CATEGORY, target)
    }

    /**
     * These strings are the exact names sent to the logger, so renaming one changes the reported
     * data.
     */
    companion object {
        const val ONBOARDING_DD_EVENT = "onboardingHomeSelectionDD"
        const val SPEEDTEST_SELECT_EVENT = "homeSelectSpeedtest"
        const val DD_SELECT_EVENT = "homeSelectDD"
        const val SPEEDTEST_SETTINGS_SELECT_EVENT = "homeSelectSpeedtestSettings"
        const val DD_SETTINGS_SELECT_EVENT = "homeSelectDDSettings"
        const val SELECTION_DISMISS_EVENT = "homeSelectionDismiss"
        const val SELECTION_CATEGORY = "homeSelection"
        const val SPEEDTEST_TARGET = "speedtest"
        const val DOWNDETECTOR_TARGET = "downdetector"
    }
}
