package com.dranenor.speedtest.video

import io.reactivex.subjects.BehaviorSubject

/** Pairs each completed video test's result with its report guid. */
interface VideoTestResultManager {
    fun initialize()

    fun videoTestResultObservable(): BehaviorSubject<VideoTestResult>
}
