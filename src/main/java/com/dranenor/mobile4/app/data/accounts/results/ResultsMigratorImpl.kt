/*
 * Moves speed test results from the local data source into the account while an account data store
 * is available. Once the app becomes visible, it combines the data store state with an internal
 * trigger subject. An Available state starts a migration pass, and any other state clears a flag
 * that stops the running pass. A pass reads a batch of local results, saves each to the account
 * with user and device details, deletes the local copy, and repeats until a read comes back empty
 * or migration is stopped. Lock-guarded flags make a start request during a running pass wait
 * until completion re-fires the trigger.
 */
package com.dranenor.mobile4.app.data.accounts.results

import android.annotation.SuppressLint
import com.dranenor.app.AppVisibilityDetector
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingCompletableObserverOf
import com.dranenor.framework.rx.alarmingObserverNoOp
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.DeviceType
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean

internal class ResultsMigratorImpl(
    private val accountResultsDataSource: AccountResultsDataSource,
    private val localResultsDataSource: ResultsDataSource,
    private val dataStoreManager: DataStoreManager,
    private val deviceType: DeviceType,
    private val deviceId: String
) : ResultsMigrator {

    /**
     * Cleared by stopResultsMigration and checked both per item and in repeatUntil, so a running
     * pass ends early. It is set back to true when each pass starts.
     */
    private val shouldMigrateResults = AtomicBoolean(true)
    /**
     * Starts with true so combineLatest emits as soon as the first data store state arrives.
     * onMigrationComplete emits again to rerun a queued pass.
     */
    private val triggerMigrator = BehaviorSubject.createDefault(true)
    /**
     * isMigrationInProgress and hasQueuedMigration are changed under synchronized(this) in
     * startResultsMigration and onMigrationComplete.
     */
    private var isMigrationInProgress = false
    private var hasQueuedMigration = false

    override fun initialize(appVisibilityDetector: AppVisibilityDetector) {
        appVisibilityDetector.onAppVisible()
            .subscribeWith(alarmingCompletableObserverOf { this.initializeMigrator() })
            .nop("app scoped")
    }

    @SuppressLint("SubscriberImplementation")
    private fun initializeMigrator() {
        Observable.combineLatest(
            dataStoreManager.observeDataStoreState().distinctUntilChanged(),
            triggerMigrator
        ) { dataStoreState, _ -> dataStoreState }
            .subscribeWith(alarmingObserverOf { dataStoreState ->
                if (dataStoreState is DataStoreState.Available) {
                    startResultsMigration(dataStoreState.userId)
                } else {
                    stopResultsMigration()
                }
            })
            .nop("app scoped")
    }

    private fun onMigrationComplete() {
        var shouldTriggerOnNext: Boolean
        synchronized(this) {
            isMigrationInProgress = false
            shouldTriggerOnNext = hasQueuedMigration
            hasQueuedMigration = false
        }

        if (shouldTriggerOnNext) {
            triggerMigrator.onNext(true)
        }
    }

    @SuppressLint("SubscriberImplementation")
    private fun startResultsMigration(userId: String) {
        var waitForPreviousMigration: Boolean
        synchronized(this) {
            // While a pass is running, only record that another pass is wanted and return;
            // onMigrationComplete turns this into a new trigger.
            waitForPreviousMigration = isMigrationInProgress
            if (waitForPreviousMigration) {
                hasQueuedMigration = true
                return
            } else {
                isMigrationInProgress = true
            }
        }

        // Observable.using sets shouldMigrateResults when the stream is subscribed and calls
        // onMigrationComplete as its cleanup when the stream terminates or is disposed.
        val observable = Observable.using(
            { shouldMigrateResults.set(true) },
            {
                // hasResults reflects the latest read, and an empty read ends the pass. Example:
                // reads returning 3 items, then 0, give one saving round followed by a final empty
                // round.
                var hasResults = true
                // A failed local delete is swallowed by onErrorComplete, so the saved id is still
                // emitted and the pass continues.
                localResultsDataSource.getSpeedTestResults(100)
                    .subscribeOn(Schedulers.io())
                    .flattenAsObservable { list ->
                        hasResults = list.isNotEmpty()
                        list
                    }
                    .filter { shouldMigrateResults.get() }
                    .flatMapSingle { testResult ->
                        accountResultsDataSource.saveSpeedTestResult(
                            testResult.toSpeedTestResult(
                                deviceType.isTablet,
                                userId,
                                deviceId
                            )
                        )
                    }
                    .flatMap { resultId ->
                        localResultsDataSource.deleteResultItem(resultId)
                            .onErrorComplete()
                            .andThen(Observable.just(resultId))
                    }.repeatUntil { !hasResults || !shouldMigrateResults.get() }
            },
            { this.onMigrationComplete() }
        )

        observable
            .subscribeWith(alarmingObserverNoOp())
            .nop("app scoped")
    }

    private fun stopResultsMigration() {
        // Does not cancel the stream; the pass notices the flag at its next item filter or repeat
        // check.
        shouldMigrateResults.set(false)
    }

    internal fun hasQueuedMigrationFlag(): Boolean = hasQueuedMigration

    internal fun isMigrationInProgressFlag(): Boolean = isMigrationInProgress

    internal fun setHasQueuedMigration(value: Boolean) {
        hasQueuedMigration = value
    }

    internal fun shouldMigrateResultsFlag(): Boolean = shouldMigrateResults.get()
}
