/*
 * Exposes speed test and video test results, along with sharing and device filtering, by passing
 * almost every call straight to ResultsRepository. Share methods first read results from the
 * repository, then hand them to ShareResultsIntentFactory to build an email Intent. initialize
 * subscribes to DataStoreManager state for the life of the app. On each new state it switches both
 * the repository and the intent factory between ACCOUNT and LOCAL mode and sets the matching user
 * id, so every later delegated call runs against that mode.
 */
package com.dranenor.mobile4.app.data.accounts.results

import android.content.Intent
import com.dranenor.extensions.disposedBy
import com.dranenor.framework.rx.LoggingMaybeObserver
import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.Result
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class AccountResultsManager(
    private val repository: ResultsRepository,
    private val dataStoreManager: DataStoreManager,
    private val shareResultsIntentFactory: ShareResultsIntentFactory
) : ResultsManager {


    override fun initialize() {
        // distinctUntilChanged drops repeated equal states, so mode and user id are reset only
        // when the state actually changes. The switch then runs on the Android main thread, and
        // disposedBy("app scoped") keeps the subscription alive for the app's lifetime.
        dataStoreManager.observeDataStoreState()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : LoggingMaybeObserver<DataStoreState>() {
                override fun onNext(dataStoreState: DataStoreState) {
                    // Only Available carries a user id and selects ACCOUNT mode. Every other state
                    // falls back to LOCAL. The intent factory's mode is set before the
                    // repository's, in both branches.
                    if (dataStoreState is DataStoreState.Available) {
                        shareResultsIntentFactory.setMode(RepositoryMode.ACCOUNT)
                        repository.setRepositoryMode(RepositoryMode.ACCOUNT)
                        repository.setUserId(dataStoreState.userId)
                    } else {
                        shareResultsIntentFactory.setMode(RepositoryMode.LOCAL)
                        repository.setRepositoryMode(RepositoryMode.LOCAL)
                        // local mode uses the placeholder user id "0"
                        repository.setUserId("0")
                    }
                }
            }).disposedBy("app scoped")
    }

    override fun cancelRealTimeObservables() {
        repository.clearAccountObservables()
    }

    /**
     * The getter asks the repository again on each access rather than keeping one stream here.
     */
    override val allSpeedTestResults: Observable<List<SpeedTestResult>> get() {
        return repository.getAllSpeedTestResults()
    }

    override val allSpeedTestResultsOnce: Single<List<SpeedTestResult>> get() {
        // Passes false explicitly. shareAllSpeedTestResults calls the same repository method with
        // no argument and takes its default instead.
        return repository.getAllSpeedTestResultsOnce(false)
    }

    override fun getSpeedTestResult(localGuid: String): Single<SpeedTestResult> {
        return repository.getSpeedTestResult(localGuid)
    }

    override val allVideoTestResults: Single<List<Result>> get() {
        return repository.getAllVideoTestResults()
    }

    override fun deleteSpeedTestResult(localGuid: String): Completable {
        return repository.deleteSpeedTestResult(localGuid)
    }

    override fun deleteVideoTestResult(guid: String): Completable {
        return repository.deleteVideoTestResult(guid)
    }

    override fun hasTestResults(): Single<Boolean> {
        return repository.hasTestResults()
    }

    /**
     * Fire-and-forget: nothing is returned, so results arrive through the repository's streams,
     * such as allSpeedTestResults.
     */
    override fun fetchSpeedTestResults(sort: SpeedTestResultsSort, reload: Boolean) {
        repository.fetchSpeedTestResults(sort, reload)
    }

    override fun getUploadReadingsOfResult(localGuid: String): Single<List<ResultDetailItem.PacketStats>> {
        return repository.getUploadReadingsOfResult(localGuid)
    }

    override fun deleteAllSpeedTestResults(): Completable {
        return repository.deleteAllSpeedTestResults()
    }

    override fun saveNotesForResultId(localGuid: String, notes: String): Completable {
        return repository.saveNotesForResultId(localGuid, notes)
    }

    /**
     * Both the read and the write of the device filter live in the repository, so this class holds
     * no filter state.
     */
    override val filterByDevice: Observable<Boolean> get() = repository.getFilterByDevice()

    override fun setFilterByDevice(enabled: Boolean) = repository.setFilterByDevice(enabled)

    override fun getDownloadReadingsOfResult(localGuid: String): Single<List<ResultDetailItem.PacketStats>> {
        return repository.getDownloadReadingsOfResult(localGuid)
    }

    override val speedTestResultChanges: Observable<DataChange> get() = repository.getSpeedTestResultChanges()

    override fun shareAllVideoTestResults(): Single<Intent> {
        // The factory runs only after the list is read. If the read fails, the error goes straight
        // to the returned Single and no Intent is built.
        return repository.getAllVideoTestResults().flatMap { shareAllResultsIntent(it) }
    }

    override fun shareAllSpeedTestResults(): Single<Intent> =
        repository.getAllSpeedTestResultsOnce().flatMap { shareResultsIntent(it) }

    override fun fetchVideoTestResults(type: VideoTestResultsSort) =
        repository.fetchVideoTestResults(type)

    override val videoTestResults: Observable<List<Result>> get() =
        repository.getVideoTestResults()

    override fun deleteAllVideoTestResults() = repository.deleteAllVideoTestResults()

    override fun hasTestResult(guid: String): Single<Boolean> =
        repository.hasTestResult(guid)

    override fun getVideoResultByGuid(guid: String): Single<Result> =
        repository.getVideoResultByGuid(guid)

    /**
     * Looks up one result by its local guid and builds a single-result email Intent. A failed
     * lookup ends the Single with that error.
     */
    override fun shareSpeedTestResult(localGuid: String): Single<Intent> =
        repository.getSpeedTestResult(localGuid).flatMap { shareResultIntent(it) }


    /**
     * These private helpers only choose which factory method fits a list of video results, one
     * speed test result or a list of speed test results.
     */
    private fun shareAllResultsIntent(results: List<Result>) =
        shareResultsIntentFactory.createShareAllVideoResultsEmailIntent(results)

    private fun shareResultIntent(result: SpeedTestResult) =
        shareResultsIntentFactory.constructIntentToShareSingleResultByEmail(result)

    private fun shareResultsIntent(results: List<SpeedTestResult>) =
        shareResultsIntentFactory.constructIntentToShareAllSpeedTestResultsByEmail(results)
}
