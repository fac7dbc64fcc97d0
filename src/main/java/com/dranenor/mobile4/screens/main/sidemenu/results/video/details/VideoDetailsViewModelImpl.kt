/*
 * Keeps the video result detail screen's state in a MediatorLiveData that starts at the initial
 * state and is exposed through stateStream. onReady attaches two sources. The share-state stream
 * swaps only shareUiState. The result loaded for the given guid fills in every measured field.
 * Each callback reads the current state and writes a copy, so neither source overwrites the
 * other's fields, except that a loaded result resets shareUiState to null.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dranenor.mobile4.screens.main.video.VideoRendition
import com.dranenor.rx.toLiveData
import java.util.Date

class VideoDetailsViewModelImpl(
        private val interactor: VideoResultDetailsInteractor
) : VideoResultDetailsPresenter {

    private val uiState = MediatorLiveData<VideoResultDetailsUiState>()

    init {
        // Seeding a non-null value before any source is added keeps the ?.copy calls in onReady
        // producing a state instead of writing null.
        uiState.value = VideoResultDetailsUiState.initialState()
    }

    override fun stateStream(): LiveData<VideoResultDetailsUiState> {
        return uiState
    }

    override fun onReady(resultGuid: String) {
        // The built interactor has no share-data reset (resetShareData): each result's share state
        // is cleared by its own flow's end (shareFlowComplete).
        // Only the entry keyed by resultGuid is used; a missing entry clears shareUiState instead
        // of keeping the previous one.
        uiState.addSource(interactor.observeVideoResultShareState().toLiveData()) { shareData ->
            val currentUiState = uiState.value
            val stateForUiUpdate = shareData.shareState[resultGuid]
            uiState.value = if (stateForUiUpdate != null) {
                currentUiState?.copy(shareUiState = stateForUiUpdate.toShareUiState())
            } else {
                currentUiState?.copy(shareUiState = null)
            }
        }

        // The first emission flips isLoading to false, and shareUiState is cleared, so a share
        // state that arrived before the result stays hidden until the share stream emits again.
        uiState.addSource(interactor.getResult(resultGuid).toLiveData()) { videoData ->
            val currentUiState = uiState.value
            uiState.value = if (currentUiState != null) {
                // Null fields fall back to the same defaults initialState uses: connectionType
                // becomes -1, strings become empty and numbers become zero. VideoRendition.parse
                // receives an empty string when maxResolution is null.
                currentUiState.copy(
                        isLoading = false,
                        guid = videoData.guid,
                        date = videoData.timestamp?.let { Date(it.toLong()) },
                        rendition = VideoRendition.parse(videoData.maxResolution ?: ""),
                        loadTime = videoData.loadTimeMs ?: 0,
                        buffering = (videoData.bufferingPct ?: 0).toInt(),
                        provider = videoData.provider ?: "",
                        connectionType = videoData.connType ?: -1,
                        isSpeedtestVpn = videoData.isSpeedtestVpn ?: false,
                        ssid = videoData.ssid ?: "",
                        latitude = videoData.latitude ?: 0.0,
                        longitude = videoData.longitude ?: 0.0,
                        internalIp = videoData.internalIp ?: "",
                        externalIp = videoData.externalIp ?: "",
                        shareUiState = null)
            } else {
                currentUiState
            }
        }
    }
}
