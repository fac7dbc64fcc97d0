package com.dranenor.speedtest.ads

import android.content.Context
import com.dranenor.speedtestengine.SettingsDb

/**
 * The legacy consent values as IabConsentManager stores and clears them. An ad-free account
 * restricts tracking, so its behavioural-ads preference reads as declined.
 */
class LegacyCmpRepositoryImp(
    context: Context,
    settingsDb: SettingsDb,
    restrictTracking: Boolean,
) : LegacyCmpRepository {

    private val consentSource: PrivacyConsentSource =
        IabConsentManager(context, settingsDb, restrictTracking)

    override fun getUserExplicitAdvancedTrackingPref(): Int = consentSource.privacyAdvancedTracking

    override fun getUserExplicitBehavioralAdsPref(): Int = consentSource.behavioralAdsConsent

    override fun clearConsentStatuses() = consentSource.clearConsentData()
}
