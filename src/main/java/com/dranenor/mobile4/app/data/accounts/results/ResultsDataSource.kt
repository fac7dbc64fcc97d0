package com.dranenor.mobile4.app.data.accounts.results

import android.os.Build
import com.dranenor.extensions.nop
import com.dranenor.framework.OpenForTesting
import com.dranenor.framework.rx.alarmingObserverOf
import com.dranenor.framework.rx.alarmingSingleObserverOf
import com.dranenor.mobile4.app.DeviceType
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailViewItem
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.TestResult
import com.dranenor.speedtestengine.videostore.Result
import com.dranenor.speedtestengine.videostore.ResultDao
import io.reactivex.D
import io.reactivex.b
import io.reactivex.schedulers.a as Schedulers
import io.reactivex.subjects.c
import io.reactivex.u

@OpenForTesting
class ResultsDataSource constructor(
    private val dbShim: ResultsRxDbShim,
    private val resultDao: ResultDao,
    private val settingsDb: SettingsDb,
    private val deviceType: DeviceType
) {

    /**
     * Only this class pushes values into these; callers read them through the properties below.
     */
    private val _speedTestResults = c.h<List<TestResult>>()
    private val _videoTestResults = c.h<List<Result>>()
    private val _databaseChange = c.h<DataChange>()

    val speedTestResults: u<List<TestResult>> = _speedTestResults
    val videoTestResults: u<List<Result>> = _videoTestResults
    val databaseChange: u<DataChange> = _databaseChange

    /**
     * Adds the local device model, device type and platform to the result
     */
    private fun addLocalDeviceData(result: TestResult): TestResult {
        result.deviceModel = Build.MODEL
        result.deviceType = if (deviceType.isTablet) {
            TestResult.DeviceType.TABLET
        } else {
            TestResult.DeviceType.MOBILE
        }
        result.platform = TestResult.PlatformType.ANDROID
        return result
    }

    /**
     * Only the sign of the stored video sort value matters: it is the criterion ordinal times one
     * of these.
     */
    private val PREF_RESULTS_SORT_ASC = -1
    private val PREF_RESULTS_SORT_DESC = 1
    private val PREF_VIDEO_RESULTS_SORT_ORDER = "videoResultsSortOrder"

    fun fetchSpeedtestResults(sort: SpeedTestResultsSort, isDesc: Boolean) {

        val s = sort.toLocalDbSort()
        // Nothing is returned; the mapped list reaches callers only through speedTestResults.
        dbShim.getResults(s, isDesc, 0).x { result ->
            result.map { addLocalDeviceData(it) }
        }.O(
            alarmingSingleObserverOf {
                _speedTestResults.onNext(it)
            }
        ).nop("Local scope")
    }

    fun fetchVideotestResults(
        sortType: VideoTestResultsSort = VideoTestResultsSort.Date,
        ascending: Boolean = false
    ) {
        // 0 is the default when nothing has been stored yet.
        val oldSortField = settingsDb.safeGetInt(PREF_VIDEO_RESULTS_SORT_ORDER, 0)

        // Picking the same criterion again flips the stored sign. For example, with ordinal 2 and
        // stored 2, oldSortField > 0 gives 2 * -1 = -2 and isAsc false; the next call gives 2
        // again. An ordinal of 0 always stores 0.
        val newSort: Int = if (kotlin.math.abs(oldSortField) != sortType.ordinal) {
            // start with fresh sort on new criterion
            sortType.ordinal * (if (ascending) PREF_RESULTS_SORT_ASC else PREF_RESULTS_SORT_DESC)
        } else {
            // already on this sort so reverse current sort direction
            sortType.ordinal * (if (oldSortField > 0) PREF_RESULTS_SORT_ASC else PREF_RESULTS_SORT_DESC)
        }

        settingsDb.setSettingInt(PREF_VIDEO_RESULTS_SORT_ORDER, newSort)

        val dbField = convertToDbField(sortType)
        // The stored sign, not the ascending argument, decides the order passed to findAll:
        // positive becomes true.
        val isAsc = newSort > 0

        resultDao.findAll(dbField, isAsc)
            .subscribeOn(Schedulers.a())
            .subscribeWith(
                alarmingObserverOf {
                    _videoTestResults.onNext(it)
                }
            ).nop("Local scope")
    }

    /**
     * These strings are passed to findAll as the field to order by.
     */
    private fun convertToDbField(sortType: VideoTestResultsSort): String {
        return when (sortType) {
            VideoTestResultsSort.LoadTime -> "loadTimeMs"
            VideoTestResultsSort.Resolution -> "maxResolution"
            VideoTestResultsSort.ConnectionType -> "connType"
            VideoTestResultsSort.Date -> "timestamp"
        }
    }

    fun getAllVideoResults(): D<List<Result>> {
        return resultDao.getAll().N(Schedulers.a())
    }

    fun getVideoResultByGuid(guid: String): D<Result> {
        return resultDao.findByGuid(guid).N(Schedulers.a())
    }

    fun fetchResultItem(localGuid: String): D<TestResult> {
        return dbShim
            .getResultByLocalGuid(localGuid)
            .x { addLocalDeviceData(it) }
            .N(Schedulers.a())
    }

    fun getUploadReadingsOfResult(localGuid: String): D<List<ResultDetailViewItem.GraphDataPoint>> {
        return dbShim
            .getUploadReadingsForResult(localGuid)
            .toList()
            .N(Schedulers.a())
    }

    fun getDownloadReadingsOfResult(localGuid: String): D<List<ResultDetailViewItem.GraphDataPoint>> {
        return dbShim
            .getDownloadReadingsForResult(localGuid)
            .toList()
            .N(Schedulers.a())
    }

    fun saveSpeedTestResult(speedTestResult: TestResult): D<String> {
        return dbShim.saveSpeedTestResult(speedTestResult)
            .n {
                _databaseChange.onNext(DataChange.Created(speedTestResult))
            }
            .N(Schedulers.a())
    }

    fun getSpeedTestResults(limit: Int = 0): D<List<TestResult>> {
        // Always date order with the flag true; limit is passed through unchanged.
        return dbShim.getResultsWithReadings(
            SpeedTestResultsSort.Date.toLocalDbSort(),
            true,
            limit
        ).x { results ->
            results.map { addLocalDeviceData(it) }
        }
    }

    fun deleteResultItem(localGuid: String): b {
        // Deleted is emitted only after the delete completes, never on error. speedTestResults is
        // not refreshed here, so observers must react to databaseChange.
        return dbShim.deleteResultItem(localGuid)
            .doOnComplete {
                _databaseChange.onNext(DataChange.Deleted(localGuid))
            }.subscribeOn(Schedulers.a())
    }

    fun updateSpeedTestResultWithId(localGuid: String, resultId: Long): b {
        return dbShim.updateSpeedTestResultWithId(localGuid, resultId)
            .doOnComplete {
                _databaseChange.onNext(DataChange.Updated(localGuid))
            }.subscribeOn(Schedulers.a())
    }

    fun saveNotesForResultId(localGuid: String, notes: String): b {
        return dbShim.updateSpeedTestResultWithNotes(localGuid, notes)
            .doOnComplete {
                _databaseChange.onNext(DataChange.Updated(localGuid))
            }.subscribeOn(Schedulers.a())
    }

    /**
     * Video deletions emit no DataChange and do not refresh videoTestResults.
     */
    fun deleteAllVideotestResults(): b = resultDao.deleteAll().subscribeOn(Schedulers.a())

    fun deleteVideotestResult(guid: String): b = resultDao.deleteByGuid(guid)
        .subscribeOn(Schedulers.a())

    fun backFillResultsWithGuids(): b = dbShim.backFillResultsWithGuids().subscribeOn(Schedulers.a())

    fun getLocalIdByGuid(guid: String): D<Long> = dbShim.getLocalIdFromGuid(guid)

    /**
     * On completion, an empty list replaces the cached speed test results before DeleteAll is
     * announced.
     */
    fun deleteSpeedtestResults(): b = dbShim.deleteAllResults().doOnComplete {
        _speedTestResults.onNext(listOf())
        _databaseChange.onNext(DataChange.DeleteAll)
    }.subscribeOn(Schedulers.a())
}
