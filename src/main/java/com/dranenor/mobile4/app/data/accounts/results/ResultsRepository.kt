package com.dranenor.mobile4.app.data.accounts.results

import android.content.Intent
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.VideoResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Speed test and video results. Observable members are live streams, while Single and Completable
 * members run once per subscription.
 */
interface ResultsRepository {

    fun initialize()

    fun setSyncEnabled(enabled: Boolean): Completable

    fun reload()

    fun observeSyncStatus(): Observable<Boolean>

    fun observeSpeedTestResults(): Observable<List<SpeedTestResult>>

    /**
     * Defaults to date order, ascending. It returns nothing, so results have to be read from
     * observeSpeedTestResults.
     */
    fun fetchSpeedTestResults(sort: ResultSortKey = ResultSortKey.Date, isAscending: Boolean = true)

    fun getSpeedTestResultList(): Single<List<SpeedTestResult>>

    fun getSpeedTestDetails(localGuid: String): Single<List<ResultDetailItem.PacketStats>>

    fun getSpeedTestResult(localGuid: String): Single<SpeedTestResult>

    fun deleteSpeedTestResult(localGuid: String): Completable

    fun updateNotes(localGuid: String, notes: String): Completable

    fun getShareIntent(): Single<Intent>

    fun getExportIntent(): Single<Intent>

    fun clearSpeedTestResults(): Completable

    fun observeVideoResults(): Observable<List<VideoResult>>

    fun isEmpty(): Single<Boolean>

    /**
     * Returns nothing, so results have to be read from observeVideoResults.
     */
    fun fetchVideoTestResults(sortType: ResultSortField = ResultSortField.Date)

    fun getAllVideoResults(): Single<List<VideoResult>>

    fun getVideoResult(guid: String): Single<VideoResult>

    fun isVideoSaved(guid: String): Single<Boolean>

    fun getVideoDetails(localGuid : String): Single<List<ResultDetailItem.PacketStats>>

    fun observeVideoEvents(): Observable<ResultChange>

    fun getVideoShareIntent(localGuid: String): Single<Intent>

    fun deleteVideoResult(guid: String): Completable

    fun clearVideoResults(): Completable

}
