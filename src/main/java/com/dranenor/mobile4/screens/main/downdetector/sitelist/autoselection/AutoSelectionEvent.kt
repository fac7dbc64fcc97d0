/*
 * Single event type carrying the site whose details auto-selection chose to show.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection

import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem

sealed class AutoSelectionEvent {
    data class SiteDetailsAutoSelected(val detailToShow: SiteItem) : AutoSelectionEvent()
}
