package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.datastore.DataStoreItemChange
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult
import com.dranenor.extensions.track
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.DeviceType
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.VideoResult
import io.reactivex.B
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.g
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.c
import java.util.concurrent.atomic.AtomicReference

/**
 * Facade that delegates to either [AccountResultsDataSource] (cloud) or
 * [SpeedTestResultsRepository] (local) based on the current [RepoMode].
 */
class AccountAwareResultsRepository(
    private val accountResultsDataSource: AccountResultsDataSource,
    private val localResultsDataSource: SpeedTestResultsRepository,
    private val deviceType: DeviceType,
    private val deviceId: String,
) : AccountResultsRepository {

    private val repoModeSubject = BehaviorSubject.createDefault(RepoMode.LOCAL)
    /**
     * "0" means no signed-in user. buildPredicate then drops the user condition, and saveResult
     * stamps "0" as the owner.
     */
    private val userId = AtomicReference("0")
    private val resultsSubject = c.h<List<SpeedTestResult>>()
    private val deviceFilterSubject = BehaviorSubject.createDefault(false)
    /**
     * The last sort is kept so that a mode switch or a device filter change can re-run it. It
     * starts as Date with descending false.
     */
    private val sort = AtomicReference(ResultSortKey.Date)
    private val sortDescending = AtomicReference(false)
    private val accountResultsDisposables = g()
    private val localResultsDisposables = g()
    private val changesSubject = c.h<ResultChange>()

    init {
        // The default LOCAL is replayed on subscribe, so local sources are wired during
        // construction. Setting the mode it already has does not re-wire anything.
        repoModeSubject
            .distinctUntilChanged()
            .subscribeWith(ObserverFactories.nextOf { mode -> onRepoModeChanged(mode) })
            .track("App scope")
    }

    /**
     * New sources on each switch feed the same two subjects, so callers of getResultsStream and
     * observeChanges never need to resubscribe.
     */
    private fun onRepoModeChanged(mode: RepoMode) {
        val sources = if (mode == RepoMode.LOCAL) {
            localResultsDataSource.getSpeedTestResults()
        } else {
            // Cloud models are mapped to engine results so both modes emit the same type.
            accountResultsDataSource.observeSpeedTestResults()
                .map { results -> results.map(ModelResultMapper::toEngineResult) }
        }
        accountResultsDisposables.a(
            sources.subscribeWith(ObserverFactories.nextOf { results -> resultsSubject.onNext(results) }),
        )

        val changes = if (mode == RepoMode.LOCAL) {
            localResultsDataSource.getVideoEvents()
        } else {
            accountResultsDataSource.observeResultChanges().map { change -> change.toResultChange() }
        }
        localResultsDisposables.a(
            changes.subscribeWith(ObserverFactories.nextOf { change -> changesSubject.onNext(change) }),
        )

        // If something was already listening, refresh with the current sort order
        if (resultsSubject.i()) {
            setSort(sort.get(), sortDescending.get())
        }
    }

    override fun setUserId(id: String) {
        // Only later predicates and saves see the new id. The current stream is not re-fetched
        // until the next setSort.
        userId.set(id)
    }

    override fun getGraphSamples(localGuid: String): B<List<ResultDetailItem.PacketStats>> {
        // The mode is read when this is called, so the returned value stays tied to that mode even
        // if the mode changes later.
        return if (repoModeSubject.value == RepoMode.ACCOUNT) {
            accountResultsDataSource.getGraphSamples(localGuid)
                .y { list -> list.map(ModelResultMapper::toSampleReading) }
        } else {
            localResultsDataSource.getVideoDetails(localGuid)
        }
    }

    override fun getResultsStream(): Observable<List<SpeedTestResult>> {
        return resultsSubject
    }

    override fun getLatestGraphSamples(localGuid: String): B<List<ResultDetailItem.PacketStats>> {
        return if (repoModeSubject.value == RepoMode.ACCOUNT) {
            accountResultsDataSource.getGraphSamplesByGuid(localGuid)
                .y { list -> list.map(ModelResultMapper::toSampleReading) }
        } else {
            localResultsDataSource.getVideoDetailsByGuid(localGuid)
        }
    }

    override fun getResult(localGuid: String): B<SpeedTestResult> {
        return if (repoModeSubject.value == RepoMode.ACCOUNT) {
            accountResultsDataSource.getSpeedTestResult(localGuid)
                .y(ModelResultMapper::toEngineResult)
        } else {
            localResultsDataSource.getSpeedTestResult(localGuid)
        }
    }

    override fun updateResultTimestamp(resultGuid: String, newTime: Long): Completable {
        return if (repoModeSubject.value == RepoMode.ACCOUNT) {
            accountResultsDataSource.setResultTime(resultGuid, newTime)
        } else {
            localResultsDataSource.updateTimestamp(resultGuid, newTime)
        }
    }

    override fun removeResult(resultGuid: String): Completable {
        return if (repoModeSubject.value == RepoMode.ACCOUNT) {
            accountResultsDataSource.deleteResult(resultGuid)
        } else {
            localResultsDataSource.deleteSpeedTestResult(resultGuid)
        }
    }

    override fun updateNotes(localGuid: String, notes: String): Completable {
        return if (repoModeSubject.value == RepoMode.ACCOUNT) {
            accountResultsDataSource.updateNotes(localGuid, notes)
        } else {
            localResultsDataSource.updateNotes(localGuid, notes)
        }
    }

    override fun getVideos(): B<List<VideoResult>> {
        // Video results are always local, whatever the mode. The same holds for the other video,
        // purge and clear-local calls.
        return localResultsDataSource.getAllVideoResults()
    }

    override fun saveResult(speedtestResult: SpeedTestResult): B<String> {
        return if (repoModeSubject.value == RepoMode.ACCOUNT) {
            // Cloud records also carry the tablet flag, the current userId and this deviceId.
            val result = ResultModelMapper.toSpeedTestResult(
                speedtestResult,
                deviceType.isTablet(),
                userId.get(),
                deviceId,
            )
            accountResultsDataSource.saveResult(result)
        } else {
            localResultsDataSource.saveSpeedTestResult(speedtestResult)
        }
    }

    override fun clearLocalResults(): Completable {
        return localResultsDataSource.resetResults()
    }

    override fun observeDeviceFilter(): Observable<Boolean> {
        return deviceFilterSubject.distinctUntilChanged()
    }

    override fun setDeviceFilter(limitToDevice: Boolean): Completable {
        // Nothing happens until the Completable is subscribed. The filter must be stored before
        // setSort, because buildPredicate reads it.
        return Completable.fromAction {
            deviceFilterSubject.onNext(limitToDevice)
            setSort(sort.get(), sortDescending.get())
        }
    }

    override fun observeChanges(): Observable<ResultChange> {
        return changesSubject
    }

    override fun hasResults(): B<Boolean> {
        return if (repoModeSubject.value == RepoMode.ACCOUNT) {
            accountResultsDataSource.getAllSpeedTestResultsForShare(
                buildPredicate(limitToDevice = false),
            ).y { results -> results.isNotEmpty() }
        } else {
            localResultsDataSource.getSpeedTestResultsFrom()
                .y { results -> results.isNotEmpty() }
        }
    }

    override fun purgeResults(type: ResultSortField) {
        localResultsDataSource.purge(type)
    }

    override fun observeVideos(): Observable<List<VideoResult>> {
        return localResultsDataSource.getVideoResults()
    }

    override fun hasResult(guid: String): B<Boolean> {
        return if (repoModeSubject.value == RepoMode.ACCOUNT) {
            accountResultsDataSource.getSpeedTestResult(guid)
                .y { true }
        } else {
            localResultsDataSource.getSpeedTestResult(guid).y { true }
        }.F { false }
    }

    override fun getVideo(guid: String): B<VideoResult> {
        return localResultsDataSource.getVideoByGuid(guid)
    }

    override fun deleteAllLocal(): Completable {
        return localResultsDataSource.clearVideoResults()
    }

    override fun removeVideo(guid: String): Completable {
        return localResultsDataSource.deleteVideoResult(guid)
    }

    override fun setSort(newSort: ResultSortKey, descending: Boolean) {
        // The sort is stored before fetching so that later refreshes reuse it even if the fetch
        // fails.
        sort.set(newSort)
        sortDescending.set(descending)

        if (repoModeSubject.value == RepoMode.ACCOUNT) {
            // The account fetch uses the default limitToDevice = true. The local refresh takes no
            // user or device filter.
            accountResultsDataSource.fetchSpeedTestResults(
                newSort.toDataStoreSort(descending),
                buildPredicate(),
            )
        } else {
            localResultsDataSource.refreshSpeedTestResults(newSort, descending)
        }
    }

    override fun setRepoMode(repoMode: RepoMode) {
        repoModeSubject.onNext(repoMode)
    }

    override fun getResults(limitToDevice: Boolean): B<List<SpeedTestResult>> {
        return if (repoModeSubject.value == RepoMode.ACCOUNT) {
            accountResultsDataSource.getAllSpeedTestResultsForShare(
                buildPredicate(limitToDevice),
            ).y { results -> results.map(ModelResultMapper::toEngineResult) }
        } else {
            // In local mode limitToDevice has no effect.
            localResultsDataSource.getSpeedTestResultsFrom()
        }
    }

    override fun clearAll() {
        // This does nothing in local mode.
        if (repoModeSubject.value == RepoMode.ACCOUNT) {
            accountResultsDataSource.resetSync()
        }
    }

    /**
     * With userId "u1" and the filter off, this gives USER_ID == "u1". With userId "0" and the
     * filter on, it gives DEVICE_ID == deviceId. With both unset, it gives null.
     */
    private fun buildPredicate(limitToDevice: Boolean = true): QueryPredicate? {
        var predicate: QueryPredicate? = if (userId.get() == "0") {
            null
        } else {
            UnivSpeedTestResult.USER_ID.eq(userId.get())
        }

        if (deviceFilterSubject.value == true && limitToDevice) {
            // The device condition is ANDed onto the user condition when one exists, or used alone
            // otherwise.
            predicate = predicate?.let { it.and(UnivSpeedTestResult.DEVICE_ID.eq(deviceId)) }
                ?: UnivSpeedTestResult.DEVICE_ID.eq(deviceId)
        }

        return predicate
    }

    private companion object {
        fun UnivSpeedTestResult.toSpeedTestResult(): SpeedTestResult = ModelResultMapper.toEngineResult(this)

        fun DataStoreItemChange<UnivSpeedTestResult>.toResultChange(): ResultChange {
            // CREATE carries the full mapped result, while UPDATE and DELETE carry only the guid.
            return when (type()) {
                DataStoreItemChange.Type.CREATE -> ResultChange.Created(item().toSpeedTestResult())
                DataStoreItemChange.Type.UPDATE -> ResultChange.Updated(item().guid)
                DataStoreItemChange.Type.DELETE -> ResultChange.Deleted(item().guid)
            }
        }
    }
}
