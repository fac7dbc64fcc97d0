package com.obrazo.sdk.speedtestvideo

/** Where a video test suite is in its run. */
enum class VideoTestState {
    CONFIGURING,
    TESTING,
    COMPLETE,
}
