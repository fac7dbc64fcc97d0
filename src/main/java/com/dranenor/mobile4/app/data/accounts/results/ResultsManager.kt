/*
 * Declares the results API for speed and video tests. One-shot reads return Single, deletes and
 * note saves return Completable, and shares return a Single of Intent. The fetch methods return
 * nothing, and their output arrives on the observable properties instead. speedTestResultChanges
 * reports individual changes, and filterByDevice exposes the device filter setting.
 */
package com.dranenor.mobile4.app.data.accounts.results

import android.content.Intent
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.Result
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Observable

interface ResultsManager {

    val videoTestResults: Observable<List<Result>>

    fun hasTestResults(): Single<Boolean>

    fun hasTestResult(guid: String): Single<Boolean>

    /**
     * The defaults sort by date in ascending order.
     */
    fun fetchSpeedTestResults(
        sort: SpeedTestResultsSort = SpeedTestResultsSort.Date,
        ascending: Boolean = true
    )

    fun fetchVideoTestResults(type: VideoTestResultsSort = VideoTestResultsSort.Date)

    fun getSpeedTestResult(localGuid: String): Single<SpeedTestResult>

    /**
     * It emits the current list once, while allSpeedTestResults below is a continuing stream.
     */
    val allSpeedTestResultsOnce: Single<List<SpeedTestResult>>

    val allVideoTestResults: Single<List<Result>>

    fun getVideoResultByGuid(guid: String): Single<Result>

    fun getDownloadReadingsOfResult(localGuid: String): Single<List<ResultDetailItem.PacketStats>>

    fun getUploadReadingsOfResult(localGuid: String): Single<List<ResultDetailItem.PacketStats>>

    fun saveNotesForResultId(localGuid: String, notes: String): Completable

    fun deleteSpeedTestResult(localGuid: String): Completable

    fun deleteAllSpeedTestResults(): Completable

    fun deleteVideoTestResult(guid: String): Completable

    fun deleteAllVideoTestResults(): Completable

    fun shareSpeedTestResult(localGuid: String): Single<Intent>

    fun shareAllVideoTestResults(): Single<Intent>

    fun shareAllSpeedTestResults(): Single<Intent>

    /**
     * The change is applied only when the returned Completable is subscribed.
     */
    fun setFilterByDevice(isSelected: Boolean): Completable

    val filterByDevice: Observable<Boolean>

    val speedTestResultChanges: Observable<DataChange>

    fun initialize()

    fun cancelRealTimeObservables()

    val allSpeedTestResults: Observable<List<SpeedTestResult>>
}
