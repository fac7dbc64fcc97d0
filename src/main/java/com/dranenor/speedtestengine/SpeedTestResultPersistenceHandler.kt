/*
 * Contract for saving a speed test result, which yields a String, and for later attaching a Long
 * id to a result identified by its guid.
 */
package com.dranenor.speedtestengine

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Saves test results to persistent storage.
 */
interface SpeedTestResultPersistenceHandler {
    fun saveSpeedTestResult(speedTestResult: SpeedTestResult): Single<String>

    fun updateSpeedTestResultWithId(resultGuid: String, resultId: Long): Completable
}
