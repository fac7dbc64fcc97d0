/*
 * Contract for the video results screen: an observable UI state plus a readiness signal.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video

import androidx.lifecycle.LiveData

interface VideoResultsPresenter {
    fun stateStream(): LiveData<VideoResultsUiState>
    fun onReady()
}
