package com.dranenor.speedtest.app

/**
 * Applies the user's consent to Firebase Analytics: [initialize] follows the consent streams and
 * sets the analytics and ads storage statuses on every change.
 */
interface FirebaseAnalyticsManager {
    fun initialize()
}
