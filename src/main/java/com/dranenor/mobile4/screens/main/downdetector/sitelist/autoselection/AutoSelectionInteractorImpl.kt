package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection

import com.dranenor.speedtest.downdetector.presentation.main.DisplayLayout
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import io.reactivex.B

internal class AutoSelectionInteractorImpl(
    private val displayLayout: DisplayLayout,
    private val autoSelectionManager: AutoSelectionManager
) : AutoSelectionInteractor {
    override fun isAutoSelectEnabled(): B<Boolean> {
        return B.v(this::readDisplayEnabled)
    }

    override fun observeSelectedSite(): B<SiteItem> {
        return autoSelectionManager.observeSelectedSite()
    }

    /**
     * Auto-selection applies only on tablet layouts; on other layouts no details are shown
     * automatically.
     */
    private fun readDisplayEnabled(): Boolean {
        return displayLayout.isTablet()
    }
}
