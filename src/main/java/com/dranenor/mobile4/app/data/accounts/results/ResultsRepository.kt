/*
 * Declares the store for speed test and video test results. It extends the engine's persistence
 * handler, so the same object can save results and attach result ids. Reads come in two styles:
 * Observable streams for result lists, the device filter and data changes, and Single or
 * Completable calls for one-off reads and writes. The fetch methods return nothing; their output
 * arrives only on the matching stream.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.SpeedTestResultPersistenceHandler
import com.dranenor.speedtestengine.videostore.Result
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ResultsRepository : SpeedTestResultPersistenceHandler {

    fun setRepositoryMode(repoMode: RepositoryMode)

    fun setUserId(id: String)

    /**
     * A stream rather than a Single, so callers keep receiving lists produced by later
     * fetchSpeedTestResults calls.
     */
    fun getAllSpeedTestResults(): Observable<List<SpeedTestResult>>

    /**
     * Defaults to applying the device filter (account mode only).
     */
    fun getAllSpeedTestResultsOnce(useFilterByDevice: Boolean = true): Single<List<SpeedTestResult>>

    fun getFilterByDevice(): Observable<Boolean>

    /**
     * Emits a DataChange for each create, update, delete or delete-all rather than the whole list.
     */
    fun getSpeedTestResultChanges(): Observable<DataChange>

    fun getSpeedTestResult(localGuid: String): Single<SpeedTestResult>

    /**
     * It returns nothing, so results have to be read from getAllSpeedTestResults.
     */
    fun fetchSpeedTestResults(sort: SpeedTestResultsSort, isDesc: Boolean)

    /**
     * Upload and download readings are read per result by its local guid, as separate lists of
     * packet stats.
     */
    fun getUploadReadingsOfResult(localGuid: String): Single<List<ResultDetailItem.PacketStats>>

    fun getDownloadReadingsOfResult(localGuid: String): Single<List<ResultDetailItem.PacketStats>>

    fun clearAccountObservables()

    fun deleteAllSpeedTestResults(): Completable

    fun hasTestResults(): Single<Boolean>

    fun hasTestResult(guid: String): Single<Boolean>

    /**
     * Redeclared from SpeedTestResultPersistenceHandler; the save yields a String once stored.
     */
    override fun saveSpeedTestResult(speedtestResult: SpeedTestResult): Single<String>

    override fun updateSpeedTestResultWithId(resultGuid: String, resultId: Long): Completable

    fun deleteSpeedTestResult(resultGuid: String): Completable

    /**
     * The filter is written through a Completable and read back through getFilterByDevice.
     */
    fun setFilterByDevice(isSelected: Boolean): Completable

    fun saveNotesForResultId(localGuid: String, notes: String): Completable

    /**
     * Returns nothing, so results have to be read from getVideoTestResults.
     */
    fun fetchVideoTestResults(type: VideoTestResultsSort)

    fun getAllVideoTestResults(): Single<List<Result>>

    fun getVideoTestResults(): Observable<List<Result>>

    fun getVideoResultByGuid(guid: String): Single<Result>

    fun deleteVideoTestResult(guid: String): Completable

    fun deleteAllVideoTestResults(): Completable
}
