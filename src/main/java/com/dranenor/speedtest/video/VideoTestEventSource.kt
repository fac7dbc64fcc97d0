package com.dranenor.speedtest.video

import io.reactivex.Observable

/**
 * Turns the video test's engine events into reports: [initialize] starts listening, and [events]
 * emits the guid of each report a new test creates.
 */
interface VideoTestEventSource {
    val events: Observable<String>

    fun initialize()
}
