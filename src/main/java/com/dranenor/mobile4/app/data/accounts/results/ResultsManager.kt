package com.dranenor.mobile4.app.data.accounts.results

import android.content.Intent
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailViewItem
import com.dranenor.speedtestengine.TestResult
import com.dranenor.speedtestengine.videostore.Result
import io.reactivex.D
import io.reactivex.b
import io.reactivex.u

interface ResultsManager {

    val videoTestResults: u<List<Result>>

    fun hasTestResults(): D<Boolean>

    fun hasTestResult(guid: String): D<Boolean>

    /**
     * Defaults to date order with ascending true.
     */
    fun fetchSpeedTestResults(
        sort: SpeedTestResultsSort = SpeedTestResultsSort.Date,
        ascending: Boolean = true
    )

    /**
     * Only the criterion is chosen here; no direction parameter is taken.
     */
    fun fetchVideoTestResults(type: VideoTestResultsSort = VideoTestResultsSort.Date)

    /**
     * The declared type allows null, so callers must handle a missing result.
     */
    fun getSpeedTestResult(localGuid: String): D<TestResult?>

    fun getAllSpeedTestResultsOnce(): D<List<TestResult>>

    fun getAllVideoTestResults(): D<List<Result>>

    fun getVideoResultByGuid(guid: String): D<Result>

    fun getDownloadReadingsOfResult(localGuid: String): D<List<ResultDetailViewItem.GraphDataPoint>>

    fun getUploadReadingsOfResult(localGuid: String): D<List<ResultDetailViewItem.GraphDataPoint>>

    fun saveNotesForResultId(localGuid: String, notes: String): b

    fun deleteSpeedTestResult(localGuid: String): b

    fun deleteAllSpeedTestResults(): b

    fun deleteVideoTestResult(guid: String): b

    fun deleteAllVideoTestResults(): b

    /**
     * The declared type allows a null Intent, unlike the share-all methods.
     */
    fun shareSpeedTestResult(localGuid: String): D<Intent?>

    fun shareAllVideoTestResults(): D<Intent>

    fun shareAllSpeedTestResults(): D<Intent>

    fun setFilterByDevice(isSelected: Boolean): b

    fun getFilterByDevice(): u<Boolean>

    /**
     * Emits created, updated, deleted and delete-all events for speed test results.
     */
    fun getSpeedTestResultChanges(): u<DataChange>

    fun initialize()

    fun cancelRealTimeObservables()

    fun getAllSpeedTestResults(): u<List<TestResult>>
}
