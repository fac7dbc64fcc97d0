/*
 * Combines the video test result and share data from the interactor into UiState values and
 * publishes them through one MediatorLiveData. onReady builds a fresh LiveData source and swaps it
 * in, and onUnready detaches it; uiStateSource records the attached source between these calls.
 */
package com.dranenor.mobile4.screens.main.video.eot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.dranenor.mobile4.screens.main.video.VideoRendition
import com.dranenor.rx.onErrorReturnValue
import com.dranenor.rx.toLiveData
import com.dranenor.speedtest.video.VideoShareData
import com.dranenor.speedtest.video.VideoTestResult
import com.dranenor.speedtestmobilereports.model.VideoUserResult

import io.reactivex.Observable

import kotlin.math.roundToInt

class VideoEndOfTestPresenterImpl(private val interactor: VideoEndOfTestInteractor):
        VideoEndOfTestPresenter {

    override fun stateStream(): LiveData<UiState> {
        return uiStateStream
    }

    /**
     * Starts with UiState.default(), so observers get a value before onReady produces one; the
     * same object is returned for the presenter's lifetime.
     */
    private val uiStateStream = MediatorLiveData<UiState>()
            .apply { value = UiState.default() }

    private var uiStateSource: LiveData<UiState>? = null

    override fun onReady() {

        // combineLatest emits only after both observables have emitted once, then on each later
        // emission of either; missing result fields become "", 0 load time, 0 stall and bad
        // quality, and a stall of 2.5 rounds to 3.
        Observable.combineLatest(
                        interactor.videoTestResultObservable(),
                        interactor.videoShareDataObservable(),
                        { videoGuidResult: VideoTestResult, videoShareData: VideoShareData ->
                            UiState(
                                    guid = videoGuidResult.guid,
                                    resultState = VideoResultUiState(
                                            VideoRendition.parse(
                                                    videoGuidResult.videoTestCombinedResult.video?.userResult?.maxResolution ?: ""),
                                            videoGuidResult.videoTestCombinedResult.video?.userResult?.loadTimeMs ?: 0,
                                            videoGuidResult.videoTestCombinedResult.video?.userResult?.stallPercentage?.roundToInt() ?: 0,
                                            videoGuidResult.videoTestCombinedResult.video?.userResult?.testQuality ?: VideoUserResult.TestQuality.bad
                                    ),
                                    shareState = toShareUiState(videoShareData.shareState[videoGuidResult.guid])
                            )
                        })
                .onErrorReturnValue(UiState.default())
                .toLiveData()
                .let { liveDataUiState ->
                    uiStateSource?.let { uiStateStream.removeSource(it) }
                    // The previous source is removed first, so repeated onReady calls leave only
                    // one source feeding uiStateStream.
                    uiStateStream.addSource(liveDataUiState) { uiStateStream.value = it }
                    uiStateSource = liveDataUiState
                }
    }

    override fun onUnready() {
        uiStateSource?.let { uiStateStream.removeSource(it) }
        uiStateSource = null
    }

}
