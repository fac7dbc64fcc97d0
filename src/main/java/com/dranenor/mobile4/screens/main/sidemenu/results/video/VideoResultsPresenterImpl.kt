/*
 * Turns the interactor's stored video results into UI state for the results screen. The stream
 * starts in a loading state. onReady adds the interactor's result stream as a source and maps each
 * emitted list into a non-loading state. It then starts a fetch.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dranenor.mobile4.screens.main.video.UiRendition
import com.dranenor.rx.toLiveData
import com.dranenor.speedtestengine.videostore.Result

class VideoResultsPresenterImpl(private val interactor: VideoResultsInteractor) :
    VideoResultsPresenter {

    private val uiStateStream: MediatorLiveData<VideoResultsUiState> =
        MediatorLiveData<VideoResultsUiState>().apply {
            value = VideoResultsUiState.loading()
        }

    private fun mapUiVideoResults(videoResults: List<Result>): List<UiVideoResult> =
        videoResults.map {
            toUiVideoResult(it)
        }

    private fun toUiVideoResult(videoResult: Result) =
        UiVideoResult(
            videoResult.guid,
            videoResult.timestamp,
            videoResult.connType ?: -1,
            videoResult.isSpeedtestVpn,
            videoResult.loadTimeMs,
            videoResult.maxResolution ?: UiRendition.Unknown.numericRendition
        )

    override fun onReady() {
        // The source is added before the fetch below, so the results produced by that fetch reach
        // this mapping.
        uiStateStream.addSource(interactor.videoTestResultsState().toLiveData()) {
            uiStateStream.value = VideoResultsUiState(
                loading = false,
                mapUiVideoResults(it)
            )
        }
        // Starts loading the results; the output arrives through the source registered above.
        interactor.fetchVideoResults()
    }

    override fun stateStream(): LiveData<VideoResultsUiState> {
        return uiStateStream
    }
}
