/*
 * Implements ResultsManager by forwarding almost every read, write and delete call straight to
 * ResultsRepository, so the repository's streams and Singles reach callers unchanged. The three
 * share methods are the exception: each first loads results from the repository and then flatMaps
 * them into an email Intent built by ShareResultsIntentFactory. initialize is meant to run once
 * for the app's lifetime. It watches the data store state and keeps the factory's mode, the
 * repository's mode and the repository's user id in step, so later calls act on account or local
 * data accordingly.
 */
package com.dranenor.mobile4.app.data.accounts.results

import android.annotation.SuppressLint
import android.content.Intent
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.AlarmingObserver
import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.Result
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

internal class ResultsManagerImpl(
    private val repository: ResultsRepository,
    private val dataStoreManager: DataStoreManager,
    private val shareResultsIntentFactory: ShareResultsIntentFactory
) : ResultsManager {

    /**
     * Custom getters like this one call the repository on every read of the property, not once at
     * construction.
     */
    override val filterByDevice: Observable<Boolean>
        get() = repository.getFilterByDevice()

    override val allSpeedTestResults: Observable<List<SpeedTestResult>>
        get() = repository.getAllSpeedTestResults()

    override val videoTestResults: Observable<List<Result>>
        get() = repository.getVideoTestResults()

    override val speedTestResultChanges: Observable<DataChange>
        get() = repository.getSpeedTestResultChanges()

    override fun hasTestResult(guid: String): Single<Boolean> {
        return repository.hasTestResult(guid)
    }

    /**
     * Passes false explicitly, while shareAllSpeedTestResults calls the same repository method and
     * leaves that argument to its default.
     */
    override val allSpeedTestResultsOnce: Single<List<SpeedTestResult>>
        get() = repository.getAllSpeedTestResultsOnce(false)

    override val allVideoTestResults: Single<List<Result>>
        get() = repository.getAllVideoTestResults()

    override fun setFilterByDevice(isSelected: Boolean): Completable {
        return repository.setFilterByDevice(isSelected)
    }

    override fun deleteSpeedTestResult(localGuid: String): Completable {
        return repository.deleteSpeedTestResult(localGuid)
    }

    override fun deleteAllSpeedTestResults(): Completable {
        return repository.deleteAllSpeedTestResults()
    }

    override fun deleteVideoTestResult(guid: String): Completable {
        return repository.deleteVideoTestResult(guid)
    }

    override fun deleteAllVideoTestResults(): Completable {
        return repository.deleteAllVideoTestResults()
    }

    override fun hasTestResults(): Single<Boolean> {
        return repository.hasTestResults()
    }

    override fun getSpeedTestResult(localGuid: String): Single<SpeedTestResult> {
        return repository.getSpeedTestResult(localGuid)
    }

    /**
     * Looks the result up by localGuid, then builds the email Intent from it. If the lookup fails,
     * the error propagates and the factory is never called.
     */
    override fun shareSpeedTestResult(localGuid: String): Single<Intent> {
        return getSpeedTestResult(localGuid)
            .flatMap { testResult -> shareResultsIntentFactory.constructIntentToShareSingleResultByEmail(testResult) }
    }

    override fun shareAllSpeedTestResults(): Single<Intent> {
        return repository.getAllSpeedTestResultsOnce()
            .flatMap { testResults -> shareResultsIntentFactory.constructIntentToShareAllSpeedTestResultsByEmail(testResults) }
    }

    override fun shareAllVideoTestResults(): Single<Intent> {
        return repository.getAllVideoTestResults()
            .flatMap { videoTestResults -> shareResultsIntentFactory.createShareAllVideoResultsEmailIntent(videoTestResults) }
    }

    override fun saveNotesForResultId(localGuid: String, notes: String): Completable {
        return repository.saveNotesForResultId(localGuid, notes)
    }

    /**
     * Only asks the repository to clear its account observables; no subscription held by this
     * class is disposed here.
     */
    override fun cancelRealTimeObservables() {
        repository.clearAccountObservables()
    }

    /**
     * Returns nothing, so callers cannot see when or whether the fetch finishes.
     */
    override fun fetchSpeedTestResults(sort: SpeedTestResultsSort, ascending: Boolean) {
        repository.fetchSpeedTestResults(sort, ascending)
    }

    override fun fetchVideoTestResults(type: VideoTestResultsSort) {
        repository.fetchVideoTestResults(type)
    }

    override fun getVideoResultByGuid(guid: String): Single<Result> {
        return repository.getVideoResultByGuid(guid)
    }

    override fun getDownloadReadingsOfResult(localGuid: String): Single<List<ResultDetailItem.PacketStats>> {
        return repository.getDownloadReadingsOfResult(localGuid)
    }

    override fun getUploadReadingsOfResult(localGuid: String): Single<List<ResultDetailItem.PacketStats>> {
        return repository.getUploadReadingsOfResult(localGuid)
    }

    // App scoped
    @SuppressLint("SubscriberImplementation")
    override fun initialize() {
        // distinctUntilChanged drops repeated equal states, so mode and user id are reset only on
        // a real change, and handling happens on the Android main thread. The observer is passed
        // to nop with an "app scoped" label and is not stored, so nothing here disposes it.
        dataStoreManager.observeDataStoreState()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : AlarmingObserver<DataStoreState>() {
                override fun onNext(dataStoreState: DataStoreState) {
                    // An Available state switches both the factory and the repository to ACCOUNT
                    // mode and hands its userId to the repository. Any other state falls back to
                    // LOCAL mode with the fixed user id "0".
                    if (dataStoreState is DataStoreState.Available) {
                        val accountDataStoreState = dataStoreState as DataStoreState.Available
                        shareResultsIntentFactory.setMode(RepositoryMode.ACCOUNT)
                        repository.setRepositoryMode(RepositoryMode.ACCOUNT)
                        repository.setUserId(accountDataStoreState.userId)
                    } else {
                        shareResultsIntentFactory.setMode(RepositoryMode.LOCAL)
                        repository.setRepositoryMode(RepositoryMode.LOCAL)
                        repository.setUserId("0")
                    }
                }
            }).nop("app scoped")
    }
}
