package com.dranenor.mobile4.app.data.accounts.results

import android.content.Intent
import com.dranenor.extensions.disposedBy
import com.dranenor.framework.rx.LoggingMaybeObserver
import com.dranenor.mobile4.app.data.accounts.results.share.ResultShareService
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.VideoResult
import io.reactivex.B
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Forwards ResultsRepository calls to AccountResultsRepository. It also switches the repository
 * and the share service between account and local mode as the data store state changes.
 */
class AccountResultsManager(
    private val repository: AccountResultsRepository,
    private val dataStoreManager: DataStoreManager,
    private val shareResultsIntentFactory: ResultShareService
) : ResultsRepository {


    override fun initialize() {
        // distinctUntilChanged stops a repeated identical state from setting the mode and user id
        // again. Updates are handled on the main thread.
        dataStoreManager.observeDataStoreState()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : LoggingMaybeObserver<DataStoreState>() {
                override fun onNext(dataStoreState: DataStoreState) {
                    // Any state other than Account, not only a signed-out one, falls back to local
                    // mode.
                    if (dataStoreState is DataStoreState.Account) {
                        // In both branches the share service and the repository get the same mode,
                        // and the mode is set before the user id.
                        shareResultsIntentFactory.setRepoMode(RepoMode.ACCOUNT)
                        repository.setRepoMode(RepoMode.ACCOUNT)
                        repository.setUserId(dataStoreState.userId)
                    } else {
                        shareResultsIntentFactory.setRepoMode(RepoMode.LOCAL)
                        repository.setRepoMode(RepoMode.LOCAL)
                        // local mode uses the placeholder user id "0"
                        repository.setUserId("0")
                    }
                }
            }).disposedBy("app scoped")
    }

    override fun reload() {
        // Reload clears everything held by the repository instead of fetching again.
        repository.clearAll()
    }

    override fun observeSpeedTestResults(): Observable<List<SpeedTestResult>> {
        return repository.observeSpeedTestResults()
    }

    override fun getSpeedTestResultList(): B<List<SpeedTestResult>> {
        // forceLocal is always false here.
        return repository.getSpeedTestResultList(forceLocal = false)
    }

    override fun getSpeedTestResult(localGuid: String): B<SpeedTestResult> {
        return repository.getSpeedTestResult(localGuid)
    }

    override fun getAllVideoResults(): B<List<VideoResult>> {
        return repository.getAllVideoResults()
    }

    override fun deleteSpeedTestResult(localGuid: String): Completable {
        return repository.deleteSpeedTestResult(localGuid)
    }

    override fun deleteVideoResult(guid: String): Completable {
        return repository.deleteVideoResult(guid)
    }

    override fun isEmpty(): B<Boolean> {
        return repository.isEmpty()
    }

    override fun refreshSpeedTestResults(sort: ResultSortKey, reload: Boolean) {
        repository.refreshSpeedTestResults(sort, reload)
    }

    override fun getSpeedTestDetails(localGuid: String): B<List<ResultDetailItem.PacketStats>> {
        return repository.getSpeedTestDetails(localGuid)
    }

    override fun clearSpeedTestResults(): Completable {
        return repository.clearSpeedTestResults()
    }

    override fun updateNotes(localGuid: String, notes: String): Completable {
        return repository.updateNotes(localGuid, notes)
    }

    override fun observeSyncStatus(): Observable<Boolean> = repository.observeSyncStatus()

    override fun setSyncEnabled(enabled: Boolean) = repository.setSyncEnabled(enabled)

    override fun getVideoDetails(localGuid: String): B<List<ResultDetailItem.PacketStats>> {
        return repository.getVideoDetails(localGuid)
    }

    override fun observeVideoEvents() = repository.observeVideoEvents()

    /**
     * The export intent is built from all video results, not from speed test results.
     */
    override fun getExportIntent(): B<Intent> {
        return repository.getAllVideoResults().r { shareAllResultsIntent(it) }
    }

    /**
     * The share intent is built from a one-shot read of all speed test results.
     */
    override fun getShareIntent(): B<Intent> =
        repository.getAllSpeedTestResultsOnce().r { shareResultsIntent(it) }

    override fun fetchVideoResults(type: ResultSortField) =
        repository.fetchVideoResults(type)

    override fun observeVideoResults(): Observable<List<VideoResult>> =
        repository.observeVideoResults()

    override fun clearVideoResults() = repository.clearVideoResults()

    override fun isVideoSaved(guid: String): B<Boolean> =
        repository.isVideoSaved(guid)

    override fun getVideoResult(guid: String): B<VideoResult> =
        repository.getVideoResult(guid)

    /**
     * Despite the name, this builds the intent from the speed test result found by localGuid.
     */
    override fun getVideoShareIntent(localGuid: String): B<Intent> =
        repository.getSpeedTestResult(localGuid).r { shareResultIntent(it) }


    private fun shareAllResultsIntent(results: List<VideoResult>) =
        shareResultsIntentFactory.createVideoResultsIntent(results)

    private fun shareResultIntent(result: SpeedTestResult) =
        shareResultsIntentFactory.createResultIntent(result)

    private fun shareResultsIntent(results: List<SpeedTestResult>) =
        shareResultsIntentFactory.createResultsIntent(results)
}
