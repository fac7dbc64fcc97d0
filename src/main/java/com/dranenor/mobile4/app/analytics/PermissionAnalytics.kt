/*
 * Nested enums for the permission kinds and the allow/deny answers; the abstract class declares
 * nothing else.
 */
package com.dranenor.mobile4.app.analytics

abstract class PermissionAnalytics {

    enum class Permission {
        COARSE_LOCATION,
        FINE_LOCATION,
        BG_LOCATION,
        PHONE,
        NETWORK_SIGNAL_SCREEN,
        ONBOARDING_IMPROVE_SPEEDTEST,
        ONBOARDING_PERSONALIZED_ADS,
        NOTIFICATION
    }

    enum class Response {
        ALLOW,
        DENY
    }
}
