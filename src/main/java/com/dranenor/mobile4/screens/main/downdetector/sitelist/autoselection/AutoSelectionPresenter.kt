package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection

import io.reactivex.Observable

/**
 * Picks the site whose details open by themselves on a tablet once the site list arrives; the
 * view reads its events between onReady and onUnready.
 */
interface AutoSelectionPresenter {
    fun onReady()

    fun onUnready()

    fun events(): Observable<AutoSelectionEvent>
}
