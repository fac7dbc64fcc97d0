/*
 * End-of-test screen state for one guid; result and share parts are nullable.
 */
package com.dranenor.mobile4.screens.main.video.eot

data class EndOfTestUiState(
        val guid: String,
        val resultState: VideoResultUiState?,
        val shareState: ShareUiState?
) {
        companion object {
            fun empty() = EndOfTestUiState("", null, null)
        }

}
