/*
 * Declares the asynchronous share-intent builders for speed test and video results, each yielding
 * one Intent through a Single.
 */
package com.dranenor.mobile4.app.data.accounts.results.share

import android.content.Intent
import com.dranenor.mobile4.app.data.accounts.results.RepositoryMode
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.Result
import io.reactivex.Single

interface ShareResultsIntentFactory {
    /**
     * The mode set here is kept and read by later share-all exports to choose the CSV layout.
     */
    fun setMode(mode: RepositoryMode)
    fun constructIntentToShareAllSpeedTestResultsByEmail(results: List<SpeedTestResult>): Single<Intent>
    fun constructIntentToShareSingleResultByEmail(testResult: SpeedTestResult): Single<Intent>
    fun constructIntentToShareSingleVideoResultByEmail(guid: String): Single<Intent>
    fun createShareAllVideoResultsEmailIntent(videoResults: List<Result>): Single<Intent>
}
