/*
 * Builds the details screen state by merging two interactor streams into one MediatorLiveData.
 * onReady logs the open event. It then adds a share-state source filtered to the given guid, and a
 * source that loads the stored result and fills every field. Each source updates by copying the
 * current state, so updates layer on each other instead of replacing it.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.dranenor.mobile4.screens.main.video.VideoRendition
import com.dranenor.rx.toLiveData

import java.util.Date

class VideoResultDetailsPresenterImpl(
    private val interactor: VideoResultDetailsInteractor
) : VideoResultDetailsPresenter {

    override fun onReady(resultGuid: String) {
        interactor.logOpenScreenEvent()

        _viewState.addSource(
            interactor.observeVideoResultShareState().toLiveData()
        ) { shareStatus ->
            val result = shareStatus.shareState[resultGuid]
            // If this guid has no entry, any shown share status is cleared; otherwise the entry is
            // mapped for display.
            when (result) {
                null -> _viewState.value = _viewState.value?.copy(shareUiState = null)
                else -> _viewState.value = _viewState.value?.copy(shareUiState = result.toShareUiState())
            }
        }

        // When the result arrives, it also resets shareUiState to null, so a share status that
        // came in earlier is dropped. Null fields fall back to fixed defaults: for example, a null
        // connType becomes -1 and a null maxResolution is parsed as an empty string.
        _viewState.addSource(
            interactor.getResult(resultGuid).toLiveData()
        ) { result ->
            _viewState.value = _viewState.value?.copy(
                isLoading = false,
                guid = result.guid,
                date = result.timestamp?.let { Date(it) },
                rendition = VideoRendition.parse(result.maxResolution ?: ""),
                loadTime = result.loadTimeMs ?: 0,
                buffering = (result.bufferingPct ?: 0).toInt(),
                provider = result.provider ?: "",
                connectionType = result.connType ?: -1,
                isSpeedtestVpn = result.isSpeedtestVpn ?: false,
                ssid = result.ssid ?: "",
                latitude = result.latitude ?: 0.0,
                longitude = result.longitude ?: 0.0,
                internalIp = result.internalIp ?: "",
                externalIp = result.externalIp ?: "",
                shareUiState = null
            )
        }
    }

    override fun stateStream(): LiveData<VideoResultDetailsUiState> {
        return _viewState
    }

    /**
     * Seeded with initialState at construction, so the ?.copy calls in onReady always have a value
     * to copy. This holds even though the field is declared below them.
     */
    private val _viewState: MediatorLiveData<VideoResultDetailsUiState> =
        MediatorLiveData<VideoResultDetailsUiState>().apply {
                    value = VideoResultDetailsUiState.initialState()
                }
}
