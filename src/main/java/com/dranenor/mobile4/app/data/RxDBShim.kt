/*
 * Wraps the blocking speed test database in RxJava streams for the results screens, with most
 * calls moved onto the io scheduler. Readings come through readingsCursor, which opens a cursor
 * and checks that it has a row, and graphPointCursorFlattener turns that cursor into a stream of
 * PacketStats. getResultsWithReadings feeds each queried result through addDownloadReadings and
 * addUploadReadings, which copy its stored readings into it as samples.
 */
package com.dranenor.mobile4.app.data

import android.database.Cursor

import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailItem.PacketStats
import com.dranenor.speedtestengine.SpeedTestDbShim
import com.dranenor.speedtestengine.SpeedTestResult
import com.dranenor.speedtestengine.TestResultCursor
import com.dranenor.utils.IOUtils

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.util.NoSuchElementException

class RxDBShim(private val db: SpeedTestDbShim) : ResultsRxDbShim {
    /**
     * Turns an open cursor sitting on its first row into an Iterable of PacketStats built from the
     * progress and value columns. Every iterator it returns reads the same cursor, so rows are
     * used up by whichever iterator advances it.
     */
    private val graphPointCursorFlattener = Function<Cursor, Iterable<PacketStats>>
    { c ->
        val progressIndex = c.getColumnIndex("progress")
        val valueIndex = c.getColumnIndex("value")
        // step back so the iterator's first moveToNext() lands on the first row
        c.moveToPrevious()
        object : Iterable<PacketStats> {
            override fun iterator(): Iterator<PacketStats> =
                GraphPointIterator(c, progressIndex, valueIndex)
        }
    }

    /**
     * Opens the download or upload readings cursor for a result and succeeds only if the cursor
     * has at least one row. An empty cursor becomes an error with the message No data. Passing
     * false for eager closes the cursor only after the success value has gone downstream, so the
     * flattener can still read from it.
     */
    private fun readingsCursor(localGuid: String, download: Boolean): Single<Cursor> {
        return Single.using<Cursor, Cursor>(
            // create cursor of GraphDataPoint items from the database
            { if (download) db.getDownloadReadingsForResult(localGuid) else db.getUploadReadingsForResult(localGuid) },  // peek at the first element
            { c: Cursor -> if (c.moveToFirst()) Single.just(c) else Single.error(Exception("No data")) }, // clean up the fetched cursor
            { c: Cursor? -> IOUtils.safeClose(c) },
            false
        )
    }

    override fun saveSpeedTestResult(testResult: SpeedTestResult): Single<String> {
        return Single.fromCallable { db.insertResultGetLocalId(testResult) }.subscribeOn(Schedulers.io())
    }

    override fun updateSpeedTestResultWithId(localGuid: String, resultId: Long): Completable {
        return Completable.fromAction { db.updateResultByLocalGuid(localGuid, resultId) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Loads results as getResults does, then adds download and upload readings to each one. A
     * result with no stored readings is still kept, because the add helpers turn a failed readings
     * query into an empty list.
     */
    override fun getResultsWithReadings(
        sortField: String,
        isDesc: Boolean,
        limit: Int
    ): Single<List<SpeedTestResult>> {
        return getResults(sortField, isDesc, limit)
            .flattenAsObservable { testResults: List<SpeedTestResult> -> testResults }
            .flatMapSingle { result: SpeedTestResult ->
                addDownloadReadings(
                    result
                )
            }
            .flatMapSingle { result: SpeedTestResult ->
                addUploadReadings(
                    result
                )
            }
            .toList()
            .subscribeOn(Schedulers.io())
    }

    override fun getResults(
        sortField: String,
        isDesc: Boolean,
        limit: Int
    ): Single<List<SpeedTestResult>> {
        // Emits one SpeedTestResult per row, converting after each moveToNext, and completes after
        // the last row. An empty query yields an empty list.
        return Observable.create { emitter: ObservableEmitter<SpeedTestResult> ->
            val binding: TestResultCursor = db.getAllResultsAsBinding(
                sortField,
                isDesc,
                limit
            )
            val cursor = binding.cursor
            try {
                while (cursor.moveToNext()) {
                    emitter.onNext(binding.toResult())
                }
            } finally {
                // The cursor is closed even if a conversion throws. That throw leaves the create
                // block, RxJava passes it on as onError, and onComplete is skipped.
                IOUtils.safeClose(cursor)
            }
            emitter.onComplete()
        }.toList().subscribeOn(Schedulers.io())
    }

    /**
     * Succeeds with the first row for the guid, or fails with NoSuchElementException when there is
     * none. There is no subscribeOn here, so the query runs on the subscribing thread.
     */
    override fun getResultByLocalGuid(localGuid: String): Single<SpeedTestResult> {
        return Single.using<SpeedTestResult, TestResultCursor>(
            { db.getResultAsBinding(localGuid) },
            { binding: TestResultCursor ->
                if (binding.cursor.moveToFirst()) {
                    Single.just(binding.toResult())
                } else {
                    Single.error(NoSuchElementException("No result for guid: $localGuid"))
                }
            },
            { binding: TestResultCursor -> IOUtils.safeClose(binding.cursor) },
            false
        )
    }

    override fun getLocalIdFromGuid(guid: String): Single<Long> {
        return Single.create<Long> { e: SingleEmitter<Long> ->
            val c = db.getLocalIdFromGuid(guid)
            try {
                // The first row's id wins, because a SingleEmitter ignores any later onSuccess,
                // and tryOnError after a success does nothing. With no rows the loop never runs,
                // and the Single fails with NoSuchElementException.
                while (c.moveToNext()) {
                    e.onSuccess(c.getLong(0))
                }
                e.tryOnError(NoSuchElementException("No local id for guid: $guid"))
            } finally {
                IOUtils.safeClose(c)
            }
        }.subscribeOn(Schedulers.io())
    }

    override fun getDownloadReadingsForResult(localGuid: String): Observable<PacketStats> {
        return readingsCursor(localGuid, true)
            .flattenAsObservable(graphPointCursorFlattener)
    }

    override fun getUploadReadingsForResult(localGuid: String): Observable<PacketStats> {
        return readingsCursor(localGuid, false)
            .flattenAsObservable(graphPointCursorFlattener)
    }

    /**
     * Fails with a RuntimeException when the database reports that the delete did not happen.
     * There is no subscribeOn here, so it runs on the subscribing thread.
     */
    override fun deleteResultItem(localGuid: String): Completable {
        return Completable.create { e: CompletableEmitter ->
            if (db.deleteResult(localGuid)) {
                e.onComplete()
            } else {
                e.onError(
                    RuntimeException(
                        "delete result record " + localGuid + " could not be completed."
                    )
                )
            }
        }
    }

    override fun deleteAllResults(): Completable {
        return Completable.create { e: CompletableEmitter ->
            db.deleteAllResults()
            e.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    override fun updateSpeedTestResultWithNotes(
        localGuid: String,
        notes: String
    ): Completable {
        return Completable.fromAction { db.updateResultWithNotes(localGuid, notes) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Adds every download reading to this same SpeedTestResult as a ping sample, then emits that
     * result. The list built by map is thrown away; only the added samples matter. Any readings
     * error, including No data, becomes an empty list, so the result passes through unchanged.
     */
    private fun addDownloadReadings(testResult: SpeedTestResult): Single<SpeedTestResult> {
        return getDownloadReadingsForResult(testResult.getResultGuid())
            .toList()
            .onErrorReturn { emptyList() }
            .map { pts: List<PacketStats> ->
                pts.map { p: PacketStats ->
                    // A stored reading keeps the sample's value in value and its time in progress.
                    testResult.addPingSample(
                        p.value.toFloat(),
                        p.progress.toLong()
                    )
                }
                testResult
            }
    }

    /**
     * Works like addDownloadReadings, but upload readings are added as throughput samples.
     */
    private fun addUploadReadings(testResult: SpeedTestResult): Single<SpeedTestResult> {
        return getUploadReadingsForResult(testResult.getResultGuid())
            .toList()
            .onErrorReturn { emptyList() }
            .map { pts: List<PacketStats> ->
                pts.map { p: PacketStats ->
                    testResult.addThroughputSample(p.value.toFloat(), p.progress.toLong())
                }
                testResult
            }
    }

    override fun backFillResultsWithGuids(): Completable {
        return Completable.fromAction { db.backFillResultsWithGuids() }
            .subscribeOn(Schedulers.io())
    }
}
