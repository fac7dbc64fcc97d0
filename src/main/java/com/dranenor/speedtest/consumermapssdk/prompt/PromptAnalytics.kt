/*
 * One event method for each prompt screen: an open event, then the user's answer.
 */
package com.dranenor.speedtest.consumermapssdk.prompt

/**
 * The coverage map's permission prompts: each prompt opened, allowed or declined.
 */
interface PromptAnalytics {
    fun sendOpenEnableForegroundLocationScreen()
    fun sendEnableForegroundLocationAllow()
    fun sendEnableForegroundLocationDoNotAllow()
    fun sendOpenEnablePreciseLocationAndBackgroundScanningScreen()
    fun sendEnablePreciseLocationAndBackgroundScanningAllow()
    fun sendEnablePreciseLocationAndBackgroundScanningDoNotAllow()
    fun sendOpenUpgradePreciseLocationScreen()
    fun sendUpgradePreciseLocationAllow()
    fun sendUpgradePreciseLocationDoNotAllow()
    /**
     * The tutorial screen reports next and close, where the other screens report allow and do not
     * allow.
     */
    fun sendOpenEnableBackgroundLocationTutorialScreen()
    fun sendEnableBackgroundLocationTutorialNext()
    fun sendEnableBackgroundLocationTutorialClose()
    fun sendOpenEnableBackgroundScanningScreen()
    fun sendEnableBackgroundScanningAllow()
    fun sendEnableBackgroundScanningDoNotAllow()
}
