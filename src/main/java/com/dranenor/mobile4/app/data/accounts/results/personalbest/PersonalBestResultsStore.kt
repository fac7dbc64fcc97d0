/*
 * Tracks the user's best download and upload speed test results, kept separately for fixed and
 * mobile connections, and exposes the pair that matches the current network. A full rescan of
 * stored results fills four BehaviorSubjects, and each newly created result is then compared
 * against the current best. Deleting a best triggers a rescan, and wiping all results triggers a
 * reset. Connectivity changes pick the fixed or mobile pair stream and forward it into a combined
 * subject. initialize must be called to start the three app-scoped subscriptions; until then every
 * subject holds only its empty placeholder.
 */
package com.dranenor.mobile4.app.data.accounts.results.personalbest

import com.dranenor.extensions.addToScope
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager
import com.dranenor.mobile4.app.data.accounts.results.DataStoreState
import com.dranenor.mobile4.app.data.accounts.results.DataChange
import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository
import com.dranenor.mobile4.app.data.accounts.results.isNonMobile
import com.dranenor.rx.addTo
import com.dranenor.speedtest.app.net.ConnectionState
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtest.app.net.Transport
import com.dranenor.speedtestengine.SpeedTestResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class PersonalBestResultsStore(
    private val dataStoreManager: DataStoreManager,
    private val resultsManager: ResultsRepository,
    private val connectivityMonitor: ConnectivityMonitor,
    private val amplifyHubPublisher: AmplifyHubPublisher
) : PersonalBestResultManager {

    // Fixed results subjects
    private val fixedDownloadSubject = createSubject<SpeedTestResult>()
    /**
     * Each of the four per-direction subjects starts with an empty SpeedTestResult, so reading
     * value yields a placeholder rather than null before any results load.
     */
    private val fixedUploadSubject = createSubject<SpeedTestResult>()

    // Mobile results subjects
    private val mobileDownloadSubject = createSubject<SpeedTestResult>()
    private val mobileUploadSubject = createSubject<SpeedTestResult>()

    // Combined results subject
    private val resultsSubject = BehaviorSubject.createDefault(
        PersonalBestTestResults()
    )

    // Subscriptions to the active results stream
    private val subscriptions = SerialDisposable()

    // region Observers

    @Synchronized
    private fun onResultEvent(event: DataChange) {
        // This shares the instance lock with resetResults and updateBestResults, so an incoming
        // result cannot interleave with a rescan or a reset that writes the same subjects.
        when (event) {
            is DataChange.Created -> {
                val result = event.result
                when {
                    // Handle mobile network results
                    !result.connectionType.isNonMobile() -> {
                        // A new result replaces the current best only when it beats it. Download
                        // and upload are judged separately, so one test can become the best in one
                        // direction only.
                        mobileDownloadSubject.value?.let { current ->
                            if (result.isBetterDownloadThan(current)) {
                                mobileDownloadSubject.onNext(result)
                            }
                        }
                        mobileUploadSubject.value?.let { current ->
                            if (result.isBetterUploadThan(current)) {
                                mobileUploadSubject.onNext(result)
                            }
                        }
                    }
                    // Handle fixed network results
                    else -> {
                        fixedDownloadSubject.value?.let { current ->
                            if (result.isBetterDownloadThan(current)) {
                                fixedDownloadSubject.onNext(result)
                            }
                        }
                        fixedUploadSubject.value?.let { current ->
                            if (result.isBetterUploadThan(current)) {
                                fixedUploadSubject.onNext(result)
                            }
                        }
                    }
                }
            }

            is DataChange.Updated -> {
                // Updates are not handled
            }

            is DataChange.Deleted -> {
                // Check if the deleted result is one of our personal bests
                if (event.guid.hasTestWithId()) {
                    // Once the current best is deleted, the runner-up cannot be found from the
                    // subjects alone, so the whole store is rescanned. Deleting any other result
                    // changes nothing.
                    loadPersonalBests()
                }
            }

            DataChange.DeleteAll -> {
                resetResults()
            }
        }
    }

    // endregion Observers

    // region PersonalBestSource implementation

    override fun observeMobilePersonalBest() = Observable.combineLatest(
        observeMobilePersonalBestDownload(),
        observeMobilePersonalBestUpload(),
        ::mobileResultPair
    )
        .distinctUntilChanged()

    override fun observeMobilePersonalBestUpload() = mobileUploadSubject.distinctUntilChanged()

    /**
     * This completes with the pair built from the subjects' latest values rather than waiting for
     * a change.
     */
    override fun getMobilePersonalBest() = observeMobilePersonalBest().firstOrError()

    override fun observeFixedPersonalBest() = Observable.combineLatest(
        observeFixedPersonalBestDownload(),
        observeFixedPersonalBestUpload(),
        ::fixedResultPair
    ).distinctUntilChanged()

    override fun getFixedPersonalBest() = observeFixedPersonalBest().firstOrError()

    override fun observeMobilePersonalBestDownload() = mobileDownloadSubject.distinctUntilChanged()

    override fun observeFixedPersonalBestUpload() = fixedUploadSubject.distinctUntilChanged()

    override fun observeFixedPersonalBestDownload() = fixedDownloadSubject.distinctUntilChanged()

    /**
     * It replays the latest pair for whichever network onNetworkChanged last chose. Before any
     * network is seen, or after a reset, it replays the empty pair.
     */
    override fun observeCurrentNetworkPersonalBest() = resultsSubject.distinctUntilChanged()

    override fun initialize() {
        // Each call subscribes again, so calling initialize twice runs every handler twice per
        // event.
        observeSyncState()
        observeConnectivity()
        observeResults()
    }

    // endregion PersonalBestSource implementation

    private fun isLocalTransport(transport: Transport): Boolean {
        // Wi-Fi, Ethernet and Bluetooth count as fixed; cellular and every other transport fall to
        // the mobile personal bests.
        return when (transport) {
            Transport.TRANSPORT_WIFI,
            Transport.TRANSPORT_ETHERNET,
            Transport.TRANSPORT_BLUETOOTH -> true

            else -> false
        }
    }

    /**
     * True when this guid matches the result held by any of the four current best subjects.
     */
    private fun String?.hasTestWithId() =
        fixedDownloadSubject.value?.resultGuid == this || fixedUploadSubject.value?.resultGuid == this || mobileDownloadSubject.value?.resultGuid == this || mobileUploadSubject.value?.resultGuid == this

    private fun observeConnectivity() {
        connectivityMonitor.connectionState
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .filter { state -> state.hasActiveTransport() }
            .subscribeWith(ObserverFactories.observer(::onNetworkChanged))
            .addToScope("App Scoped")
    }

    private fun ConnectionState.hasActiveTransport(): Boolean {
        return network != null && network?.transport() != Transport.TRANSPORT_UNKNOWN
    }

    /**
     * Handle network connectivity changes
     */
    private fun onNetworkChanged(connectionState: ConnectionState) {
        val transport = connectionState.network?.transport()
        val resultsStream = when {
            // Example: moving from Wi-Fi to cellular switches from the fixed pair stream to the
            // mobile one. A null transport also falls to mobile.
            transport != null && isLocalTransport(transport) -> observeFixedPersonalBest()

            else -> observeMobilePersonalBest()
        }

        // SerialDisposable disposes the previous stream's subscription when the new one is set, so
        // only one network's pairs reach resultsSubject at a time.
        subscriptions.set(
            resultsStream
                .subscribeOn(Schedulers.io())
                .subscribeWith(ObserverFactories.observer(::publishResults))
        )
    }

    /**
     * Publish combined results to the results subject
     */
    private fun publishResults(results: PersonalBestTestResults) {
        resultsSubject.onNext(results)
    }

    /**
     * Observe data sync state changes
     */
    private fun observeSyncState() {
        dataStoreManager
            .observeDataStoreState()
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribeWith(ObserverFactories.observer(::onSyncStateChanged))
            .addToScope("App Scoped")
    }

    private fun onSyncStateChanged(state: DataStoreState) {
        // All bests are cleared first, so values from the previous data store state are not shown
        // while the new load runs.
        resetResults()
        when (state) {
            DataStoreState.UnAvailable -> {
                // Without an available store, the local results are read right away.
                loadPersonalBests()
            }

            is DataStoreState.Available -> {
                // Load once the initial sync has completed
                CompositeDisposable().run {
                    // This waits for the first true initial-sync flag, loads once, then disposes
                    // its own throwaway CompositeDisposable. Each new Available state starts
                    // another such wait.
                    amplifyHubPublisher
                        .observeIsInitialSynced()
                        .filter { isInitialSynced -> isInitialSynced }
                        .take(1)
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(ObserverFactories.observer { _: Boolean ->
                            loadPersonalBests()
                            dispose()
                        })
                        .addTo(this)
                }
            }
        }
    }

    /**
     * It emits the empty pair unless both the download best and the upload best carry a result
     * guid, so a lone download best is never published.
     */
    private fun fixedResultPair(pbFixedDownload: SpeedTestResult, pbFixedUpload: SpeedTestResult) =
        if (pbFixedDownload.hasResultGuid() && pbFixedUpload.hasResultGuid()) {
            PersonalBestTestResults(
                downloadTest = pbFixedDownload,
                uploadTest = pbFixedUpload
            )
        } else {
            PersonalBestTestResults()
        }

    /**
     * This applies the same rule as fixedResultPair to the mobile bests.
     */
    private fun mobileResultPair(pbMobileDownload: SpeedTestResult, pbMobileUpload: SpeedTestResult) =
        if (pbMobileDownload.hasResultGuid() && pbMobileUpload.hasResultGuid()) {
            PersonalBestTestResults(
                downloadTest = pbMobileDownload,
                uploadTest = pbMobileUpload
            )
        } else {
            PersonalBestTestResults()
        }

    /**
     * Observe repository events
     */
    private fun observeResults() {
        resultsManager
            .getSpeedTestResultChanges()
            .subscribeOn(Schedulers.io())
            .subscribeWith(ObserverFactories.observer(::onResultEvent))
            .addToScope("App Scoped")
    }

    /**
     * Reset all results to empty state
     */
    @Synchronized
    private fun resetResults() {
        // Empty placeholders are pushed into all four per-direction subjects.
        listOf(
            fixedDownloadSubject,
            fixedUploadSubject,
            mobileDownloadSubject,
            mobileUploadSubject
        ).forEach { subject ->
            subject.onNext(SpeedTestResult())
        }
        // resultsSubject is cleared directly rather than waiting for the active pair stream to
        // emit.
        resultsSubject.onNext(PersonalBestTestResults())
    }

    /**
     * Update best results based on a list of tests
     */
    @Synchronized
    private fun updateBestResults(tests: List<SpeedTestResult>) {
        // Starting from empty placeholders means the first test of each kind is compared against
        // an empty result. A kind with no tests keeps its placeholder.
        var pbFixedDownload = SpeedTestResult()
        var pbFixedUpload = SpeedTestResult()
        var pbMobileDownload = SpeedTestResult()
        var pbMobileUpload = SpeedTestResult()

        // Example: take fixed tests A and B, where isBetterDownloadThan favours A and
        // isBetterUploadThan favours B. A becomes the fixed download best and B the fixed upload
        // best, so a published pair can mix two tests.
        for (test in tests) {
            when {
                test.connectionType.isNonMobile() -> {
                    if (test.isBetterDownloadThan(pbFixedDownload)) {
                        pbFixedDownload = test
                    }
                    if (test.isBetterUploadThan(pbFixedUpload)) {
                        pbFixedUpload = test
                    }
                }

                else -> {
                    if (test.isBetterDownloadThan(pbMobileDownload)) {
                        pbMobileDownload = test
                    }
                    if (test.isBetterUploadThan(pbMobileUpload)) {
                        pbMobileUpload = test
                    }
                }
            }
        }

        // Update all subjects
        fixedDownloadSubject.onNext(pbFixedDownload)
        // All four subjects are overwritten after the scan, so a category with no remaining tests
        // has its stale bests replaced by placeholders.
        fixedUploadSubject.onNext(pbFixedUpload)
        mobileDownloadSubject.onNext(pbMobileDownload)
        mobileUploadSubject.onNext(pbMobileUpload)
    }

    /**
     * Create a BehaviorSubject with an empty SpeedTestResult
     */
    private fun <T> createSubject(): BehaviorSubject<T> =
        BehaviorSubject.createDefault(SpeedTestResult() as T)

    /**
     * Load personal bests from repository
     */
    private fun loadPersonalBests() {
        // Reads every stored result once on an io thread and recomputes all four bests from
        // scratch. It runs after a sync state change and after a best is deleted.
        resultsManager
            .getAllSpeedTestResultsOnce()
            .subscribeOn(Schedulers.io())
            .subscribeWith(ObserverFactories.singleObserver { tests: List<SpeedTestResult>? ->
                updateBestResults(tests!!)
            })
            .addToScope("App Scoped")
    }
}
