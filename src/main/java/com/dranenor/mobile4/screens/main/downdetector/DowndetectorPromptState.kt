package com.dranenor.mobile4.screens.main.downdetector

import com.dranenor.downdetectorcore.extras.AppFlags
import com.dranenor.downdetectorcore.extras.DowndetectorPrefs
import com.dranenor.speedtestengine.SettingsDb

class DowndetectorPromptState(
    private val settings: SettingsDb,
    private val flags: AppFlags
) : DowndetectorPrefs {
    /**
     * Changing a key string makes existing installs read that flag as unset, so the dialog or
     * banner shows again.
     */
    private companion object {
        private const val NOTIFICATION_INTRO_SHOWN_KEY =
            "dd_notification_introduction_dialog_shown:Boolean"
        private const val LEGACY_DIALOG_SHOWN_KEY = "dd_legacy_dialog_shown:Boolean"
        private const val PRO_BANNER_CLOSED_KEY = "dd_pro_banner_closed:Boolean"
        private const val PRO_WELCOME_SHOWN_KEY = "dd_pro_welcome_dialog_shown:Boolean"
    }

    /**
     * The flags are only ever set to true; nothing here clears them.
     */
    override fun markNotificationIntroShown() {
        settings.setBoolean(NOTIFICATION_INTRO_SHOWN_KEY, true)
    }

    override fun markLegacyDialogShown() {
        settings.setBoolean(LEGACY_DIALOG_SHOWN_KEY, true)
    }

    override fun markProBannerClosed() {
        settings.setBoolean(PRO_BANNER_CLOSED_KEY, true)
    }

    override fun markProWelcomeShown() {
        settings.setBoolean(PRO_WELCOME_SHOWN_KEY, true)
    }

    /**
     * Only the notification intro also depends on the Downdetector flag; the other three depend
     * only on their stored flag.
     */
    override fun shouldShowNotificationIntro(): Boolean {
        return !settings.getBoolean(NOTIFICATION_INTRO_SHOWN_KEY, false)
                && flags.isDowndetectorEnabled
    }

    override fun shouldShowLegacyDialog(): Boolean {
        return !settings.getBoolean(LEGACY_DIALOG_SHOWN_KEY, false)
    }

    override fun shouldShowProWelcome(): Boolean {
        return !settings.getBoolean(PRO_WELCOME_SHOWN_KEY, false)
    }

    override fun shouldShowProBanner(): Boolean {
        return !settings.getBoolean(PRO_BANNER_CLOSED_KEY, false)
    }
}
