/*
 * Sends onboarding analytics. A Boolean is logged as the onboardingComplete value. Each sampling
 * event kind becomes either that value, a permission response or a named event. Screen openings
 * are logged as an openScreen event keyed by screen.
 */
package com.dranenor.mobile4.screens.onboarding

import com.dranenor.mobile4.app.analytics.toEventMap
import com.dranenor.mobile4.app.analytics.trackPermissionResponse
import com.dranenor.mobile4.screens.onboarding.BackgroundSamplingContract.SamplingEvent
import com.dranenor.tools.logging.EventLogger
import com.dranenor.tools.logging.logEvent
import com.dranenor.tools.logging.logValue

internal fun Boolean.logOnboardingComplete() {
    logValue("onboardingComplete", toString())
}

internal fun SamplingEvent.logSamplingEvent() {
    when (this) {
        is SamplingEvent.Skipped -> {
            // Skipping background sampling records onboarding as not complete through the Boolean
            // extension above.
            false.logOnboardingComplete()
        }

        is SamplingEvent.PermissionResponse -> permission.trackPermissionResponse(response)
        is SamplingEvent.LearnMore -> {
            logEvent("onboardingBgSamplingLearnMoreLinkTap")
        }
    }
}

internal fun logScreenOpened(screenLabel: String) {
    EventLogger.logEvent("openScreen", toEventMap("screen", screenLabel))
}
