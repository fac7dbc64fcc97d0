/*
 * Turns the latest video test result and share data into end-of-test screen state, held in a
 * MediatorLiveData that starts empty. Once onReady attaches the combined stream, each pairing of a
 * result with share data replaces the state, and onErrorReturnValue is given the empty state as
 * the error value.
 */
package com.dranenor.mobile4.screens.main.video.eot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dranenor.mobile4.screens.main.video.VideoRendition
import com.dranenor.rx.onErrorReturnValue
import com.dranenor.rx.toLiveData
import com.dranenor.speedtestmobilereports.model.VideoUserResult
import io.reactivex.Observable
import kotlin.math.roundToInt

class EotViewModel(private val interactor: VideoEndOfTestInteractor): ReadinessViewModel  {
    private val state: MediatorLiveData<EndOfTestUiState> = MediatorLiveData<EndOfTestUiState>().apply {
        value = EndOfTestUiState.empty()
    }

    override fun getState(): LiveData<EndOfTestUiState> {
        return state
    }

    override fun onReady() {
        // combineLatest emits only after both streams have produced a value. Missing video
        // user-result fields fall back to an empty resolution string, 0 ms load time, 0 stall and
        // the bad quality. Stall percentage is rounded, so 12.5 becomes 13 and 12.4 becomes 12.
        // Share state is looked up by the result's guid, so a guid with no entry hands null to
        // toShareUiState.
        state.addSource(
                Observable.combineLatest(interactor.videoTestResultObservable(), interactor.videoShareDataObservable()) { result, shareData ->
                    EndOfTestUiState(
                            result.guid,
                            VideoResultUiState(
                                    VideoRendition.parse(result.videoTestCombinedResult.video?.userResult?.maxResolution ?: ""),
                                    result.videoTestCombinedResult.video?.userResult?.loadTimeMs ?: 0,
                                    result.videoTestCombinedResult.video?.userResult?.stallPercentage?.roundToInt() ?: 0,
                                    result.videoTestCombinedResult.video?.userResult?.testQuality ?: VideoUserResult.TestQuality.bad
                            ),
                            toShareUiState(shareData.shareState[result.guid])
                    )
                }.onErrorReturnValue(EndOfTestUiState.empty())
                        .toLiveData()
        ) { state.value = it }
    }

    override fun onUnready() {
        // no-op
    }
}
