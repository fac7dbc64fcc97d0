package com.dranenor.mobile4.app.data.accounts.results.personalbest

import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.framework.rx.alarmingSingleObserverOf
import com.dranenor.mobile4.app.data.accounts.amplify.AmplifyHubPublisher
import com.dranenor.mobile4.app.data.accounts.results.DataChange
import com.dranenor.mobile4.app.data.accounts.results.DataStoreManager
import com.dranenor.mobile4.app.data.accounts.results.DataStoreState
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager
import com.dranenor.mobile4.app.data.accounts.results.isFixed
import com.dranenor.rx.manageWith
import com.dranenor.speedtest.app.net.ConnectivityMonitor
import com.dranenor.speedtest.app.net.Transport
import com.dranenor.speedtestengine.TestResult

import io.reactivex.disposables.b
import io.reactivex.disposables.g
import io.reactivex.subjects.a
import io.reactivex.u
import io.reactivex.D

/**
 * Personal bests are only recomputed through the subscriptions that initialize() starts. Each
 * subscription lives for the app and is never disposed.
 */
class PersonalBestResultManagerImpl (
    private val dataStoreManager: DataStoreManager,
    private val resultsManager: ResultsManager,
    private val connectivityMonitor: ConnectivityMonitor,
    private val amplifyHubPublisher: AmplifyHubPublisher,
) : PersonalBestResultManager {

    private val fixedDownloadPBSubject: a<TestResult> = createBehaviorSubject()
    private val fixedUploadPBSubject: a<TestResult> = createBehaviorSubject()
    private val mobileDownloadPBSubject: a<TestResult> = createBehaviorSubject()
    private val mobileUploadPBSubject: a<TestResult> = createBehaviorSubject()
    private val currentNetworkPBSubject: a<PersonalBestTestResults> =
        a.i<PersonalBestTestResults>(PersonalBestTestResults())
    /**
     * Holds the subscription that feeds currentNetworkPBSubject. Unlike the other subscriptions
     * here, it is not left app-scoped.
     */
    private val serialDisposable: g = g()

    /**
     * Recomputes all four bests from the full list and publishes every one, even those that did
     * not change. A category with no matching result, including every category when the list is
     * empty, gets a blank TestResult(). That is the same value resetPersonalBests uses to mean "no
     * best".
     */
    private fun calculatePersonalBests(testResults: List<TestResult>) {
        var fixedDownloadPB = TestResult()
        var fixedUploadPB = TestResult()
        var mobileDownloadPB = TestResult()
        var mobileUploadPB = TestResult()
        testResults.forEach { testResult ->
            if (testResult.connectionType.isFixed()) {
                if (testResult.isPersonalBestDownload(fixedDownloadPB)) {
                    fixedDownloadPB = testResult
                }
                if (testResult.isPersonalBestUpload(fixedUploadPB)) {
                    fixedUploadPB = testResult
                }
            } else {
                if (testResult.isPersonalBestDownload(mobileDownloadPB)) {
                    mobileDownloadPB = testResult
                }
                if (testResult.isPersonalBestUpload(mobileUploadPB)) {
                    mobileUploadPB = testResult
                }
            }
        }
        fixedDownloadPBSubject.onNext(fixedDownloadPB)
        fixedUploadPBSubject.onNext(fixedUploadPB)
        mobileDownloadPBSubject.onNext(mobileDownloadPB)
        mobileUploadPBSubject.onNext(mobileUploadPB)
    }

    private fun createBehaviorSubject(): a<TestResult> {
        return a.i(TestResult())
    }

    /**
     * Each call starts an app-scoped fetch. Overlapping fetches each end by overwriting all four
     * categories.
     */
    private fun fetchResultsAndCalculatePBs() {
        // Fetch all results and split the personal bests by connection type
        val fetchAllSubscription = resultsManager.allSpeedTestResultsOnce
            .N(io.reactivex.schedulers.a.a())
            .O(alarmingSingleObserverOf<List<TestResult>> { testResults ->
                calculatePersonalBests(testResults)
            })
        fetchAllSubscription.nop("App Scoped")
    }

    /**
     * Wi-Fi, Ethernet and Bluetooth count as fixed. Every other transport is treated as mobile.
     */
    private fun Transport.isFixed(): Boolean {
        return this == Transport.TRANSPORT_WIFI ||
                this == Transport.TRANSPORT_ETHERNET ||
                this == Transport.TRANSPORT_BLUETOOTH
    }

    /**
     * Deleting a result that is not a current best in any of the four categories cannot change a
     * best, so no refetch is needed.
     */
    private fun isPersonalBestDeleted(connectionId: String): Boolean {
        if (fixedDownloadPBSubject.j()?.guid == connectionId) {
            return true
        } else if (fixedUploadPBSubject.j()?.guid == connectionId) {
            return true
        } else if (mobileDownloadPBSubject.j()?.guid == connectionId) {
            return true
        } else if (mobileUploadPBSubject.j()?.guid == connectionId) {
            return true
        }
        return false
    }

    /**
     * Offline states and unknown transports are filtered out. The current-network best therefore
     * keeps the last network's value until a known network appears.
     */
    private fun observeConnectivityChanges() {
        // Filter out duplicate network changes
        val networkChangeSubscription = connectivityMonitor.connectionState
            .distinctUntilChanged()
            .subscribeOn(io.reactivex.schedulers.a.a())
            .filter { it.network != null && it.network?.transport() != Transport.TRANSPORT_UNKNOWN }
            .subscribeWith(alarmingObserverOf { connectionState ->
                val transport = connectionState.network?.transport()
                val observePBForNetwork: u<PersonalBestTestResults> = if (transport != null) {
                    if (transport.isFixed()) {
                        // Fixed network
                        observeFixedPersonalBest()
                    } else {
                        // Mobile network
                        observeMobilePersonalBest()
                    }
                } else {
                    // Unknown
                    observeMobilePersonalBest()
                }
                // A new subscription is handed to serialDisposable on every accepted network
                // change.
                serialDisposable.a(
                    observePBForNetwork.subscribeOn(io.reactivex.schedulers.a.a())
                        .subscribeWith(alarmingObserverOf { testResults ->
                            currentNetworkPBSubject.onNext(testResults)
                        }))
            })
        networkChangeSubscription.nop("App Scoped")
    }

    private fun observeDataStoreState() {
        // distinctUntilChanged stops a repeated identical state from causing another reset and
        // refetch.
        val dataStoreSubscription = dataStoreManager.observeDataStoreState()
            .observeOn(io.reactivex.android.schedulers.a.a())
            .distinctUntilChanged()
            .subscribeWith(alarmingObserverOf { action ->
                resetPersonalBests()
                // Reset first so bests from the previous data store state are not shown while the
                // new fetch runs.
                when (action) {
                    is DataStoreState.Available -> {
                        val initialSyncDisposable: b = b()
                        // Waits for the first true value before reading results. False values are
                        // dropped, so if initial sync never reports true, no fetch happens for
                        // this state.
                        val initialSyncSubscription = amplifyHubPublisher.observeIsInitialSynced()
                            .filter { it }
                            .take(1)
                            .subscribeOn(io.reactivex.schedulers.a.a())
                            .subscribeWith(alarmingObserverOf { isInitialSynced ->
                                fetchResultsAndCalculatePBs()
                                initialSyncDisposable.dispose()
                            })
                        initialSyncSubscription.manageWith(initialSyncDisposable)
                    }
                    DataStoreState.UnAvailable -> {
                        fetchResultsAndCalculatePBs()
                    }
                }
            })
        dataStoreSubscription.nop("App Scoped")
    }

    private fun observeTestResultsChanges() {
        val testResultsDisposable = resultsManager.getSpeedTestResultChanges()
            .subscribeOn(io.reactivex.schedulers.a.a())
            .subscribeWith(alarmingObserverOf { action ->
                when (action) {
                    is DataChange.Created -> {
                        // Incremental update: the new result is compared only with the current
                        // best of its own category, with no full refetch.
                        if (action.result.connectionType.isFixed()) {
                            fixedDownloadPBSubject.j()?.let {
                                if (action.result.isPersonalBestDownload(it)) {
                                    fixedDownloadPBSubject.onNext(action.result)
                                }
                            }

                            fixedUploadPBSubject.j()?.let {
                                if (action.result.isPersonalBestUpload(it)) {
                                    fixedUploadPBSubject.onNext(action.result)
                                }
                            }
                        } else {
                            mobileDownloadPBSubject.j()?.let {
                                if (action.result.isPersonalBestDownload(it)) {
                                    mobileDownloadPBSubject.onNext(action.result)
                                }
                            }

                            mobileUploadPBSubject.j()?.let {
                                if (action.result.isPersonalBestUpload(it)) {
                                    mobileUploadPBSubject.onNext(action.result)
                                }
                            }
                        }
                    }
                    is DataChange.Updated -> {
                    }
                    is DataChange.Deleted -> {
                        // Find if Deleted Result is Personal Best Test result and fetch all results if it is
                        if (isPersonalBestDeleted(action.guid)) {
                            // A deleted best cannot be replaced incrementally. The runner-up is
                            // only known after rescanning every result.
                            fetchResultsAndCalculatePBs()
                        }
                    }
                    // Clears all bests without refetching. No results remain to compute them from.
                    DataChange.DeleteAll -> {
                        resetPersonalBests()
                    }
                }
            })
        testResultsDisposable.nop("App Scoped")
    }

    /**
     * An onNext with a value equal to the current one, per TestResult equality, is not re-emitted.
     * For example, resetting an already blank best emits nothing.
     */
    private fun publishPersonalBests(subject: a<TestResult>): u<TestResult> {
        return subject
            .distinctUntilChanged()
    }

    private fun resetPersonalBests() {
        fixedDownloadPBSubject.onNext(TestResult())
        fixedUploadPBSubject.onNext(TestResult())
        mobileDownloadPBSubject.onNext(TestResult())
        mobileUploadPBSubject.onNext(TestResult())
        currentNetworkPBSubject.onNext(PersonalBestTestResults())
    }

    // Public Functions
    override fun getFixedPersonalBest(): D<PersonalBestTestResults> {
        // Returns only the first combined value, which is a blank PersonalBestTestResults until
        // both fixed bests exist.
        return observeFixedPersonalBest().firstOrError()
    }

    override fun getMobilePersonalBest(): D<PersonalBestTestResults> {
        return observeMobilePersonalBest().firstOrError()
    }

    /**
     * Each call adds another set of app-scoped subscriptions that is never disposed.
     */
    override fun initialize() {
        observeDataStoreState()
        observeConnectivityChanges()
        observeTestResultsChanges()
    }

    override fun observeCurrentNetworkPersonalBest(): u<PersonalBestTestResults> {
        return currentNetworkPBSubject
            .distinctUntilChanged()
    }

    override fun observeFixedPersonalBest(): u<PersonalBestTestResults> {
        val pbFixedDownloadObservable = observeFixedPersonalBestDownload()
        val pbFixedUploadObservable = observeFixedPersonalBestUpload()

        // Emits a full pair only when both bests have a guid. A download best paired with a blank
        // upload best yields PersonalBestTestResults(), with both fields null.
        return u.combineLatest(
            pbFixedDownloadObservable,
            pbFixedUploadObservable,
            { pbFixedDownload: TestResult, pbFixedUpload: TestResult ->
                if (pbFixedDownload.hasGuid() && pbFixedUpload.hasGuid())
                    PersonalBestTestResults(
                        downloadTest = pbFixedDownload,
                        uploadTest = pbFixedUpload
                    )
                else
                    PersonalBestTestResults()
            })
            .distinctUntilChanged()
    }

    override fun observeFixedPersonalBestDownload(): u<TestResult> {
        return publishPersonalBests(fixedDownloadPBSubject)
    }

    override fun observeFixedPersonalBestUpload(): u<TestResult> {
        return publishPersonalBests(fixedUploadPBSubject)
    }

    override fun observeMobilePersonalBest(): u<PersonalBestTestResults> {
        val pbMobileDownloadObservable = observeMobilePersonalBestDownload()
        val pbMobileUploadObservable = observeMobilePersonalBestUpload()

        // Same rule as the fixed pair: a complete result requires both the mobile download and
        // upload bests to have a guid.
        return u.combineLatest(
            pbMobileDownloadObservable,
            pbMobileUploadObservable,
            { pbMobileDownload: TestResult, pbMobileUpload: TestResult ->
                if (pbMobileDownload.hasGuid() && pbMobileUpload.hasGuid())
                    PersonalBestTestResults(
                        downloadTest = pbMobileDownload,
                        uploadTest = pbMobileUpload
                    )
                else
                    PersonalBestTestResults()
            })
            .distinctUntilChanged()
    }

    override fun observeMobilePersonalBestDownload(): u<TestResult> {
        return publishPersonalBests(mobileDownloadPBSubject)
    }

    override fun observeMobilePersonalBestUpload(): u<TestResult> {
        return publishPersonalBests(mobileUploadPBSubject)
    }
}
