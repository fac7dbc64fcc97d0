/*
 * Four visibility flags, seeded from stored prefs and cleared one at a time on dismissal.
 */
package com.dranenor.downdetectorcore.extras

data class DowndetectorUserPreferences(
    val shouldShowPushIntro: Boolean,
    val shouldShowLegacy: Boolean,
    val shouldShowProBanner: Boolean,
    val shouldShowProDialog: Boolean,
)
