package com.dranenor.speedtest.ads

/**
 * The privacy choices users made before the consent-management platform: read once to migrate
 * them, then cleared.
 */
interface LegacyCmpRepository {
    /** 2 means the user declined advanced tracking. */
    fun getUserExplicitAdvancedTrackingPref(): Int

    /** 2 means the user declined behavioural ads. */
    fun getUserExplicitBehavioralAdsPref(): Int

    fun clearConsentStatuses()
}
