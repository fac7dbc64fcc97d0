package com.dranenor.speedtest.video

import io.reactivex.Observable

/** Builds and stores the report of each video test; publishes each started test's guid. */
interface VideoTestReportManager {
    fun initialize()

    fun testGuidObservable(): Observable<String>
}
