/*
 * Tells the presenter whether auto-selection applies, true only on a tablet layout, and hands over
 * the manager's Single of the chosen site unchanged.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection

import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import io.reactivex.Single

internal class AutoSelectionInteractorImpl(
    private val displayLayout: DisplayLayout,
    private val autoSelectionManager: AutoSelectionManager
) : AutoSelectionInteractor {
    override fun isAutoSelectEnabled(): Single<Boolean> {
        // fromCallable reads the layout only when subscribed, not when this Single is built.
        return Single.fromCallable(this::readDisplayEnabled)
    }

    override fun observeSelectedSite(): Single<SiteItem> {
        return autoSelectionManager.observeSelectedSite()
    }

    private fun readDisplayEnabled(): Boolean {
        return displayLayout.isTablet()
    }
}
