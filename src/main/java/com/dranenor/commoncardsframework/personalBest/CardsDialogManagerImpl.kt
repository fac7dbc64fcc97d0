/*
 * Keeps the current dialog state in one state flow and serves both the observing and the
 * commanding interfaces. Show and dismiss calls overwrite the value, and observers receive each
 * change.
 */
package com.dranenor.commoncardsframework.personalBest

import com.dranenor.commoncardsframework.adapters.NetworkType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class CardsDialogManagerImpl : CardsDialogManager, CardsDialogManagerDelegate {

    /**
     * Starts at None, so a new observer sees no dialog until a show call arrives.
     */
    private val _statePublisher = MutableStateFlow<DialogState>(DialogState.None)

    override fun observeDialogState(): Flow<DialogState> {
        return _statePublisher.distinctUntilChanged { old, new -> old == new }
    }

    override fun showPersonalBestModal(
        downloadValue: Long?,
        uploadValue: Long?,
        isDownloadPB: Boolean,
        isUploadPB: Boolean,
        networkType: NetworkType,
        speedUnit: String,
        isSingleThreaded: Boolean
    ) {
        // Replaces any modal already shown. A repeat call with the same arguments yields an equal
        // data-class value, which observers skip.
        _statePublisher.value = DialogState.PersonalBestDialog(downloadValue, uploadValue, isDownloadPB, isUploadPB, networkType, speedUnit, isSingleThreaded)
    }

    override fun dismissModal() {
        _statePublisher.value = DialogState.None
    }
}
