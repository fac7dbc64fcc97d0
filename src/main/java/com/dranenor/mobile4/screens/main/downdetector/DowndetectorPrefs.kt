/*
 * Keeps four prompt flags as booleans in SettingsDb. Each should-show getter reads its dismissed
 * key afresh on every access, and each dismiss call writes that key as true, so a prompt shows
 * until it has been dismissed once.
 */
package com.dranenor.mobile4.screens.main.downdetector

import com.dranenor.downdetectorcore.extras.DowndetectorFlags
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.downdetectorcore.extras.DowndetectorPrefs as CorePrefs

/**
 * The outage prompts' dismissals, kept in the settings store. The push intro shows only while
 * outage push is enabled.
 */
class DowndetectorPrefs(
    private val settingsDb: SettingsDb,
    private val flags: DowndetectorFlags
) : CorePrefs {

    /**
     * A key that was never written reads as false, so on a fresh install every prompt counts as
     * not dismissed.
     */
    private fun dismissed(key: String): Boolean = settingsDb.safeGetBoolean(key, false)

    override val shouldShowPushIntro: Boolean
        get() = flags.ddPushEnabled && !dismissed(KEY_PUSH_INTRO_DISMISSED)

    override val shouldShowLegacy: Boolean
        get() = !dismissed(KEY_LEGACY_DISMISSED)

    override val shouldShowProBanner: Boolean
        get() = !dismissed(KEY_PRO_BANNER_DISMISSED)

    override val shouldShowProDialog: Boolean
        get() = !dismissed(KEY_PRO_DIALOG_DISMISSED)

    /**
     * Nothing in this class writes false back, so once dismissed a prompt stays hidden.
     */
    override fun dismissPushIntro() = settingsDb.setSettingBooleanAsync(KEY_PUSH_INTRO_DISMISSED, true)

    override fun dismissLegacy() = settingsDb.setSettingBooleanAsync(KEY_LEGACY_DISMISSED, true)

    override fun dismissProBanner() = settingsDb.setSettingBooleanAsync(KEY_PRO_BANNER_DISMISSED, true)

    override fun dismissProDialog() = settingsDb.setSettingBooleanAsync(KEY_PRO_DIALOG_DISMISSED, true)

    companion object {
        // These strings are the stored keys. Renaming one leaves earlier dismissals under the old
        // key, so that prompt would show again.
        const val KEY_PUSH_INTRO_DISMISSED = "downdetector_push_intro_dismissed:Boolean"
        const val KEY_LEGACY_DISMISSED = "downdetector_legacy_dismissed:Boolean"
        const val KEY_PRO_BANNER_DISMISSED = "downdetector_pro_banner_dismissed:Boolean"
        const val KEY_PRO_DIALOG_DISMISSED = "downdetector_pro_dialog_dismissed:Boolean"
    }
}
