/*
 * Contract for reading the auto-selected site and whether auto selection is on, each as a one-shot
 * Single.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection

import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import io.reactivex.Single

interface AutoSelectionInteractor {
    fun observeSelectedSite(): Single<SiteItem>

    fun isAutoSelectEnabled(): Single<Boolean>
}
