package com.dranenor.mobile4.app.data.accounts.results

import android.os.Build
import com.dranenor.extensions.disposeWithObject
import com.dranenor.framework.ClassMarker
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.DeviceType2
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsDbShim
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.VideoResult
import com.dranenor.speedtestengine.videostore.VideoResultDao
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Manages SpeedTest and Video results
 */
@ClassMarker
open class SpeedTestResultsRepository(
    private val dbShim: ResultsDbShim,
    private val resultDao: VideoResultDao,
    private val settingsDb: SettingsDb,
    private val deviceType: DeviceType2
) {
    private val speedTestResultsSubject = io.reactivex.subjects.c.h<List<SpeedTestResult>>()
    private val videoResultsSubject = io.reactivex.subjects.c.h<List<VideoResult>>()
    private val videoEventsSubject = io.reactivex.subjects.c.h<ResultChange>()

    private val speedTestResultsObservable: Observable<List<SpeedTestResult>> =
        speedTestResultsSubject

    private val videoResultsObservable: Observable<List<VideoResult>> = videoResultsSubject
    private val videoEventsObservable: Observable<ResultChange> = videoEventsSubject

    fun saveSpeedTestResult(speedTestResult: SpeedTestResult): Single<String> {
        return dbShim.saveResult(speedTestResult).n {
            // Speed test saves, deletes, note and timestamp updates are also announced on the
            // stream returned by getVideoEvents.
            videoEventsSubject.onNext(ResultChange.Created(speedTestResult))
        }.subscribeOn(Schedulers.a())
    }

    fun resetResults(): Completable {
        return dbShim.resetResults().H {
            // Publishes an empty list so speed test observers clear without fetching again.
            speedTestResultsSubject.onNext(emptyList())
            videoEventsSubject.onNext(ResultChange.Cleared)
        }.subscribeOn(Schedulers.a())
    }

    fun getSpeedTestResults(): Observable<List<SpeedTestResult>> = speedTestResultsObservable
    fun refreshSpeedTestResults(sort: ResultSortKey, isAscending: Boolean) {
        dbShim.fetchResults(sort.toLocalDbSort(), isAscending, 0)
            .map { input -> input.map { decorateResult(it) } }
            .subscribeWith(ObserverFactories.successOf {
                // Each fetch replaces the list for every subscriber of getSpeedTestResults.
                speedTestResultsSubject.onNext(it)
            })
            .disposeWithObject("Local scope")
    }

    /**
     * Always date order, ascending, starting at from. The result is returned only and never
     * published on the subject.
     */
    fun getSpeedTestResults(from: Int = 0): Single<List<SpeedTestResult>> =
        dbShim.fetchResultsFrom(ResultSortKey.Date.toLocalDbSort(), true, from)
            .map { results -> results.map { decorateResult(it) } }

    fun getSpeedTestResult(localGuid: String): Single<SpeedTestResult> {
        return dbShim.getResult(localGuid)
            .map { decorateResult(it) }
            .subscribeOn(Schedulers.a())
    }

    fun getSpeedTestDetails(localGuid: String): Single<List<ResultDetailItem.PacketStats>> {
        return dbShim.getSpeedTestDetails(localGuid)
            .toList()
            .subscribeOn(Schedulers.a())
    }

    fun getLocalId(guid: String): Single<Long> = dbShim.getLocalIdFromGuid(guid)

    fun deleteSpeedTestResult(localGuid: String): Completable =
        dbShim.deleteResult(localGuid)
            .H {
                videoEventsSubject.onNext(ResultChange.Deleted(localGuid))
            }.subscribeOn(Schedulers.a())

    fun updateNotes(localGuid: String, notes: String): Completable =
        dbShim.updateNotes(localGuid, notes).H {
            videoEventsSubject.onNext(ResultChange.Updated(localGuid))
        }.subscribeOn(Schedulers.a())

    /**
     * Unlike resetResults, this publishes no list and no event.
     */
    fun clearSpeedTestResults(): Completable =
        dbShim.clearResults().subscribeOn(Schedulers.a())

    fun getVideoResults(): Observable<List<VideoResult>> = videoResultsObservable

    fun fetchVideotestResults(sortType: ResultSortField = ResultSortField.Date, refresh: Boolean = false) {
        // The stored value holds the field ordinal as its magnitude and the direction as its sign.
        // For a field with ordinal 2: switching to it stores 2, or -2 when refresh is set. Calling
        // again with the same field toggles 2 to -2 and -2 to 2.
        var sort = settingsDb.getInt(sortOrderKey, 0)
        when {
            Math.abs(sort) != sortType.ordinal -> sort =
                sortType.ordinal * if (refresh) DESCENDING_SIGN else ASCENDING_SIGN
            sort > 0 -> sort = DESCENDING_SIGN * sortType.ordinal
            else -> sort = ASCENDING_SIGN * sortType.ordinal
        }
        // Stored so the next call can toggle the direction from it.
        settingsDb.putInt(sortOrderKey, sort)

        val sortColumnName = sortColumnName(sortType)
        // A positive stored value means ascending.
        val isAscending = sort > 0

        resultDao.getAllSorted(sortColumnName, isAscending)
            .subscribeOn(Schedulers.a())
            .subscribeWith(ObserverFactories.nextOf { videoResultsSubject.onNext(it) })
            .disposeWithObject("Local scope")
    }

    /** Map ResultSortField to column name */
    private fun sortColumnName(k: ResultSortField): String {
        // These names must match the columns the DAO sorts on. The exhaustive when means a new
        // ResultSortField will not compile without a column.
        return when (k) {
            ResultSortField.ConnectionType -> "connType"
            ResultSortField.Date -> "timestamp"
            ResultSortField.Resolution -> "maxResolution"
            ResultSortField.LoadTime -> "loadTimeMs"
        }
    }

    fun getVideoEvents(): Observable<ResultChange> = videoEventsObservable

    fun getAllVideoResults(): Single<List<VideoResult>> {
        return resultDao.getAll()
                .subscribeOn(Schedulers.a())
    }

    fun getVideoResult(guid: String): Single<VideoResult> {
        return resultDao.getByGuid(guid)
                .subscribeOn(Schedulers.a())
    }

    /**
     * Video deletes and clears publish no ResultChange event.
     */
    fun deleteVideoResult(guid: String): Completable {
        return resultDao.deleteByGuid(guid)
                .subscribeOn(Schedulers.a())
    }

    fun updateTimestamp(localGuid: String, timestamp: Long): Completable {
        return dbShim.updateTimestamp(localGuid, timestamp).H {
            videoEventsSubject.onNext(ResultChange.Updated(localGuid))
        }.subscribeOn(Schedulers.a())
    }

    fun clearVideoResults(): Completable {
        return resultDao.deleteAll()
                .subscribeOn(Schedulers.a())
    }

    fun getVideoDetails(localGuid: String): Single<List<ResultDetailItem.PacketStats>> {
        return dbShim.getVideoDetails(localGuid)
            .toList()
            .subscribeOn(Schedulers.a())
    }

    /**
     * Changes the given result in place and returns the same instance. Platform is always ANDROID,
     * and the device type comes from the tablet check.
     */
    private fun decorateResult(l: SpeedTestResult): SpeedTestResult {
        l.ipAddress = Build.MODEL
        l.deviceType = if (deviceType.isTablet()) {
            SpeedTestResult.DeviceType.TABLET
        } else {
            SpeedTestResult.DeviceType.MOBILE
        }
        l.platform = SpeedTestResult.Platform.ANDROID

        return l
    }

    /**
     * Sign multipliers for the stored video sort value.
     */
    private val DESCENDING_SIGN = -1
    private val ASCENDING_SIGN = 1
    private val sortOrderKey = "videoResultsSortOrder"
}
