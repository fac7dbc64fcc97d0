package com.obrazo.sdk.speedtestvideo

data class VideoTestCombinedResult(
    val videoTestResult: VideoTestResult?
) {
    companion object {
        /**
         * Shared result that carries no video test result.
         */
        val empty: VideoTestCombinedResult =
            VideoTestCombinedResult(null)
    }
}
