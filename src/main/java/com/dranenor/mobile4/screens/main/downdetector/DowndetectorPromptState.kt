/*
 * Persists one-time Downdetector prompt state as four boolean settings. Each dismiss method writes
 * true under its key, and the matching shouldShow property stays true while that key reads false
 * (the default when absent). The push intro also requires ddPushEnabled, which is read on every
 * access.
 */
package com.dranenor.mobile4.screens.main.downdetector

import com.dranenor.downdetectorcore.extras.DowndetectorFlags
import com.dranenor.downdetectorcore.extras.DowndetectorPrefs
import com.dranenor.speedtestengine.SettingsDb

class DowndetectorPromptState(
    private val settings: SettingsDb,
    private val flags: DowndetectorFlags
) : DowndetectorPrefs {
    private companion object {
        /**
         * Each key carries a ":Boolean" suffix; changing any string makes earlier dismissals
         * unreadable.
         */
        private const val NOTIFICATION_INTRO_SHOWN_KEY =
            "dd_notification_introduction_dialog_shown:Boolean"
        private const val LEGACY_DIALOG_SHOWN_KEY = "dd_legacy_dialog_shown:Boolean"
        private const val PRO_BANNER_CLOSED_KEY = "dd_pro_banner_closed:Boolean"
        private const val PRO_WELCOME_SHOWN_KEY = "dd_pro_welcome_dialog_shown:Boolean"
    }

    override fun dismissPushIntro() {
        settings.setBoolean(NOTIFICATION_INTRO_SHOWN_KEY, true)
    }

    override fun dismissLegacy() {
        settings.setBoolean(LEGACY_DIALOG_SHOWN_KEY, true)
    }

    override fun dismissProBanner() {
        settings.setBoolean(PRO_BANNER_CLOSED_KEY, true)
    }

    override fun dismissProDialog() {
        settings.setBoolean(PRO_WELCOME_SHOWN_KEY, true)
    }

    /**
     * Example: an undismissed intro with ddPushEnabled false yields false, and turning the flag on
     * later makes it true again.
     */
    override val shouldShowPushIntro: Boolean get() {
        return !settings.getBoolean(NOTIFICATION_INTRO_SHOWN_KEY, false)
                && flags.ddPushEnabled
    }

    override val shouldShowLegacy: Boolean get() {
        return !settings.getBoolean(LEGACY_DIALOG_SHOWN_KEY, false)
    }

    override val shouldShowProDialog: Boolean get() {
        return !settings.getBoolean(PRO_WELCOME_SHOWN_KEY, false)
    }

    override val shouldShowProBanner: Boolean get() {
        return !settings.getBoolean(PRO_BANNER_CLOSED_KEY, false)
    }
}
