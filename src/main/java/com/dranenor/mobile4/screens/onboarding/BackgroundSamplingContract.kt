/*
 * Names the background sampling page's analytics events as a closed set, so a when over them must
 * handle each one.
 */
package com.dranenor.mobile4.screens.onboarding

import com.dranenor.mobile4.app.analytics.PermissionAnalytics

/** The background sampling page's analytics events. */
interface BackgroundSamplingContract {

    sealed class SamplingEvent {
        object Skipped : SamplingEvent()

        /**
         * Carries which permission the page asked about and the user's answer.
         */
        data class PermissionResponse(
            val permission: PermissionAnalytics.Permission,
            val response: PermissionAnalytics.Response
        ) : SamplingEvent()

        object LearnMore : SamplingEvent()
    }
}
