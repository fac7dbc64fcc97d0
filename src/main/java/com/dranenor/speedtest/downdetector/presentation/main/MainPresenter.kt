/*
 * Passes main screen user actions to the core controllers. Indicator taps go to the report API and
 * to analytics, dialog actions go to the favorites dialog manager, and retry or favorites-cleared
 * fetch the data again. It keeps no state of its own. Several actions end with dismissDialog,
 * which calls the dialog manager's primary action, so cancelling a dialog is handled the same way
 * as confirming it.
 */
package com.dranenor.speedtest.downdetector.presentation.main

import com.dranenor.downdetectorcore.business.favorites.FavoritesController
import com.dranenor.downdetectorcore.business.favorites.FavoritesDialogManager
import com.dranenor.downdetectorcore.business.report.IndicatorReportApi
import com.dranenor.downdetectorcore.business.sitelist.SiteListLoader
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics

/**
 * Presenter class for handling business logic for the main screen.
 */
class MainPresenter(
    private val useCase: IndicatorReportApi,
    private val analytics: DowndetectorAnalytics,
    private val favoritesManager: FavoritesController,
    private val getSiteListUseCase: SiteListLoader,
    private val downdetectorDialogManager: FavoritesDialogManager,
) : DowndetectorMainPresenter {
    override fun resetDialog() {
        downdetectorDialogManager.reset()
    }

    /**
     * Click listener for an indicator.
     */
    override fun onIndicatorSelected(
        siteId: Int,
        siteName: String,
        indicatorName: String,
        indicatorId: Int,
        slug: String,
        activeProblems: Boolean,
        possibleProblems: Boolean,
    ) {
        // The report request starts before the analytics event, and both get the same site id,
        // slug and name.
        useCase.reportIndicator(siteId, indicatorName, indicatorId, slug, siteName)
        analytics.logIndicatorSelected(siteName, indicatorName, slug, siteId, activeProblems, possibleProblems)
    }

    override fun dismissDialog() {
        downdetectorDialogManager.onPrimaryAction()
    }

    override fun onDialogCancelled() {
        dismissDialog()
    }

    override fun setDontShowAgain(dontShowAgain: Boolean) {
        downdetectorDialogManager.setDontAskAgain(dontShowAgain)
    }

    override fun onRetry() {
        // Retry reloads both the site list and the favorites before it closes the dialog.
        getSiteListUseCase.execute()
        favoritesManager.fetchFavorites()
        dismissDialog()
    }

    override fun onFavoritesCleared() {
        favoritesManager.fetchFavorites()
        dismissDialog()
    }
}
