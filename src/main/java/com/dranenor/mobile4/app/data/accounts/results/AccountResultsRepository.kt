package com.dranenor.mobile4.app.data.accounts.results

import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem
import com.dranenor.speedtestengine.EngineObserver
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.VideoResult
import io.reactivex.B
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Account-backed results store. It is also an EngineObserver, so it receives engine events.
 */
interface AccountResultsRepository : EngineObserver {

    fun setSortOrder(field: ResultSortField?)

    fun hasResults(): B<Boolean>

    fun removeResult(guid: String?)

    fun getSpeedTestResult(guid: String): B<SpeedTestResult?>

    fun getGraphSamples(guid: String?): B<List<ResultDetailItem.Entry>>

    fun getDetailEntries(guid: String): B<List<ResultDetailItem.Entry>>

    /**
     * Callers that omit the argument get refresh = true.
     */
    fun getAllSpeedTestResultsOnce(refresh: Boolean = true): B<List<SpeedTestResult>>

    fun observeSpeedTestResults(): Observable<List<SpeedTestResult?>?>

    fun refreshSpeedTestResults(sort: ResultSortKey?, forceNetwork: Boolean)

    fun observeResultChanges(): Observable<ResultChange?>

    fun clearSpeedTestResults(removeTestArtifacts: Boolean): Completable

    /**
     * Two overloads exist. This one takes no removeTestArtifacts flag.
     */
    fun clearSpeedTestResults(): Completable
    fun deleteResult(guid: String): Completable
    fun clearAll()
    fun observeSyncState(): Observable<Boolean>
    fun updateNotes(guid: String, notes: String): Completable
    fun setRepoMode(mode: RepoMode)

    fun getAllVideoResults(): B<MutableList<VideoResult>>

    fun observeVideoResults(): Observable<MutableList<VideoResult>>

    fun getVideoResult(guid: String): B<VideoResult>

    fun videoResultExists(guid: String): B<Boolean>

    fun deleteVideoResult(guid: String): Completable

    fun clearVideoResults(): Completable
}
