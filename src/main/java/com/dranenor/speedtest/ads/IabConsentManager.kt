/*
 * Implements PrivacyConsentSource by reading consent levels as integer settings from SettingsDb
 * and by deleting stored IAB consent and US privacy keys from the default SharedPreferences. Reads
 * and removals go through different stores. When restrictTracking is set, behavioral ads consent
 * is always reported as TRACKING_RESTRICTED, whatever is stored.
 */
package com.dranenor.speedtest.ads

import android.content.Context
import androidx.preference.PreferenceManager
import com.dranenor.speedtestengine.SettingsDb

class IabConsentManager(
    private val context: Context,
    private val settingsDb: SettingsDb,
    private val restrictTracking: Boolean,
) : PrivacyConsentSource {
    companion object {

        const val TRACKING_ALLOWED = 0
        const val TRACKING_RESTRICTED = 2

        /**
         * IAB consent keys
         */
        private const val KEY_CONSENT_STRING = "IABConsent_ConsentString"
        private const val KEY_SUBJECT_TO_GDPR = "IABConsent_SubjectToGDPR"
        private const val KEY_CMP_PRESENT = "IABConsent_CMPPresent"
        private const val KEY_PARSED_VENDOR_CONSENTS = "IABConsent_ParsedVendorConsents"
        private const val KEY_PARSED_PURPOSE_CONSENTS = "IABConsent_ParsedPurposeConsents"

        /**
         * IAB US Privacy key
         */
        private const val KEY_US_PRIVACY_STRING = "IABUSPrivacy_String"

    }
    /**
     * A missing setting reads as 0, which equals TRACKING_ALLOWED.
     */
    private fun readIntSetting(key: String) =
        settingsDb.getIntSetting(key, 0)


    private fun removeSetting(key: String) {
        // commit() writes synchronously, so the key is already removed when this returns; its
        // success result is ignored.
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .remove(key)
            .commit()
    }

    override fun clearConsentData() {
        removeSetting(KEY_CONSENT_STRING)
        removeSetting(KEY_SUBJECT_TO_GDPR)
        removeSetting(KEY_CMP_PRESENT)
        removeSetting(KEY_PARSED_VENDOR_CONSENTS)
        removeSetting(KEY_PARSED_PURPOSE_CONSENTS)
        removeSetting(KEY_US_PRIVACY_STRING)
    }

    /**
     * Read on every access, so a stored change shows up without recreating this object.
     */
    override val privacyAdvancedTracking: Int
        get() = readIntSetting(
            "privacy_advanced_tracking:Integer"
        )

    override val behavioralAdsConsent: Int
        get() {
            if (restrictTracking) {
                return TRACKING_RESTRICTED
            }
            return readIntSetting(
                "privacy_behavioral_ads:Integer"
            )
        }

}
