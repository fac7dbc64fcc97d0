/*
 * Closed set of dialog states: no dialog, or the personal-best dialog with its values. Data-class
 * equality lets observers drop repeated identical states.
 */
package com.dranenor.commoncardsframework.personalBest

import com.dranenor.commoncardsframework.adapters.NetworkType

sealed class DialogState {
    object None : DialogState()
    data class PersonalBestDialog(
        val downloadValue: Long?,
        val uploadValue: Long?,
        val isDownloadPB: Boolean,
        val isUploadPB: Boolean,
        val networkType: NetworkType,
        val speedUnit: String,
        val isSingleThreaded: Boolean,
    ) : DialogState()
}
