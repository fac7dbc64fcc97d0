package com.dranenor.mobile4.app.data.accounts.results.share

import android.content.Intent
import com.dranenor.mobile4.app.data.accounts.results.RepositoryMode
import com.dranenor.speedtestengine.TestResult
import com.dranenor.speedtestengine.videostore.Result
import io.reactivex.D as Single

/**
 * Builds share intents, each wrapped in a Single. setMode picks the CSV layout for the all-results
 * export.
 */
interface ShareResultsIntentFactory {
    fun setMode(mode: RepositoryMode)
    fun constructIntentToShareAllSpeedTestResultsByEmail(results: List<TestResult>): Single<Intent>
    fun constructIntentToShareSingleResultByEmail(testResult: TestResult): Single<Intent>
    fun constructIntentToShareSingleVideoResultByEmail(guid: String): Single<Intent>
    fun createShareAllVideoResultsEmailIntent(videoResults: List<Result>): Single<Intent>
}
