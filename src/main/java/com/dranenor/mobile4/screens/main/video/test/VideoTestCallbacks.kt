package com.dranenor.mobile4.screens.main.video.test

/**
 * What the video screen asks of the older video test (VideoTestPresenter; written from its
 * overrides): a start after the end of a test, and a fresh state stream.
 */
interface VideoTestCallbacks {
    fun requestStart()

    fun resubscribe()
}
