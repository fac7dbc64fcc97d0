package com.dranenor.mobile4.screens.main.sidemenu.results.video

/** UI state snapshot for the video results list. */
data class VideoResultsUiState(
    val loading: Boolean,
    val results: List<UiVideoResult>,
) {
    companion object {
        /**
         * The initial state: loading, with no rows until the first results arrive.
         */
        fun loading(): VideoResultsUiState = VideoResultsUiState(
            loading = true,
            results = emptyList(),
        )
    }
}
