/*
 * Holds one screen state: a test guid plus optional result and share states.
 */
package com.dranenor.mobile4.screens.main.video.eot

data class UiState(val guid: String,
                   val resultState: VideoResultUiState?,
                   val shareState: ShareUiState?) {
    companion object {
        fun default() = UiState("", null, null)
    }
}
