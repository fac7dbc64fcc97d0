/*
 * Routes results-repository calls to either the cloud data source or the local repository,
 * according to a mode held in a subject that starts as LOCAL. Each mode change rewires two
 * long-lived streams, the results list and the change events, into subjects of this class, so
 * subscribers keep the same Observable across switches. The last sort order, the device filter and
 * the user id are kept here so that later refreshes and cloud queries reuse them. Callers
 * subscribe to the results stream and then call fetchSpeedTestResults to make the current source
 * emit. Every video-result operation goes to the local repository whatever the mode.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.datastore.DataStoreItemChange
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult
import com.dranenor.extensions.track
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.DeviceType
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.Result
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicReference

/**
 * Facade that delegates to either [AccountResultsDataSource] (cloud) or
 * [SpeedTestResultsRepository] (local) based on the current [RepositoryMode].
 */
class AccountAwareResultsRepository(
    private val accountResultsDataSource: AccountResultsDataSource,
    private val localResultsDataSource: SpeedTestResultsRepository,
    private val deviceType: DeviceType,
    private val deviceId: String,
) : ResultsRepository {

    /**
     * Most per-call methods read this value when they are called, not when their returned Single
     * or Completable is subscribed.
     */
    private val repoModeSubject = BehaviorSubject.createDefault(RepositoryMode.LOCAL)
    /**
     * The value "0" means no user: buildPredicate then adds no user-id condition, and cloud saves
     * made before setUserId carry "0".
     */
    private val userId = AtomicReference("0")
    /**
     * A PublishSubject replays nothing, so a subscriber gets only lists emitted after it
     * subscribed and must trigger a fetch itself.
     */
    private val resultsSubject = PublishSubject.create<List<SpeedTestResult>>()
    /**
     * Starts false, so cloud queries are not limited to this device until setFilterByDevice(true)
     * runs.
     */
    private val deviceFilterSubject = BehaviorSubject.createDefault(false)
    /**
     * Holds the last requested sort so that mode switches and filter changes can refresh without
     * the caller repeating it.
     */
    private val sort = AtomicReference(SpeedTestResultsSort.Date)
    private val sortDescending = AtomicReference(false)
    /**
     * Holds the results-list subscription in either mode; set() disposes the previous one, so only
     * the current mode's source feeds resultsSubject.
     */
    private val accountResultsDisposables = SerialDisposable()
    /**
     * Holds the change-event subscription in either mode, replaced in the same way on each switch.
     */
    private val localResultsDisposables = SerialDisposable()
    private val changesSubject = PublishSubject.create<DataChange>()

    init {
        // The default value is emitted at once, so the local streams are wired during
        // construction; distinctUntilChanged keeps a repeated mode from resubscribing.
        repoModeSubject
            .distinctUntilChanged()
            .subscribeWith(ObserverFactories.nextOf { mode -> onRepoModeChanged(mode) })
            .track("App scope")
    }

    /**
     * Both subscriptions are replaced before the refresh below, so the refreshed list arrives
     * through the new source rather than the old one.
     */
    private fun onRepoModeChanged(mode: RepositoryMode) {
        val sources = if (mode == RepositoryMode.LOCAL) {
            localResultsDataSource.getSpeedTestResults()
        } else {
            // Cloud records are converted to engine results so subscribers always receive the same
            // list type.
            accountResultsDataSource.allSpeedTestResults
                .map { results -> results.map { it.toEngineResult() } }
        }
        accountResultsDisposables.set(
            sources.subscribeWith(ObserverFactories.nextOf { results -> resultsSubject.onNext(results) }),
        )

        val changes = if (mode == RepositoryMode.LOCAL) {
            localResultsDataSource.getVideoEvents()
        } else {
            accountResultsDataSource.observeDataChange().map { change -> change.toResultChange() }
        }
        localResultsDisposables.set(
            changes.subscribeWith(ObserverFactories.nextOf { change -> changesSubject.onNext(change) }),
        )

        // If something was already listening, refresh with the current sort order
        if (resultsSubject.hasObservers()) {
            // The refresh is skipped when nobody listens, because resultsSubject would drop the
            // emission anyway.
            fetchSpeedTestResults(sort.get(), sortDescending.get())
        }
    }

    override fun setUserId(id: String) {
        userId.set(id)
    }

    override fun getDownloadReadingsOfResult(localGuid: String): Single<List<ResultDetailItem.PacketStats>> {
        // Any mode other than ACCOUNT takes the local branch.
        return if (repoModeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.getDownloadReadingsOfResult(localGuid)
                .map { list -> list.map { it.toSampleReading() } }
        } else {
            localResultsDataSource.getVideoDetails(localGuid)
        }
    }

    override fun getAllSpeedTestResults(): Observable<List<SpeedTestResult>> {
        return resultsSubject
    }

    override fun getUploadReadingsOfResult(localGuid: String): Single<List<ResultDetailItem.PacketStats>> {
        return if (repoModeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.getUploadReadingsOfResult(localGuid)
                .map { list -> list.map { it.toSampleReading() } }
        } else {
            localResultsDataSource.getSpeedTestDetails(localGuid)
        }
    }

    override fun getSpeedTestResult(localGuid: String): Single<SpeedTestResult> {
        return if (repoModeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.getSpeedTestResult(localGuid)
                .map { it.toEngineResult() }
        } else {
            localResultsDataSource.getSpeedTestResult(localGuid)
        }
    }

    override fun updateSpeedTestResultWithId(resultGuid: String, newTime: Long): Completable {
        return if (repoModeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.updateSpeedTestResultWithId(resultGuid, newTime)
        } else {
            localResultsDataSource.updateTimestamp(resultGuid, newTime)
        }
    }

    override fun deleteSpeedTestResult(resultGuid: String): Completable {
        return if (repoModeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.deleteSpeedTestResult(resultGuid)
        } else {
            localResultsDataSource.deleteSpeedTestResult(resultGuid)
        }
    }

    override fun saveNotesForResultId(localGuid: String, notes: String): Completable {
        return if (repoModeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.saveNotesForResultId(localGuid, notes)
        } else {
            localResultsDataSource.updateNotes(localGuid, notes)
        }
    }

    override fun getAllVideoTestResults(): Single<List<Result>> {
        return localResultsDataSource.getAllVideoResults()
    }

    /**
     * In account mode the result is converted with the tablet flag, the current user id and the
     * device id; the local branch stores it unchanged.
     */
    override fun saveSpeedTestResult(speedtestResult: SpeedTestResult): Single<String> {
        return if (repoModeSubject.value == RepositoryMode.ACCOUNT) {
            val result = speedtestResult.toSpeedTestResult(
                deviceType.isTablet(),
                userId.get(),
                deviceId,
            )
            accountResultsDataSource.saveSpeedTestResult(result)
        } else {
            localResultsDataSource.saveSpeedTestResult(speedtestResult)
        }
    }

    override fun deleteAllSpeedTestResults(): Completable {
        return localResultsDataSource.resetResults()
    }

    override fun getFilterByDevice(): Observable<Boolean> {
        return deviceFilterSubject.distinctUntilChanged()
    }

    override fun setFilterByDevice(limitToDevice: Boolean): Completable {
        // Nothing happens until the Completable is subscribed. The filter is emitted first so that
        // buildPredicate, called inside the refetch, sees the new value.
        return Completable.fromAction {
            deviceFilterSubject.onNext(limitToDevice)
            fetchSpeedTestResults(sort.get(), sortDescending.get())
        }
    }

    override fun getSpeedTestResultChanges(): Observable<DataChange> {
        return changesSubject
    }

    override fun hasTestResults(): Single<Boolean> {
        return if (repoModeSubject.value == RepositoryMode.ACCOUNT) {
            // limitToDevice = false ignores the device filter, so this checks for any result of
            // the user.
            accountResultsDataSource.getAllSpeedTestResultsForShare(
                buildPredicate(limitToDevice = false),
            ).map { results -> results.isNotEmpty() }
        } else {
            // Uses the same local query as getAllSpeedTestResultsOnce and only checks whether the
            // list is empty.
            localResultsDataSource.getSpeedTestResults(0)
                .map { results -> results.isNotEmpty() }
        }
    }

    override fun fetchVideoTestResults(type: VideoTestResultsSort) {
        localResultsDataSource.fetchVideotestResults(type)
    }

    override fun getVideoTestResults(): Observable<List<Result>> {
        return localResultsDataSource.getVideoResults()
    }

    override fun hasTestResult(guid: String): Single<Boolean> {
        return if (repoModeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.getSpeedTestResult(guid)
                .map { true }
        } else {
            localResultsDataSource.getSpeedTestResult(guid).map { true }
        }.onErrorReturn { false }
    }

    override fun getVideoResultByGuid(guid: String): Single<Result> {
        return localResultsDataSource.getVideoResult(guid)
    }

    override fun deleteAllVideoTestResults(): Completable {
        return localResultsDataSource.clearVideoResults()
    }

    override fun deleteVideoTestResult(guid: String): Completable {
        return localResultsDataSource.deleteVideoResult(guid)
    }

    /**
     * The sort is stored before querying, so automatic refreshes after a mode or filter change
     * reuse it.
     */
    override fun fetchSpeedTestResults(newSort: SpeedTestResultsSort, descending: Boolean) {
        sort.set(newSort)
        sortDescending.set(descending)

        if (repoModeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.fetchSpeedTestResults(
                newSort.toDataStoreSort(descending),
                buildPredicate(),
            )
        } else {
            localResultsDataSource.refreshSpeedTestResults(newSort, descending)
        }
    }

    override fun setRepositoryMode(repoMode: RepositoryMode) {
        // The init subscription has no scheduler, so the streams are rewired synchronously inside
        // this call, before it returns.
        repoModeSubject.onNext(repoMode)
    }

    override fun getAllSpeedTestResultsOnce(limitToDevice: Boolean): Single<List<SpeedTestResult>> {
        // limitToDevice affects only the cloud query; the local branch ignores it.
        return if (repoModeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.getAllSpeedTestResultsForShare(
                buildPredicate(limitToDevice),
            ).map { results -> results.map { it.toEngineResult() } }
        } else {
            localResultsDataSource.getSpeedTestResults(0)
        }
    }

    override fun clearAccountObservables() {
        // Has no effect in local mode.
        if (repoModeSubject.value == RepositoryMode.ACCOUNT) {
            accountResultsDataSource.clearRealTimeObservables()
        }
    }

    /**
     * Example: with userId "42", the device filter on and limitToDevice true, the result is
     * USER_ID eq "42" and DEVICE_ID eq deviceId. With userId "0" and the filter off, the result is
     * null.
     */
    private fun buildPredicate(limitToDevice: Boolean = true): QueryPredicate? {
        var predicate: QueryPredicate? = if (userId.get() == "0") {
            null
        } else {
            UnivSpeedTestResult.USER_ID.eq(userId.get())
        }

        if (deviceFilterSubject.value == true && limitToDevice) {
            // When a user condition exists, the device condition is joined to it with and;
            // otherwise the device condition stands alone.
            predicate = predicate?.let { it.and(UnivSpeedTestResult.DEVICE_ID.eq(deviceId)) }
                ?: UnivSpeedTestResult.DEVICE_ID.eq(deviceId)
        }

        return predicate
    }

    private companion object {
        fun UnivSpeedTestResult.toSpeedTestResult(): SpeedTestResult = this.toEngineResult()

        /**
         * Only CREATE carries a full converted result; UPDATE and DELETE carry just the guid, so a
         * listener must look up an updated result itself.
         */
        fun DataStoreItemChange<UnivSpeedTestResult>.toResultChange(): DataChange {
            return when (type()) {
                DataStoreItemChange.Type.CREATE -> DataChange.Created(item().toSpeedTestResult())
                DataStoreItemChange.Type.UPDATE -> DataChange.Updated(item().guid)
                DataStoreItemChange.Type.DELETE -> DataChange.Deleted(item().guid)
            }
        }
    }
}
