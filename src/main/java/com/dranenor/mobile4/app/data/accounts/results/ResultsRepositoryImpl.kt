/*
 * Routes speed-test result reads and writes to either a local data source or an account data
 * source, picked by a mode held in a BehaviorSubject that starts as LOCAL. On each mode change,
 * init re-points the list stream and the change stream at the chosen source, so clients keep the
 * same two subjects while the source behind them changes. One-shot calls read the mode when they
 * are called and delegate to that source, converting account models to engine results first. The
 * last sort and the device-filter flag are stored so that a mode switch or filter change can fetch
 * again with them. Video results are always served by the local source.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.datastore.DataStoreItemChange
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult
import com.dranenor.extensions.nop
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.mobile4.app.DeviceType
import com.amplifyframework.datastore.generated.model.GraphSample
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.Result

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.atomic.AtomicReference

/**
 * deviceType and deviceId are used only on the account side, where deviceId feeds the device
 * predicate and both go into results saved to the account.
 */
class ResultsRepositoryImpl(
    private val accountResultsDataSource: AccountResultsDataSource,
    private val localResultsDataSource: ResultsDataSource,
    private val deviceType: DeviceType,
    private val deviceId: String
) : ResultsRepository {
    // All the clients of this class get data via SpeedTestResult class;
    // account results are converted from UnivSpeedTestResult here

    // "0" means no user ID is set, so no user predicate is applied to account queries
    private val userId = AtomicReference("0")

    /**
     * Nearly every method reads this value at call time, so calls made before setRepositoryMode go
     * to the local source.
     */
    private val modeSubject = BehaviorSubject.createDefault(RepositoryMode.LOCAL)
    /**
     * A PublishSubject does not replay, so a subscriber sees only lists emitted after it
     * subscribes; fetchSpeedTestResults is what makes the sources emit.
     */
    private val resultsSubject = PublishSubject.create<List<SpeedTestResult>>()

    /**
     * A BehaviorSubject so getAccountQueryPredicate can read the flag at once; the default false
     * adds no device predicate.
     */
    private val filterByDevice = BehaviorSubject.createDefault(false)
    /**
     * Holds the last sort passed to fetchSpeedTestResults, so a later refetch can use it.
     */
    private val currentSort = AtomicReference(SpeedTestResultsSort.Date)
    /**
     * Stores the isDesc flag, so true means descending order.
     */
    private val currentSortOrder = AtomicReference(false)

    /**
     * Setting a new subscription on a SerialDisposable disposes the previous one, so only the
     * current mode's list source feeds resultsSubject.
     */
    private val serialDisposable = SerialDisposable()
    /**
     * Does the same for change events, so only the current mode's source feeds dataChangeSubject.
     */
    private val dataChangeSerialDisposable = SerialDisposable()
    private val dataChangeSubject = PublishSubject.create<DataChange>()

    init {
        // distinctUntilChanged means setting the same mode twice neither resubscribes nor fetches
        // again.
        val disposable = modeSubject.distinctUntilChanged().subscribeWith(alarmingObserverOf {
            val resultsSource = if (it == RepositoryMode.LOCAL) {
                localResultsDataSource.speedTestResults
            } else {
                // Account lists arrive as UnivSpeedTestResult and are mapped to engine results, so
                // clients only ever see SpeedTestResult.
                accountResultsDataSource.allSpeedTestResults.map { results -> toEngineResults(results) }
            }
            serialDisposable.set(resultsSource.subscribeWith(alarmingObserverOf {
                resultsSubject.onNext(it)
            }))

            val dataChangeObservable = if (it == RepositoryMode.LOCAL) {
                localResultsDataSource.databaseChange
            } else {
                // Account changes are DataStore item changes and are mapped to DataChange by
                // toDataChange.
                accountResultsDataSource.observeDataChange().map(::toDataChange)
            }
            dataChangeSerialDisposable.set(dataChangeObservable.subscribeWith(alarmingObserverOf {
                dataChangeSubject.onNext(it)
            }))

            // Fetch again with the last saved sort for the new mode
            if (resultsSubject.hasObservers()) {
                // Runs only while someone listens; with no subscriber, the first fetch waits until
                // a client calls fetchSpeedTestResults.
                fetchSpeedTestResults(currentSort.get(), currentSortOrder.get())
            }
        })

        // No field keeps this subscription, so this class never disposes it.
        disposable.nop("App scope")
    }

    override fun setRepositoryMode(repoMode: RepositoryMode) {
        modeSubject.onNext(repoMode)
    }

    override fun setUserId(id: String) {
        userId.set(id)
    }

    /**
     * Builds the account filter, for example userId "42" with the filter on gives USER_ID eq "42"
     * AND DEVICE_ID eq deviceId. With userId "0" and the filter on, it gives the device predicate
     * alone. With the filter off, it gives the user predicate or null.
     */
    private fun getAccountQueryPredicate(addDeviceFilter: Boolean = true): QueryPredicate? {
        var userPredicate: QueryPredicate? = null
        if (userId.get() != "0") {
            userPredicate = UnivSpeedTestResult.USER_ID.eq(userId.get())
        }

        // A false addDeviceFilter skips the device predicate even when the user turned the filter
        // on.
        val isFilterByDevicEnabled = filterByDevice.value == true && addDeviceFilter

        return if (isFilterByDevicEnabled) {

            val deviceIdPredicate = userPredicate?.and(
                UnivSpeedTestResult.DEVICE_ID.eq(deviceId)
            ) ?: UnivSpeedTestResult.DEVICE_ID.eq(deviceId)

            deviceIdPredicate
        } else userPredicate
    }

    private fun saveCurrentSort(sort: SpeedTestResultsSort, isDesc: Boolean) {
        currentSort.set(sort)
        currentSortOrder.set(isDesc)
    }

    override fun getAllSpeedTestResults(): Observable<List<SpeedTestResult>> {
        return resultsSubject
    }

    /**
     * useFilterByDevice only affects account mode; the local branch ignores it.
     */
    override fun getAllSpeedTestResultsOnce(useFilterByDevice: Boolean): Single<List<SpeedTestResult>> {
        return if (modeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.getAllSpeedTestResultsForShare(getAccountQueryPredicate(useFilterByDevice)).map {  it.map(UnivSpeedTestResult::toEngineResult)}
        } else {
            localResultsDataSource.getSpeedTestResults()
        }
    }

    /**
     * Repeated values of the same flag are not emitted again.
     */
    override fun getFilterByDevice(): Observable<Boolean> {
        return filterByDevice.distinctUntilChanged()
    }

    override fun getSpeedTestResultChanges(): Observable<DataChange> {
        return dataChangeSubject
    }

    override fun getSpeedTestResult(localGuid: String): Single<SpeedTestResult> {
        return if (modeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.getSpeedTestResult(localGuid).map(UnivSpeedTestResult::toEngineResult)
        } else {
            localResultsDataSource.fetchResultItem(localGuid)
        }
    }

    /**
     * The sort is saved before the mode check, so a local fetch also records it for the refetch
     * that follows a mode switch. Results are not returned here but arrive through
     * getAllSpeedTestResults.
     */
    override fun fetchSpeedTestResults(sort: SpeedTestResultsSort, isDesc: Boolean) {
        saveCurrentSort(sort, isDesc)
        if (modeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.fetchSpeedTestResults(sort.toDataStoreSort(isDesc), getAccountQueryPredicate())
        } else {
            localResultsDataSource.fetchSpeedtestResults(sort, isDesc)
        }
    }

    override fun getUploadReadingsOfResult(localGuid: String): Single<List<ResultDetailItem.PacketStats>> {
        return if (modeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.getUploadReadingsOfResult(localGuid).map {
                it.map(GraphSample::toSampleReading)
            }
        } else {
            localResultsDataSource.getUploadReadingsOfResult(localGuid)
        }
    }

    override fun getDownloadReadingsOfResult(localGuid: String): Single<List<ResultDetailItem.PacketStats>> {
        return if (modeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.getDownloadReadingsOfResult(localGuid).map {
                it.map(GraphSample::toSampleReading)
            }
        } else {
            localResultsDataSource.getDownloadReadingsOfResult(localGuid)
        }
    }

    /**
     * Does nothing in LOCAL mode.
     */
    override fun clearAccountObservables() {
        if (modeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.clearRealTimeObservables()
        }
    }

    /**
     * Always deletes local results, whatever the mode.
     */
    override fun deleteAllSpeedTestResults(): Completable {
        return localResultsDataSource.deleteSpeedtestResults()
    }

    /**
     * Passes false so the device filter is skipped and the answer covers all results matching the
     * user predicate.
     */
    override fun hasTestResults(): Single<Boolean> {
        return if (modeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.getAllSpeedTestResultsForShare(getAccountQueryPredicate(false))
                .map { it.isNotEmpty() }
        } else {
            localResultsDataSource.getSpeedTestResults().map { it.isNotEmpty() }
        }
    }

    /**
     * Any error from the lookup, a missing result included, becomes false rather than an error.
     */
    override fun hasTestResult(guid: String): Single<Boolean> {
        if (modeSubject.value == RepositoryMode.ACCOUNT) {
            return accountResultsDataSource.getSpeedTestResult(guid).map { true }
                .onErrorReturn { false }
        } else {
            return localResultsDataSource.fetchResultItem(guid).map { true }
                .onErrorReturn { false }
        }
    }

    /**
     * The account save converts the engine result with the tablet flag, the current userId (which
     * may be "0") and deviceId.
     */
    override fun saveSpeedTestResult(speedtestResult: SpeedTestResult): Single<String> {
        return if (modeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.saveSpeedTestResult(
                speedtestResult.toSpeedTestResult(deviceType.isTablet, userId.get(), deviceId))
        } else {
            localResultsDataSource.saveSpeedTestResult(speedtestResult)
        }
    }

    override fun updateSpeedTestResultWithId(resultGuid: String, resultId: Long): Completable {
        return if (modeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.updateSpeedTestResultWithId(resultGuid, resultId)
        } else {
            localResultsDataSource.updateSpeedTestResultWithId(resultGuid, resultId)
        }
    }

    override fun deleteSpeedTestResult(resultGuid: String): Completable {
        return if (modeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.deleteSpeedTestResult(resultGuid)
        } else {
            localResultsDataSource.deleteResultItem(resultGuid)
        }
    }

    /**
     * Nothing happens until the Completable is subscribed; then the flag is updated first, so the
     * refetch builds its predicate with the new value and the saved sort.
     */
    override fun setFilterByDevice(isSelected: Boolean): Completable {
        return Completable.fromAction {
            filterByDevice.onNext(isSelected)
            fetchSpeedTestResults(currentSort.get(), currentSortOrder.get())
        }
    }

    override fun saveNotesForResultId(localGuid: String, notes: String): Completable {
        return if (modeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.saveNotesForResultId(localGuid, notes)
        } else {
            localResultsDataSource.saveNotesForResultId(localGuid, notes)
        }
    }

    /**
     * Video results have no account branch and always use the local source.
     */
    override fun fetchVideoTestResults(type: VideoTestResultsSort) {
        localResultsDataSource.fetchVideotestResults(type)
    }

    override fun getAllVideoTestResults(): Single<List<Result>> {
        return localResultsDataSource.getAllVideoResults()
    }

    override fun getVideoTestResults(): Observable<List<Result>> {
        return localResultsDataSource.videoTestResults
    }

    override fun getVideoResultByGuid(guid: String): Single<Result> {
        return localResultsDataSource.getVideoResultByGuid(guid)
    }

    override fun deleteVideoTestResult(guid: String): Completable {
        return localResultsDataSource.deleteVideotestResult(guid)
    }

    override fun deleteAllVideoTestResults(): Completable {
        return localResultsDataSource.deleteAllVideotestResults()
    }

    companion object {
        private fun toEngineResults(inputList: List<UnivSpeedTestResult>) = inputList.map { v -> v.toEngineResult() }

        /**
         * Create events carry the full converted result, while update and delete events carry only
         * the guid.
         */
        private fun toDataChange(it: DataStoreItemChange<*>): DataChange =
            when (it.type()) {
                DataStoreItemChange.Type.CREATE -> DataChange.Created((it.item() as UnivSpeedTestResult).toEngineResult())
                DataStoreItemChange.Type.UPDATE -> DataChange.Updated((it.item() as UnivSpeedTestResult).guid)
                DataStoreItemChange.Type.DELETE -> DataChange.Deleted((it.item() as UnivSpeedTestResult).guid)
            }
    }
}
