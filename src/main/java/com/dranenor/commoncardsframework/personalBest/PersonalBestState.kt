/*
 * Models the personal-best dialog as hidden or shown; the shown state carries nullable download
 * and upload values, per-direction best flags and display settings.
 */
package com.dranenor.commoncardsframework.personalBest

import com.dranenor.commoncardsframework.adapters.ConnectionType2

sealed class PersonalBestState {

    object HiddenState : PersonalBestState()

    data class PersonalBestDialog(
        val downloadValue: Long?,
        val uploadValue: Long?,
        val isDownloadPB: Boolean,
        val isUploadPB: Boolean,
        val networkType: ConnectionType2,
        val speedUnit: String,
        val isSingleThreaded: Boolean,
    ) : PersonalBestState()
}
