/*
 * Names the phases a video suite run moves through, from configuring to complete.
 */
package com.dranenor.speedtest.videosdk.core

enum class VideoSuiteState {
    CONFIGURING,
    ABR,
    FIXED,
    COMPLETE
}
