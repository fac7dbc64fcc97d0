/*
 * Write side of the dialog manager: one call raises the personal-best modal with its values, and
 * another clears it.
 */
package com.dranenor.commoncardsframework.personalBest

import com.dranenor.commoncardsframework.adapters.NetworkType

interface CardsDialogManagerDelegate {
    fun showPersonalBestModal(
        downloadValue: Long?,
        uploadValue: Long?,
        isDownloadPB: Boolean,
        isUploadPB: Boolean,
        networkType: NetworkType,
        speedUnit: String,
        isSingleThreaded: Boolean)
    fun dismissModal()
}
