/*
 * Decides whether onboarding should be shown by reading two page flags, each stored in a different
 * SharedPreferences file.
 */
package com.dranenor.mobile4.app.data.onboarding

import android.content.Context
import android.content.SharedPreferences
import com.dranenor.speedtestengine.Analytics2

internal class OnboardingPreferences(val appContext: Context) : OnboardingStore {

    private val prefsName: String = Analytics2.getSharedPreferencesName()

    /**
     * The getter looks up the preferences on every access instead of keeping one instance.
     */
    private val prefs: SharedPreferences
        get() = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    private val datasourcePrefs: SharedPreferences
        get() = appContext.getSharedPreferences("welcome_datasource", Context.MODE_PRIVATE)

    private fun getBooleanPref(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    private fun getDatasourceBooleanPref(key: String, default: Boolean): Boolean =
        datasourcePrefs.getBoolean(key, default)

    // The welcome page flag lives in the main preferences, every other flag in the welcome datasource file
    private fun readPageFlag(key: String): Boolean = when (key) {
        // A missing key reads as false, so an unset flag never triggers onboarding.
        WELCOME_PAGE_KEY -> getBooleanPref(key, false)
        else -> getDatasourceBooleanPref(key, false)
    }

    override fun shouldShowOnboarding(): Boolean {
        // The result is true if either flag is set. The permission flag is read only when the
        // welcome flag is false.
        return readPageFlag(WELCOME_PAGE_KEY) || readPageFlag(PERMISSION_PAGE_KEY)
    }

    companion object {
        private const val WELCOME_PAGE_KEY = "welcome_page"
        private const val PERMISSION_PAGE_KEY = "permission_page"
    }
}
