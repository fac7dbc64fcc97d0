/*
 * Reports whether onboarding was finished under an older scheme by reading screen-shown flags from
 * two SharedPreferences files. The welcome flag comes from the file named by StaticSettingsDb, and
 * the permission flag comes from "welcome_datasource". A missing key counts as not shown.
 */
package com.dranenor.mobile4.app.data.onboarding

import android.content.Context
import android.content.SharedPreferences
import com.dranenor.speedtestengine.StaticSettingsDb

class LegacyOnboardingRepositoryImpl(
    val appContext: Context,
) : LegacyOnboardingRepository {

    private val LEGACY_PREFS_NAME = StaticSettingsDb.getPrefsName()

    /**
     * This getter and the one below fetch the preferences again on each access instead of holding
     * them.
     */
    private val legacySettings: SharedPreferences
        get() = appContext.getSharedPreferences(LEGACY_PREFS_NAME, Context.MODE_PRIVATE)

    private val settings: SharedPreferences
        get() = appContext.getSharedPreferences("welcome_datasource", Context.MODE_PRIVATE)

    private fun getBooleanFromLegacySetting(screenName: String, default: Boolean): Boolean {
        return legacySettings.getBoolean(screenName, default)
    }

    private fun getBooleanSetting(settingName: String, default: Boolean): Boolean {
        return settings.getBoolean(settingName, default)
    }

    private fun getScreenShownState(screenName: String): Boolean {
        if (screenName == WELCOME) {
            // The welcome page flag is read from the legacy settings
            return getBooleanFromLegacySetting(screenName, false)
        } else {
            // Other screens are read from the current settings
            return getBooleanSetting(screenName, false)
        }
    }

    /**
     * This is true if either screen was recorded as shown. For example, an unset welcome flag and
     * a true permission flag give true.
     */
    override val isLegacyOnboardingComplete: Boolean
        get() = getScreenShownState(
            WELCOME) || getScreenShownState(PERMISSION)

    companion object {
        private const val WELCOME = "welcome_page"
        private const val PERMISSION = "permission_page"
    }
}
