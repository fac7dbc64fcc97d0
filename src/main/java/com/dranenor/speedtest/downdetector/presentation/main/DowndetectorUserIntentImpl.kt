/*
 * Forwards each user intent to a use case, manager or analytics call and returns nothing. Any
 * visible result reaches the screen only through the state those collaborators publish.
 */
package com.dranenor.speedtest.downdetector.presentation.main

import com.dranenor.downdetectorcore.business.favorites.DowndetectorDialogManager
import com.dranenor.downdetectorcore.business.favorites.DowndetectorFavoritesManager
import com.dranenor.downdetectorcore.business.report.ReportIndicatorForSiteUseCase
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics

internal class DowndetectorUserIntentImpl(
    private val useCase: ReportIndicatorForSiteUseCase,
    private val analytics: DowndetectorAnalytics,
    private val favoritesManager: DowndetectorFavoritesManager,
    private val getSiteListUseCase: GetSiteListUseCase,
    private val downdetectorDialogManager: DowndetectorDialogManager,
) : DowndetectorUserIntent {
    override fun reportIndicatorForSite(
        siteId: Int,
        siteName: String,
        indicatorName: String,
        indicatorId: Int,
        slug: String,
        activeProblems: Boolean,
        possibleProblems: Boolean,
    ) {
        // The report is sent before the analytics event. activeProblems and possibleProblems go
        // only to analytics. The use case takes siteName last, which differs from this method's
        // parameter order.
        useCase.execute(siteId, indicatorName, indicatorId, slug, siteName)
        analytics.logIndicatorSelected(
            siteName,
            indicatorName,
            slug,
            siteId,
            activeProblems,
            possibleProblems,
        )
    }

    override fun setPushPermissionDontShowAgain(dontShowAgain: Boolean) {
        downdetectorDialogManager.setPushPermissionDontAskAgain(dontShowAgain)
    }

    /**
     * This dismissal re-fetches favorites and does not call dismissDialog, unlike dialogDismissed.
     */
    override fun tooManyFavoritesDialogDismissed() {
        favoritesManager.fetchFavorites()
    }

    override fun dialogDismissed() {
        downdetectorDialogManager.dismissDialog()
    }

    /**
     * Closing the initial loading dialog starts both the site list load and a favorites fetch, one
     * after the other.
     */
    override fun initialLoadingDialogDismissed() {
        getSiteListUseCase.execute()
        favoritesManager.fetchFavorites()
    }

    /**
     * Delegates to dialogDismissed, so the heatmap closes through the dialog manager's
     * dismissDialog, the same as any other dialog.
     */
    override fun fullScreenHeatmapDismissed() {
        dialogDismissed()
    }
}
