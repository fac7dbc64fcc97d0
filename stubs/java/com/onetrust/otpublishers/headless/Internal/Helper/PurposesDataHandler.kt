// Stand-in for the OneTrust SDK core's universal-consent purposes store (the core is not in the
// tree): keeps the consent of each purpose option in the SDK stand-in's SharedPreferences.
package com.onetrust.otpublishers.headless.Internal.Helper

import android.content.SharedPreferences

class PurposesDataHandler(private val prefs: SharedPreferences) {

    /** 1 consent given, 0 withdrawn, -1 never answered. */
    fun findOptionState(optionId: String, purposeId: String, purposeType: String): Int =
        prefs.getInt(key(purposeId, optionId), -1)

    fun updateOptionConsent(purposeId: String?, optionId: String?, consent: Boolean) {
        if (purposeId == null || optionId == null) return
        prefs.edit().putInt(key(purposeId, optionId), if (consent) 1 else 0).apply()
    }

    private fun key(purposeId: String, optionId: String) = "ucp_option_${purposeId}_$optionId"
}
