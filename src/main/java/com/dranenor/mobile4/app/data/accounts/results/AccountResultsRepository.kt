/*
 * Declares the account results repository, which extends SpeedTestResultPersistenceHandler and
 * offers speed test results alongside a parallel set of video result operations. Lookups return
 * Singles, live streams return Observables, and most mutations return Completables. A few calls,
 * such as removeResult, setSortOrder, refreshSpeedTestResults and clearAll, return nothing.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem
import com.dranenor.speedtestengine.SpeedTestResultPersistenceHandler
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.Result
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Observable

interface AccountResultsRepository : SpeedTestResultPersistenceHandler {

    fun setSortOrder(field: SpeedTestResultsSort?)

    fun hasResults(): Single<Boolean>

    fun removeResult(guid: String?)

    fun getSpeedTestResult(guid: String): Single<SpeedTestResult?>

    fun getGraphSamples(guid: String?): Single<List<ResultDetailItem.PacketStats>>

    fun getDetailEntries(guid: String): Single<List<ResultDetailItem.PacketStats>>

    /**
     * Callers that omit refresh pass true.
     */
    fun getAllSpeedTestResultsOnce(refresh: Boolean = true): Single<List<SpeedTestResult>>

    /**
     * Both the list and its entries are nullable, so consumers must handle null lists and null
     * elements.
     */
    fun observeSpeedTestResults(): Observable<List<SpeedTestResult?>?>

    fun refreshSpeedTestResults(sort: ResultSortKey?, forceNetwork: Boolean)

    fun observeResultChanges(): Observable<ResultChange?>

    fun clearSpeedTestResults(removeTestArtifacts: Boolean): Completable

    /**
     * Overload without the removeTestArtifacts flag; which value it implies is left to the
     * implementation.
     */
    fun clearSpeedTestResults(): Completable
    fun deleteResult(guid: String): Completable
    fun clearAll()
    fun observeSyncState(): Observable<Boolean>
    fun updateNotes(guid: String, notes: String): Completable
    fun setRepoMode(mode: RepositoryMode)

    fun getAllVideoResults(): Single<MutableList<Result>>

    fun observeVideoResults(): Observable<MutableList<Result>>

    fun getVideoResult(guid: String): Single<Result>

    fun videoResultExists(guid: String): Single<Boolean>

    fun deleteVideoResult(guid: String): Completable

    fun clearVideoResults(): Completable
}
