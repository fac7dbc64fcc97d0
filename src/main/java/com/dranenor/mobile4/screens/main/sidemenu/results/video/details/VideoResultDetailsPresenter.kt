/*
 * Contract for starting the details screen with a result guid and for exposing its UI state.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import androidx.lifecycle.LiveData

interface VideoResultDetailsPresenter {

    fun onReady(resultGuid: String)

    fun stateStream(): LiveData<VideoResultDetailsUiState>

}
