/*
 * Reads, writes and deletes speed test results through dbShim and video test results through
 * resultDao. The two fetch methods subscribe internally and push each loaded list into a
 * PublishSubject that is exposed as speedTestResults or videoTestResults. Because PublishSubject
 * does not replay, callers must subscribe to those streams before they call fetch. Most write
 * methods return a Single or Completable that publishes a DataChange on databaseChange only after
 * the caller subscribes and the write succeeds. Every speed test result read back is stamped with
 * the current device's model, type and platform.
 */
package com.dranenor.mobile4.app.data.accounts.results

import android.os.Build
import com.dranenor.extensions.nop
import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.framework.rx.alarmingSingleObserverOf
import com.dranenor.mobile4.app.DeviceType
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.speedtestengine.videostore.ResultDao
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

@OpenForTesting
class ResultsDataSource constructor(
    private val dbShim: ResultsRxDbShim,
    private val resultDao: ResultDao,
    private val settingsDb: SettingsDb,
    private val deviceType: DeviceType
) {

    /**
     * Each subject delivers only to observers subscribed at the time of onNext, so a late
     * subscriber gets nothing until the next fetch or change.
     */
    private val _speedTestResults = PublishSubject.create<List<SpeedTestResult>>()
    private val _videoTestResults = PublishSubject.create<List<Result>>()
    private val _databaseChange = PublishSubject.create<DataChange>()

    val speedTestResults: Observable<List<SpeedTestResult>> = _speedTestResults
    val videoTestResults: Observable<List<Result>> = _videoTestResults
    val databaseChange: Observable<DataChange> = _databaseChange

    /**
     * Adds the local device model, device type and platform to the result
     */
    private fun addLocalDeviceData(result: SpeedTestResult): SpeedTestResult {
        // The passed object is changed in place, overwriting any stored values, and the same
        // instance is returned.
        result.deviceModel = Build.MODEL
        result.deviceType = if (deviceType.isTablet) {
            SpeedTestResult.DeviceType2.TABLET
        } else {
            SpeedTestResult.DeviceType2.MOBILE
        }
        result.platform = SpeedTestResult.Platform.ANDROID
        return result
    }

    /**
     * The stored video sort preference is the sort type's ordinal times one of these factors, so
     * its absolute value selects the criterion and its sign selects the direction.
     */
    private val PREF_RESULTS_SORT_ASC = -1
    private val PREF_RESULTS_SORT_DESC = 1
    private val PREF_VIDEO_RESULTS_SORT_ORDER = "videoResultsSortOrder"

    fun fetchSpeedtestResults(sort: SpeedTestResultsSort, isDesc: Boolean) {

        val s = sort.toLocalDbSort()
        // Unlike most methods here, this call applies no subscribeOn.
        dbShim.getResults(s, isDesc, 0).map { result ->
            result.map { addLocalDeviceData(it) }
        }.subscribeWith(
            alarmingSingleObserverOf {
                _speedTestResults.onNext(it)
            }
        ).nop("Local scope")
    }

    fun fetchVideotestResults(
        sortType: VideoTestResultsSort = VideoTestResultsSort.Date,
        ascending: Boolean = false
    ) {
        // Returns 0 when no preference has been stored yet.
        val oldSortField = settingsDb.safeGetInt(PREF_VIDEO_RESULTS_SORT_ORDER, 0)

        // Comparing absolute values ignores the direction. Example: stored 2 and ordinal 2 give 2
        // * -1 = -2, and the next call gives 2 * 1 = 2, so direction toggles. Switching to ordinal
        // 3 with ascending false gives 3 * 1 = 3.
        val newSort: Int = if (kotlin.math.abs(oldSortField) != sortType.ordinal) {
            // start with fresh sort on new criterion
            sortType.ordinal * (if (ascending) PREF_RESULTS_SORT_ASC else PREF_RESULTS_SORT_DESC)
        } else {
            // already on this sort so reverse current sort direction
            sortType.ordinal * (if (oldSortField > 0) PREF_RESULTS_SORT_ASC else PREF_RESULTS_SORT_DESC)
        }

        // The new value is saved before the query runs, so the next call compares against this
        // sort.
        settingsDb.setSettingInt(PREF_VIDEO_RESULTS_SORT_ORDER, newSort)

        val dbField = convertToDbField(sortType)
        // The sign of newSort decides the direction, so 3 gives true and -2 gives false.
        val isAsc = newSort > 0

        // findAll is an Observable, and each list it emits is forwarded to videoTestResults. The
        // disposable is dropped, so the subscription cannot be cancelled from here.
        resultDao.findAll(dbField, isAsc)
            .subscribeOn(Schedulers.io())
            .subscribeWith(
                alarmingObserverOf {
                    _videoTestResults.onNext(it)
                }
            ).nop("Local scope")
    }

    /**
     * The when is exhaustive, so adding a VideoTestResultsSort constant requires a column name
     * here.
     */
    private fun convertToDbField(sortType: VideoTestResultsSort): String {
        return when (sortType) {
            VideoTestResultsSort.LoadTime -> "loadTimeMs"
            VideoTestResultsSort.Resolution -> "maxResolution"
            VideoTestResultsSort.ConnectionType -> "connType"
            VideoTestResultsSort.Date -> "timestamp"
        }
    }

    fun getAllVideoResults(): Single<List<Result>> {
        return resultDao.getAll().subscribeOn(Schedulers.io())
    }

    fun getVideoResultByGuid(guid: String): Single<Result> {
        return resultDao.findByGuid(guid).subscribeOn(Schedulers.io())
    }

    fun fetchResultItem(localGuid: String): Single<SpeedTestResult> {
        return dbShim
            .getResultByLocalGuid(localGuid)
            .map { addLocalDeviceData(it) }
            .subscribeOn(Schedulers.io())
    }

    fun getUploadReadingsOfResult(localGuid: String): Single<List<ResultDetailItem.PacketStats>> {
        return dbShim
            .getUploadReadingsForResult(localGuid)
            .toList()
            .subscribeOn(Schedulers.io())
    }

    fun getDownloadReadingsOfResult(localGuid: String): Single<List<ResultDetailItem.PacketStats>> {
        return dbShim
            .getDownloadReadingsForResult(localGuid)
            .toList()
            .subscribeOn(Schedulers.io())
    }

    /**
     * The Created event carries the object that was passed in, and the returned String passes
     * through unchanged.
     */
    fun saveSpeedTestResult(speedTestResult: SpeedTestResult): Single<String> {
        return dbShim.saveSpeedTestResult(speedTestResult)
            .doOnSuccess {
                _databaseChange.onNext(DataChange.Created(speedTestResult))
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Results are always sorted by date, and limit is passed straight through. No subscribeOn is
     * applied here.
     */
    fun getSpeedTestResults(limit: Int = 0): Single<List<SpeedTestResult>> {
        return dbShim.getResultsWithReadings(
            SpeedTestResultsSort.Date.toLocalDbSort(),
            true,
            limit
        ).map { results ->
            results.map { addLocalDeviceData(it) }
        }
    }

    fun deleteResultItem(localGuid: String): Completable {
        return dbShim.deleteResultItem(localGuid)
            .doOnComplete {
                // The Deleted event carries only the guid, not the removed result.
                _databaseChange.onNext(DataChange.Deleted(localGuid))
            }.subscribeOn(Schedulers.io())
    }

    fun updateSpeedTestResultWithId(localGuid: String, resultId: Long): Completable {
        return dbShim.updateSpeedTestResultWithId(localGuid, resultId)
            .doOnComplete {
                // The Updated event carries only the guid, so listeners must reload to see the new
                // id.
                _databaseChange.onNext(DataChange.Updated(localGuid))
            }.subscribeOn(Schedulers.io())
    }

    fun saveNotesForResultId(localGuid: String, notes: String): Completable {
        return dbShim.updateSpeedTestResultWithNotes(localGuid, notes)
            .doOnComplete {
                _databaseChange.onNext(DataChange.Updated(localGuid))
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Video deletions publish no DataChange and push nothing to videoTestResults.
     */
    fun deleteAllVideotestResults(): Completable = resultDao.deleteAll().subscribeOn(Schedulers.io())

    fun deleteVideotestResult(guid: String): Completable = resultDao.deleteByGuid(guid)
        .subscribeOn(Schedulers.io())

    fun backFillResultsWithGuids(): Completable = dbShim.backFillResultsWithGuids().subscribeOn(Schedulers.io())

    fun getLocalIdByGuid(guid: String): Single<Long> = dbShim.getLocalIdFromGuid(guid)

    fun deleteSpeedtestResults(): Completable = dbShim.deleteAllResults().doOnComplete {
        // Current subscribers first receive an empty list, and then the DeleteAll event.
        _speedTestResults.onNext(listOf())
        _databaseChange.onNext(DataChange.DeleteAll)
    }.subscribeOn(Schedulers.io())
}
