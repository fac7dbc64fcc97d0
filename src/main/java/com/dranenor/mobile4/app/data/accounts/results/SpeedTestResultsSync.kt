/*
 * Moves locally stored speed test results into the account data source whenever the DataStore
 * becomes available, deleting each local copy once it has been saved. The DataStore state is
 * combined with a trigger subject: Available starts a sync and any other state deactivates it.
 * Only one sync runs at a time. A request made mid-sync sets pendingResync, and finishing a sync
 * pushes the trigger so the latest state is replayed.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.dranenor.app.AppVisibilityDetector
import com.dranenor.extensions.addToAppScope
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.DeviceType2
import com.dranenor.speedtestengine.SpeedTestResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

class SpeedTestResultsSync(
    private val accountResultsDataSource: AccountResultsDataSource,
    private val localResultsDataSource: ResultsDataSource,
    private val dataStoreManager: DataStoreManager,
    private val deviceType: DeviceType2,
    private val deviceId: String,
) : ResultsMigrator {

    /**
     * A failed local delete or a non-Available state clears this flag, which stops uploading.
     * markActive sets it again when a new sync starts.
     */
    private val active = AtomicBoolean(true)

    private var syncing = false

    private var pendingResync: Boolean = false

    /**
     * Its value is ignored; emitting into it only makes combineLatest deliver the latest state
     * again.
     */
    private val dataStoreStateSubject = BehaviorSubject.createDefault(true)

    override fun initialize(appVisibilityDetector: AppVisibilityDetector) {
        appVisibilityDetector.observeVisibility()
            .subscribeWith(ObserverFactories.completableOf { observeDataStoreState() })
            .addToAppScope("app scoped")
    }

    private fun observeDataStoreState() {
        Observable
            .combineLatest(
                dataStoreManager.observeDataStoreState().distinctUntilChanged(),
                dataStoreStateSubject,
                BiFunction<DataStoreState, Boolean, DataStoreState> { state, _ -> state }
            )
            .subscribeWith(ObserverFactories.nextOf { state ->
                when (state) {
                    is DataStoreState.Available -> startSync(state.userId)
                    else -> deactivate()
                }
            })
            .addToAppScope("app scoped")
    }

    private fun startSync(guid: String) {
        synchronized(this) {
            if (syncing) {
                pendingResync = true
                return
            }
            syncing = true
        }
        // using calls markActive on subscription and onSyncFinished on completion, error or
        // disposal, which releases the syncing flag.
        Observable
            .using(
                Callable { markActive() },
                { _ -> fetchAndStore(guid) },
                { onSyncFinished() }
            )
            .subscribeWith(ObserverFactories.ignoringNext())
            .addToAppScope("app scoped")
    }

    private fun markActive() {
        active.set(true)
    }

    private fun onSyncFinished() {
        val shouldResync = synchronized(this) {
            syncing = false
            val resync = pendingResync
            pendingResync = false
            resync
        }
        // A resync only replays the current state. If that state is no longer Available,
        // deactivate runs instead of a new sync.
        if (shouldResync) {
            dataStoreStateSubject.onNext(true)
        }
    }

    // Uploads local results page by page until a page comes back empty or sync is deactivated.
    private fun fetchAndStore(guid: String): Observable<String> {
        var hasMorePages = true
        // Each pass refetches from local storage, and uploaded results have been deleted. If 100
        // caps a page, 250 results take passes of 100, 100 and 50, then an empty pass that ends
        // the loop.
        return localResultsDataSource.getSpeedTestResults(100)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .flattenAsObservable { results ->
                hasMorePages = results.isNotEmpty()
                results
            }
            .filter { isActive() }
            .flatMapSingle { result ->
                saveResult(guid, result)
            }
            .flatMap { deleteAndJust(it) }
            .repeatUntil { !hasMorePages || !active.get() }
    }

    /**
     * Converts the result using the tablet flag, the account guid and this device id. The emitted
     * string is then used as the local id to delete.
     */
    private fun saveResult(
        guid: String,
        result: SpeedTestResult
    ) = accountResultsDataSource.saveSpeedTestResult(
        result.toSpeedTestResult(
            deviceType.isTablet, guid, deviceId
        )
    )

    /**
     * A failed delete is swallowed but deactivates the sync, so the id is still emitted and
     * repeatUntil stops after this pass.
     */
    private fun deleteAndJust(
        guid: String
    ) = localResultsDataSource.deleteResultItem(guid)
        .doOnError { deactivate() }
        .onErrorComplete()
        .andThen(Observable.just(guid))

    private fun deactivate() {
        active.set(false)
    }

    fun isActive(): Boolean = active.get()

    fun setPendingResync(value: Boolean) {
        pendingResync = value
    }

    fun isPendingResync(): Boolean = pendingResync

    fun isSyncing(): Boolean = syncing
}
