package com.dranenor.mobile4.screens.main.video.test

/** Told when the video test's end animation has finished, so the test can go idle. */
interface VideoTestEndAnimationListener {
    fun onEndAnimationComplete()
}
