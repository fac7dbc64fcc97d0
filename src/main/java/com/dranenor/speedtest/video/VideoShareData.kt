/*
 * An immutable snapshot of share states keyed by result guid, empty by default.
 */
package com.dranenor.speedtest.video

data class VideoShareData(
    val shareState: Map<String, VideoShareResult> = emptyMap()
)
