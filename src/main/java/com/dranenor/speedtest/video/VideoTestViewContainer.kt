package com.dranenor.speedtest.video

import com.obrazo.sdk.speedtestvideo.VideoTestView

/** Where the video test plays: the screen attaches its view while it is shown. */
interface VideoTestViewContainer {
    fun attach(videoTestView: VideoTestView)

    fun detach()
}
