/*
 * Lists the user actions on the Downdetector screens: reporting a problem indicator for a site,
 * the push permission opt-out, and closing the dialogs and the full-screen heatmap.
 */
package com.dranenor.speedtest.downdetector.presentation.main

interface DowndetectorUserIntent {
    fun reportIndicatorForSite(
        siteId: Int,
        siteName: String,
        indicatorName: String,
        indicatorId: Int,
        slug: String,
        activeProblems: Boolean,
        possibleProblems: Boolean,
    )

    fun setPushPermissionDontShowAgain(dontShowAgain: Boolean)

    fun tooManyFavoritesDialogDismissed()

    fun dialogDismissed()

    fun initialLoadingDialogDismissed()

    fun fullScreenHeatmapDismissed()
}
