/*
 * Wraps two stores, a database shim for speed test results and a DAO for video test results, and
 * turns them into Rx calls, most of them subscribed on the io scheduler. Result lists are pushed
 * through PublishSubjects: the refresh and fetch methods query a store and emit on those subjects,
 * so only subscribers already attached see a given emission. Speed test writes publish DataChange
 * events on one shared event stream, while video deletes publish none. Each SpeedTestResult read
 * back is stamped with the running device's details before it is returned.
 */
package com.dranenor.mobile4.app.data.accounts.results

import android.os.Build
import com.dranenor.extensions.disposeWithObject
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.DeviceType2
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.speedtestengine.videostore.ResultDao
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Manages SpeedTest and Video results
 */
@ClassMarker
open class SpeedTestResultsRepository(
    private val dbShim: ResultsRxDbShim,
    private val resultDao: ResultDao,
    private val settingsDb: SettingsDb,
    private val deviceType: DeviceType2
) {
    private val speedTestResultsSubject = io.reactivex.subjects.PublishSubject.create<List<SpeedTestResult>>()
    private val videoResultsSubject = io.reactivex.subjects.PublishSubject.create<List<Result>>()
    /**
     * Carries the DataChange events raised by speed test writes and exposed by getVideoEvents; no
     * video method emits here.
     */
    private val videoEventsSubject = io.reactivex.subjects.PublishSubject.create<DataChange>()

    private val speedTestResultsObservable: Observable<List<SpeedTestResult>> =
        speedTestResultsSubject

    private val videoResultsObservable: Observable<List<Result>> = videoResultsSubject
    private val videoEventsObservable: Observable<DataChange> = videoEventsSubject

    /**
     * The Created event is sent only after the shim's save succeeds and carries the object passed
     * in.
     */
    fun saveSpeedTestResult(speedTestResult: SpeedTestResult): Single<String> {
        return dbShim.saveSpeedTestResult(speedTestResult).doOnSuccess {
            videoEventsSubject.onNext(DataChange.Created(speedTestResult))
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Besides clearing the rows, pushes an empty list to current result subscribers and a
     * DeleteAll event; clearSpeedTestResults deletes the same rows without either emission.
     */
    fun resetResults(): Completable {
        return dbShim.deleteAllResults().doOnComplete {
            speedTestResultsSubject.onNext(emptyList())
            videoEventsSubject.onNext(DataChange.DeleteAll)
        }.subscribeOn(Schedulers.io())
    }

    fun getSpeedTestResults(): Observable<List<SpeedTestResult>> = speedTestResultsObservable
    /**
     * Reads from offset 0 with the chosen sort, decorates each row and emits the list on the
     * results subject instead of returning it.
     */
    fun refreshSpeedTestResults(sort: SpeedTestResultsSort, isAscending: Boolean) {
        dbShim.getResults(sort.toLocalDbSort(), isAscending, 0)
            .map { input -> input.map { decorateResult(it) } }
            .subscribeWith(ObserverFactories.successOf {
                speedTestResultsSubject.onNext(it)
            })
            .disposeWithObject("Local scope")
    }

    /**
     * One-shot read that always sorts by date, with true as the direction flag, starting at row
     * from, through the query that includes readings.
     */
    fun getSpeedTestResults(from: Int = 0): Single<List<SpeedTestResult>> =
        dbShim.getResultsWithReadings(SpeedTestResultsSort.Date.toLocalDbSort(), true, from)
            .map { results -> results.map { decorateResult(it) } }

    fun getSpeedTestResult(localGuid: String): Single<SpeedTestResult> {
        return dbShim.getResultByLocalGuid(localGuid)
            .map { decorateResult(it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Reads the upload readings; getVideoDetails reads the download readings through the same
     * shim.
     */
    fun getSpeedTestDetails(localGuid: String): Single<List<ResultDetailItem.PacketStats>> {
        return dbShim.getUploadReadingsForResult(localGuid)
            .toList()
            .subscribeOn(Schedulers.io())
    }

    fun getLocalId(guid: String): Single<Long> = dbShim.getLocalIdFromGuid(guid)

    /**
     * The Deleted event carries only the guid, since the row is gone once it fires.
     */
    fun deleteSpeedTestResult(localGuid: String): Completable =
        dbShim.deleteResultItem(localGuid)
            .doOnComplete {
                videoEventsSubject.onNext(DataChange.Deleted(localGuid))
            }.subscribeOn(Schedulers.io())

    fun updateNotes(localGuid: String, notes: String): Completable =
        dbShim.updateSpeedTestResultWithNotes(localGuid, notes).doOnComplete {
            videoEventsSubject.onNext(DataChange.Updated(localGuid))
        }.subscribeOn(Schedulers.io())

    fun clearSpeedTestResults(): Completable =
        dbShim.deleteAllResults().subscribeOn(Schedulers.io())

    fun getVideoResults(): Observable<List<Result>> = videoResultsObservable

    /**
     * The stored setting holds the sort type's ordinal with a sign for direction, positive meaning
     * ascending. Picking the same type again flips the sign: with ordinal 2 the stored 2 becomes
     * -2 (descending), then 2 again. Switching to a new type ignores the old sign and starts
     * ascending, or descending when refresh is true. For ordinal 0 the stored value is 0 either
     * way, so that type always sorts descending.
     */
    fun fetchVideotestResults(sortType: VideoTestResultsSort = VideoTestResultsSort.Date, refresh: Boolean = false) {
        var sort = settingsDb.getInt(sortOrderKey, 0)
        when {
            Math.abs(sort) != sortType.ordinal -> sort =
                sortType.ordinal * if (refresh) DESCENDING_SIGN else ASCENDING_SIGN
            sort > 0 -> sort = DESCENDING_SIGN * sortType.ordinal
            else -> sort = ASCENDING_SIGN * sortType.ordinal
        }
        settingsDb.putInt(sortOrderKey, sort)

        val sortColumnName = sortColumnName(sortType)
        val isAscending = sort > 0

        // Each item the DAO query emits is forwarded to the video results subject.
        resultDao.findAll(sortColumnName, isAscending)
            .subscribeOn(Schedulers.io())
            .subscribeWith(ObserverFactories.nextOf { videoResultsSubject.onNext(it) })
            .disposeWithObject("Local scope")
    }

    /** Map VideoTestResultsSort to column name */
    private fun sortColumnName(k: VideoTestResultsSort): String {
        // These names must match the columns the DAO sorts on. The exhaustive when means a new
        // VideoTestResultsSort will not compile without a column.
        return when (k) {
            VideoTestResultsSort.ConnectionType -> "connType"
            VideoTestResultsSort.Date -> "timestamp"
            VideoTestResultsSort.Resolution -> "maxResolution"
            VideoTestResultsSort.LoadTime -> "loadTimeMs"
        }
    }

    fun getVideoEvents(): Observable<DataChange> = videoEventsObservable

    fun getAllVideoResults(): Single<List<Result>> {
        return resultDao.getAll()
                .subscribeOn(Schedulers.io())
    }

    fun getVideoResult(guid: String): Single<Result> {
        return resultDao.findByGuid(guid)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Video deletes and clears publish no DataChange event.
     */
    fun deleteVideoResult(guid: String): Completable {
        return resultDao.deleteByGuid(guid)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Passes the timestamp as the second argument of the shim's updateSpeedTestResultWithId and
     * publishes an Updated event once that completes.
     */
    fun updateTimestamp(localGuid: String, timestamp: Long): Completable {
        return dbShim.updateSpeedTestResultWithId(localGuid, timestamp).doOnComplete {
            videoEventsSubject.onNext(DataChange.Updated(localGuid))
        }.subscribeOn(Schedulers.io())
    }

    fun clearVideoResults(): Completable {
        return resultDao.deleteAll()
                .subscribeOn(Schedulers.io())
    }

    fun getVideoDetails(localGuid: String): Single<List<ResultDetailItem.PacketStats>> {
        return dbShim.getDownloadReadingsForResult(localGuid)
            .toList()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Mutates and returns the same instance. The model comes from Build.MODEL, the type from the
     * tablet check, and the platform is always ANDROID, overwriting whatever was loaded.
     */
    private fun decorateResult(l: SpeedTestResult): SpeedTestResult {
        l.deviceModel = Build.MODEL
        l.deviceType = if (deviceType.isTablet()) {
            SpeedTestResult.DeviceType2.TABLET
        } else {
            SpeedTestResult.DeviceType2.MOBILE
        }
        l.platform = SpeedTestResult.Platform.ANDROID

        return l
    }

    /**
     * Multipliers applied to the sort ordinal in fetchVideotestResults, where the sign of the
     * stored value holds the direction; sortOrderKey names the settingsDb entry that keeps it
     * between calls.
     */
    private val DESCENDING_SIGN = -1
    private val ASCENDING_SIGN = 1
    private val sortOrderKey = "videoResultsSortOrder"
}
