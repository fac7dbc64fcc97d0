/*
 * Turns the interactor's stored video test results into list UI state. The state starts as
 * loading. onReady subscribes once to the interactor's results stream, bridged into LiveData, and
 * asks the interactor to fetch results on every call. Each emission replaces the whole state with
 * loading turned off and the results mapped into UiVideoResult items.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dranenor.mobile4.screens.main.video.VideoRendition
import com.dranenor.rx.toLiveData
import com.dranenor.speedtestengine.videostore.Result

/**
 * View-model for the video results list. Exposes the list as a [LiveData] state, which starts
 * out loading and is filled from [VideoResultsInteractor] once [onReady] is called.
 */
internal class VideoResultsViewModel(
    private val interactor: VideoResultsInteractor,
) : VideoResultsPresenter {

    private val state = MediatorLiveData<VideoResultsUiState>()

    /**
     * Keeps a repeated onReady call from attaching a second results source to the mediator. Only
     * the fetch is repeated.
     */
    private var sourceAdded = false

    init {
        state.value = VideoResultsUiState.loading()
    }

    override fun stateStream(): LiveData<VideoResultsUiState> = state

    override fun onReady() {
        if (!sourceAdded) {
            sourceAdded = true
            val source = interactor.videoTestResultsState().toLiveData()
            state.addSource(source) { results -> applyResults(results!!) }
        }
        interactor.fetchVideoResults()
    }

    private fun applyResults(results: List<Result>) {
        state.value = VideoResultsUiState(
            loading = false,
            results = toItems(results),
        )
    }

    /**
     * A missing connection type becomes -1, and a missing max resolution becomes the numeric value
     * of the Unknown rendition.
     */
    private fun toItems(results: List<Result>): List<UiVideoResult> =
        results.map { result ->
            UiVideoResult(
                guid = result.guid,
                date = result.timestamp,
                type = result.connType ?: -1,
                isSpeedtestVpn = result.isSpeedtestVpn,
                loadTime = result.loadTimeMs,
                resolution = result.maxResolution
                    ?: VideoRendition.Unknown.numericRendition,
            )
        }
}
