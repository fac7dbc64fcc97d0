/*
 * Persists video-tab flags and a badge string through SettingsDb, reading the boolean flags with a
 * false default and the string with a "WAITING" default. The boolean setters in this class only
 * write true.
 */
package com.dranenor.mobile4.screens.main.video

import com.dranenor.speedtestengine.SettingsDb

class VideoPrefsImpl(
    private val settings: SettingsDb
) : VideoPrefs {

    /**
     * Each key ends with its value type after a colon; changing a key string means values stored
     * under the old key are no longer read.
     */
    companion object {
        const val SETTING_VIDEOTEST_ENTICEMENT_SHOWN = "videotest_enticement_shown:Boolean"
        const val SETTING_VIDEOTAB_VISITED           = "videotab_visited:Boolean"
        const val SETTING_VIDEOTAB_BADGE_ENTICEMENT  = "videotab_badge_enticement:String"
        const val SETTING_VIDEOTAB_TEST_STARTED      = "videotab_test_started:Boolean"
    }

    override fun wasDialogEnticementShown(): Boolean
        = settings.getSettingBoolean(SETTING_VIDEOTEST_ENTICEMENT_SHOWN, false)

    override fun setDialogEnticementShown()
        = settings.setSettingBoolean(SETTING_VIDEOTEST_ENTICEMENT_SHOWN, true)

    override fun wasVideoTabVisited(): Boolean
        = settings.getSettingBoolean(SETTING_VIDEOTAB_VISITED, false)

    override fun setVideoTabVisited()
        = settings.setSettingBoolean(SETTING_VIDEOTAB_VISITED, true)

    /**
     * Returns "WAITING" until setTabBadgeEnticement has stored a value.
     */
    override fun getTabBadgeEnticement(): String
        = settings.getSettingString(SETTING_VIDEOTAB_BADGE_ENTICEMENT, "WAITING")

    override fun setTabBadgeEnticement(tabBadgeEnticement: String)
        = settings.setSettingString(SETTING_VIDEOTAB_BADGE_ENTICEMENT, tabBadgeEnticement)

    override fun wasVideoTabTestStarted(): Boolean
            = settings.getSettingBoolean(SETTING_VIDEOTAB_TEST_STARTED, false)

    override fun setVideoTabTestStarted()
            = settings.setSettingBoolean(SETTING_VIDEOTAB_TEST_STARTED, true)

}
