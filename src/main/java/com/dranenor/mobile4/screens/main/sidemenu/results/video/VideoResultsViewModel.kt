package com.dranenor.mobile4.screens.main.sidemenu.results.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dranenor.mobile4.screens.main.video.VideoRendition
import com.dranenor.rx.toLiveData
import com.dranenor.speedtestengine.videostore.VideoResult

/**
 * View-model for the video results list. Exposes the list as a [LiveData] state, which starts
 * out loading and is filled from [VideoResultsInteractor] once [onReady] is called.
 */
internal class VideoResultsViewModel(
    private val interactor: VideoResultsInteractor,
) : VideoResultsContract {

    private val state = MediatorLiveData<VideoResultsUiState>()

    init {
        // State starts as loading with an empty list, so an observer attached before onReady sees
        // loading instead of no value.
        state.value = VideoResultsUiState.loading()
    }

    override fun getState(): LiveData<VideoResultsUiState> = state

    override fun onReady() {
        val source = interactor.recentVideoResults.toLiveData()
        // The mediator forwards source values only while state itself has an active observer.
        state.addSource(source) { results -> applyResults(results!!) }
        interactor.loadRecentVideoResults()
    }

    private fun applyResults(results: List<VideoResult>) {
        state.value = VideoResultsUiState(
            loading = false,
            results = toItems(results),
        )
    }

    /**
     * A missing connection type becomes -1 and a missing max resolution becomes Unknown's numeric
     * rendition, so list items never hold null for either.
     */
    private fun toItems(results: List<VideoResult>): List<UiVideoResult> =
        results.map { result ->
            UiVideoResult(
                guid = result.guidValue,
                dateMs = result.timestampValue,
                connectionType = result.connTypeValue ?: -1,
                isSpeedtestVpn = result.isSpeedtestVpnValue,
                loadTimeMs = result.loadTimeMsValue,
                rendition = result.maxResolutionValue
                    ?: VideoRendition.Unknown.numericRendition,
            )
        }
}
