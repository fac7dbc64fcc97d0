package com.dranenor.mobile4.app.data

import io.reactivex.Observable

/**
 * Whether a speed test has completed since the app started: false until the first one does.
 */
interface SpeedTestCompletionDataSource {
    fun observeCompletedTests(): Observable<Boolean>
}
