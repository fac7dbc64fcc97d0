/*
 * Result values for display: a parsed rendition, integer load time and buffering, and the report's
 * test quality.
 */
package com.dranenor.mobile4.screens.main.video.eot

import com.dranenor.mobile4.screens.main.video.VideoRendition
import com.dranenor.speedtestmobilereports.model.VideoUserResult

data class VideoResultUiState(
        val rendition: VideoRendition,
        val loadTime: Int,
        val buffering: Int,
        val testQuality: VideoUserResult.TestQuality
)
