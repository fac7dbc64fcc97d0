package com.dranenor.speedtest.ads

interface PrivacyConsentSource {
    /**
     * IabConsentManager reports 0 here when nothing has been stored.
     */
    val behavioralAdsConsent: Int

    val privacyAdvancedTracking: Int

    /**
     * Clear all values related to user consent
     */
    fun clearConsentData()
}
