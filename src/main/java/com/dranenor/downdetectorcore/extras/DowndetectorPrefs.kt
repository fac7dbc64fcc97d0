package com.dranenor.downdetectorcore.extras

/**
 * The outage screens' stored one-time prompts: each shows until the user dismisses it.
 */
interface DowndetectorPrefs {
    val shouldShowPushIntro: Boolean
    val shouldShowLegacy: Boolean
    val shouldShowProBanner: Boolean
    val shouldShowProDialog: Boolean

    fun dismissPushIntro()

    fun dismissLegacy()

    fun dismissProBanner()

    fun dismissProDialog()
}
