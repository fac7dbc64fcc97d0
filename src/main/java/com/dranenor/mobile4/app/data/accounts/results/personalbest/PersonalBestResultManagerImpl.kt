/*
 * Keeps the best download and upload speed test results for fixed and mobile connections in four
 * BehaviorSubjects and republishes them to subscribers. initialize starts three subscriptions that
 * are never disposed here. The first reacts to data-store state changes by clearing the bests and
 * then recalculating them from every stored result. The second handles result changes, updating
 * the bests one result at a time or rescanning when a current best is deleted. The third reacts to
 * connectivity changes by switching which group feeds the current-network subject. Readers get
 * single results or combined pairs through streams that drop repeated values.
 */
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
import com.dranenor.speedtestengine.SpeedTestResult

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import io.reactivex.Single

class PersonalBestResultManagerImpl (
    private val dataStoreManager: DataStoreManager,
    private val resultsManager: ResultsManager,
    private val connectivityMonitor: ConnectivityMonitor,
    private val amplifyHubPublisher: AmplifyHubPublisher,
) : PersonalBestResultManager {

    /**
     * Each best starts as a blank SpeedTestResult(), so a subscriber or a value read always finds
     * something. A blank also means there is no best in that category yet.
     */
    private val fixedDownloadPBSubject: BehaviorSubject<SpeedTestResult> = createBehaviorSubject()
    private val fixedUploadPBSubject: BehaviorSubject<SpeedTestResult> = createBehaviorSubject()
    private val mobileDownloadPBSubject: BehaviorSubject<SpeedTestResult> = createBehaviorSubject()
    private val mobileUploadPBSubject: BehaviorSubject<SpeedTestResult> = createBehaviorSubject()
    /**
     * Holds the combined pair for whichever group matches the active network. It is filled by
     * observeConnectivityChanges and blanked by resetPersonalBests.
     */
    private val currentNetworkPBSubject: BehaviorSubject<PersonalBestTestResults> =
        BehaviorSubject.createDefault<PersonalBestTestResults>(PersonalBestTestResults())
    /**
     * Holds only the subscription to the current network's group. Setting a new one disposes the
     * previous one, so a group that no longer matches the network stops writing
     * currentNetworkPBSubject.
     */
    private val serialDisposable: SerialDisposable = SerialDisposable()

    /**
     * Recomputes all four bests from the full list and publishes every one, even those that did
     * not change. A category with no matching result, including every category when the list is
     * empty, gets a blank SpeedTestResult(). That is the same value resetPersonalBests uses to mean "no
     * best".
     */
    @Synchronized
    private fun calculatePersonalBests(testResults: List<SpeedTestResult>) {
        var fixedDownloadPB = SpeedTestResult()
        var fixedUploadPB = SpeedTestResult()
        var mobileDownloadPB = SpeedTestResult()
        var mobileUploadPB = SpeedTestResult()
        // Makes a single pass over the list. Each result is compared only with the running best of
        // its own category, and it replaces that best only when the isBetter check returns true.
        testResults.forEach { testResult ->
            if (testResult.connectionType.isFixed()) {
                if (testResult.isBetterDownloadThan(fixedDownloadPB)) {
                    fixedDownloadPB = testResult
                }
                if (testResult.isBetterUploadThan(fixedUploadPB)) {
                    fixedUploadPB = testResult
                }
            } else {
                if (testResult.isBetterDownloadThan(mobileDownloadPB)) {
                    mobileDownloadPB = testResult
                }
                if (testResult.isBetterUploadThan(mobileUploadPB)) {
                    mobileUploadPB = testResult
                }
            }
        }
        // All four subjects are published only after the loop, so subscribers never see a scan
        // that is half finished.
        fixedDownloadPBSubject.onNext(fixedDownloadPB)
        fixedUploadPBSubject.onNext(fixedUploadPB)
        mobileDownloadPBSubject.onNext(mobileDownloadPB)
        mobileUploadPBSubject.onNext(mobileUploadPB)
    }

    private fun createBehaviorSubject(): BehaviorSubject<SpeedTestResult> {
        return BehaviorSubject.createDefault(SpeedTestResult())
    }

    /**
     * Reads the full result list once on the IO scheduler and hands it to calculatePersonalBests.
     * This runs when the data store changes state and when a current best is deleted.
     */
    private fun fetchResultsAndCalculatePBs() {
        // Fetch all results and split the personal bests by connection type
        val fetchAllSubscription = resultsManager.allSpeedTestResultsOnce
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribeWith(alarmingSingleObserverOf<List<SpeedTestResult>> { testResults ->
                calculatePersonalBests(testResults)
            })
        // The subscription is not stored anywhere; it ends by itself once the Single delivers the
        // list or fails.
        fetchAllSubscription.nop("App Scoped")
    }

    /**
     * WiFi, Ethernet and Bluetooth count as fixed; every other transport selects the mobile group.
     */
    private fun Transport.isFixed(): Boolean {
        return this == Transport.TRANSPORT_WIFI ||
                this == Transport.TRANSPORT_ETHERNET ||
                this == Transport.TRANSPORT_BLUETOOTH
    }

    /**
     * Reports whether the given GUID belongs to any of the four current bests. For example,
     * deleting a result that is only the mobile upload best still returns true.
     */
    private fun isPersonalBestDeleted(connectionId: String): Boolean {
        if (fixedDownloadPBSubject.value?.resultGuid == connectionId) {
            return true
        } else if (fixedUploadPBSubject.value?.resultGuid == connectionId) {
            return true
        } else if (mobileDownloadPBSubject.value?.resultGuid == connectionId) {
            return true
        } else if (mobileUploadPBSubject.value?.resultGuid == connectionId) {
            return true
        }
        return false
    }

    private fun observeConnectivityChanges() {
        // Filter out duplicate network changes
        val networkChangeSubscription = connectivityMonitor.connectionState
            .distinctUntilChanged()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .filter { it.network != null && it.network?.transport() != Transport.TRANSPORT_UNKNOWN }
            .subscribeWith(alarmingObserverOf { connectionState ->
                val transport = connectionState.network?.transport()
                // Fixed transports map to the fixed group; any other transport, and a null
                // transport, map to the mobile group.
                val observePBForNetwork: Observable<PersonalBestTestResults> = if (transport != null) {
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
                // Switching from WiFi to a non-fixed transport disposes the fixed subscription and
                // subscribes to the mobile one. Because the underlying subjects replay their
                // latest value, the new group's current pair reaches currentNetworkPBSubject at
                // once.
                serialDisposable.set(
                    observePBForNetwork.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribeWith(alarmingObserverOf { testResults ->
                            currentNetworkPBSubject.onNext(testResults)
                        }))
            })
        // Never disposed here, so connectivity is watched for as long as this object lives.
        networkChangeSubscription.nop("App Scoped")
    }

    private fun observeDataStoreState() {
        // States arrive on the main thread. Repeated equal states are dropped, so announcing the
        // same state again does not trigger another reset and refetch.
        val dataStoreSubscription = dataStoreManager.observeDataStoreState()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribeWith(alarmingObserverOf { action ->
                resetPersonalBests()
                // Every distinct state first clears the bests, so subscribers see blanks until the
                // fetch below delivers.
                when (action) {
                    is DataStoreState.Available -> {
                        // Local container for the one-shot wait below; it is disposed from inside
                        // the observer once the fetch has been started.
                        val initialSyncDisposable: CompositeDisposable = CompositeDisposable()
                        // Waits for the first true sync flag, so results are read only after the
                        // initial sync reports that it is done.
                        val initialSyncSubscription = amplifyHubPublisher.observeIsInitialSynced()
                            .filter { it }
                            .take(1)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .subscribeWith(alarmingObserverOf { isInitialSynced ->
                                fetchResultsAndCalculatePBs()
                                initialSyncDisposable.dispose()
                            })
                        initialSyncSubscription.manageWith(initialSyncDisposable)
                    }
                    DataStoreState.UnAvailable -> {
                        // When the store is unavailable, results are read right away without
                        // waiting for any sync.
                        fetchResultsAndCalculatePBs()
                    }
                }
            })
        dataStoreSubscription.nop("App Scoped")
    }

    private fun observeTestResultsChanges() {
        // Applies each result change to the current bests without rescanning, except for deletions
        // that hit a current best.
        val testResultsDisposable = resultsManager.speedTestResultChanges
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribeWith(alarmingObserverOf { action ->
                when (action) {
                    is DataChange.Created -> synchronized(this) {
                        // A new result can only move a best forward. For example, a fixed result
                        // that is better in download but not in upload replaces only
                        // fixedDownloadPBSubject.
                        if (action.result.connectionType.isFixed()) {
                            // The value is read with ?.let, so a subject without a value skips the
                            // comparison.
                            fixedDownloadPBSubject.value?.let {
                                if (action.result.isBetterDownloadThan(it)) {
                                    fixedDownloadPBSubject.onNext(action.result)
                                }
                            }

                            fixedUploadPBSubject.value?.let {
                                if (action.result.isBetterUploadThan(it)) {
                                    fixedUploadPBSubject.onNext(action.result)
                                }
                            }
                        } else {
                            mobileDownloadPBSubject.value?.let {
                                if (action.result.isBetterDownloadThan(it)) {
                                    mobileDownloadPBSubject.onNext(action.result)
                                }
                            }

                            mobileUploadPBSubject.value?.let {
                                if (action.result.isBetterUploadThan(it)) {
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
                            // Only the four winners are kept, not the runners-up, so a full rescan
                            // is needed to find the replacement for a deleted best.
                            fetchResultsAndCalculatePBs()
                        }
                    }
                    DataChange.DeleteAll -> {
                        // Clears all bests, including the current-network pair, without reading
                        // storage.
                        resetPersonalBests()
                    }
                }
            })
        testResultsDisposable.nop("App Scoped")
    }

    /**
     * An onNext with a value equal to the current one, per SpeedTestResult equality, is not re-emitted.
     * For example, resetting an already blank best emits nothing.
     */
    private fun publishPersonalBests(subject: BehaviorSubject<SpeedTestResult>): Observable<SpeedTestResult> {
        return subject
            .distinctUntilChanged()
    }

    @Synchronized
    private fun resetPersonalBests() {
        // Writes the same blank value that calculatePersonalBests uses for empty categories. The
        // current-network pair is blanked as well.
        fixedDownloadPBSubject.onNext(SpeedTestResult())
        fixedUploadPBSubject.onNext(SpeedTestResult())
        mobileDownloadPBSubject.onNext(SpeedTestResult())
        mobileUploadPBSubject.onNext(SpeedTestResult())
        currentNetworkPBSubject.onNext(PersonalBestTestResults())
    }

    // Public Functions
    override fun getFixedPersonalBest(): Single<PersonalBestTestResults> {
        // Both subjects are seeded with a value, so combineLatest emits at once and this returns
        // the current pair instead of waiting for a new one.
        return observeFixedPersonalBest().firstOrError()
    }

    override fun getMobilePersonalBest(): Single<PersonalBestTestResults> {
        // Works like getFixedPersonalBest, but for the mobile pair.
        return observeMobilePersonalBest().firstOrError()
    }

    /**
     * Starts the three subscriptions. Nothing is recalculated until the data store reports its
     * first state.
     */
    override fun initialize() {
        observeDataStoreState()
        observeConnectivityChanges()
        observeTestResultsChanges()
    }

    override fun observeCurrentNetworkPersonalBest(): Observable<PersonalBestTestResults> {
        // Repeated pairs are dropped, so switching between two groups that hold equal pairs emits
        // nothing.
        return currentNetworkPBSubject
            .distinctUntilChanged()
    }

    override fun observeFixedPersonalBest(): Observable<PersonalBestTestResults> {
        val pbFixedDownloadObservable = observeFixedPersonalBestDownload()
        val pbFixedUploadObservable = observeFixedPersonalBestUpload()

        // A pair is emitted only when both bests have a result GUID. If either one lacks a GUID,
        // for example right after a reset, the whole pair is reported as a blank
        // PersonalBestTestResults().
        return Observable.combineLatest(
            pbFixedDownloadObservable,
            pbFixedUploadObservable,
            { pbFixedDownload: SpeedTestResult, pbFixedUpload: SpeedTestResult ->
                if (pbFixedDownload.hasResultGuid() && pbFixedUpload.hasResultGuid())
                    PersonalBestTestResults(
                        downloadTest = pbFixedDownload,
                        uploadTest = pbFixedUpload
                    )
                else
                    PersonalBestTestResults()
            })
            .distinctUntilChanged()
    }

    /**
     * Delegates to publishPersonalBests, so each subscriber first receives the current fixed
     * download best.
     */
    override fun observeFixedPersonalBestDownload(): Observable<SpeedTestResult> {
        return publishPersonalBests(fixedDownloadPBSubject)
    }

    override fun observeFixedPersonalBestUpload(): Observable<SpeedTestResult> {
        return publishPersonalBests(fixedUploadPBSubject)
    }

    override fun observeMobilePersonalBest(): Observable<PersonalBestTestResults> {
        val pbMobileDownloadObservable = observeMobilePersonalBestDownload()
        val pbMobileUploadObservable = observeMobilePersonalBestUpload()

        // Mirrors observeFixedPersonalBest for the mobile subjects; the same rule replaces
        // half-filled pairs with a blank.
        return Observable.combineLatest(
            pbMobileDownloadObservable,
            pbMobileUploadObservable,
            { pbMobileDownload: SpeedTestResult, pbMobileUpload: SpeedTestResult ->
                if (pbMobileDownload.hasResultGuid() && pbMobileUpload.hasResultGuid())
                    PersonalBestTestResults(
                        downloadTest = pbMobileDownload,
                        uploadTest = pbMobileUpload
                    )
                else
                    PersonalBestTestResults()
            })
            .distinctUntilChanged()
    }

    override fun observeMobilePersonalBestDownload(): Observable<SpeedTestResult> {
        return publishPersonalBests(mobileDownloadPBSubject)
    }

    override fun observeMobilePersonalBestUpload(): Observable<SpeedTestResult> {
        return publishPersonalBests(mobileUploadPBSubject)
    }
}
