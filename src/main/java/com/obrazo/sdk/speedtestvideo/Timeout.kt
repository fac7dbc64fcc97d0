package com.obrazo.sdk.speedtestvideo

/** Which wait ran out: loading before the first frame, or playback after a stall. */
enum class Timeout {
    LOADING,
    PLAYBACK,
}
