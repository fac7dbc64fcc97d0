package com.dranenor.mobile4.app.data

import android.database.Cursor

import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsRxDbShim
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailViewItem.GraphDataPoint
import com.dranenor.speedtestengine.SpeedTestDbShim
import com.dranenor.speedtestengine.TestResult
import com.dranenor.speedtestengine.TestResultBinding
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
     * Expects a cursor that readingsCursor has already moved to its first row. The Iterable reads
     * that same cursor lazily, so rows are read only while it is still open.
     */
    private val graphPointCursorFlattener = Function<Cursor, Iterable<GraphDataPoint>>
    { c ->
        val progressIndex = c.getColumnIndex("progress")
        val valueIndex = c.getColumnIndex("value")
        // step back so the iterator's first moveToNext() lands on the first row
        c.moveToPrevious()
        object : Iterable<GraphDataPoint> {
            override fun iterator(): Iterator<GraphDataPoint> =
                GraphPointIterator(c, progressIndex, valueIndex)
        }
    }

    /**
     * An empty query becomes an error ("No data") rather than an empty cursor.
     */
    private fun readingsCursor(localGuid: String, download: Boolean): Single<Cursor> {
        // Cleanup is non-eager (false), so the cursor closes after the downstream consumer has
        // received it, not before. The flattener reads rows at that point.
        return Single.using<Cursor, Cursor>(
            // create cursor of GraphDataPoint items from the database
            { if (download) db.getDownloadReadingsForResult(localGuid) else db.getUploadReadingsForResult(localGuid) },  // peek at the first element
            { c: Cursor -> if (c.moveToFirst()) Single.just(c) else Single.error(Exception("No data")) }, // clean up the fetched cursor
            { c: Cursor? -> IOUtils.safeClose(c) },
            false
        )
    }

    override fun saveSpeedTestResult(testResult: TestResult): Single<String> {
        return Single.fromCallable { db.insertResultGetLocalId(testResult) }.subscribeOn(Schedulers.a())
    }

    override fun updateSpeedTestResultWithId(localGuid: String, resultId: Long): Completable {
        return Completable.fromAction { db.updateResultByLocalGuid(localGuid, resultId) }
            .subscribeOn(Schedulers.a())
    }

    override fun getResultsWithReadings(
        sortField: String,
        isDesc: Boolean,
        limit: Int
    ): Single<List<TestResult>> {
        // The reading lookups run synchronously, so flatMapSingle emits results in the order
        // getResults sorted them. A result whose readings fail or are absent still appears, with
        // no points added.
        return getResults(sortField, isDesc, limit)
            .flattenAsObservable { testResults: List<TestResult> -> testResults }
            .flatMapSingle { result: TestResult ->
                addDownloadReadings(
                    result
                )
            }
            .flatMapSingle { result: TestResult ->
                addUploadReadings(
                    result
                )
            }
            .toList()
            .subscribeOn(Schedulers.a())
    }

    override fun getResults(
        sortField: String,
        isDesc: Boolean,
        limit: Int
    ): Single<List<TestResult>> {
        // The binding converts the cursor's current row, so there is one TestResult per row. The
        // cursor closes even if emitting throws, and no rows give an empty list.
        return Observable.create { emitter: ObservableEmitter<TestResult> ->
            val binding: TestResultBinding = db.getAllResultsAsBinding(
                sortField,
                isDesc,
                limit
            )
            val cursor = binding.cursor
            try {
                while (cursor.moveToNext()) {
                    emitter.onNext(binding.asTestResult)
                }
            } finally {
                IOUtils.safeClose(cursor)
            }
            emitter.onComplete()
        }.toList().subscribeOn(Schedulers.a())
    }

    /**
     * A missing guid fails with NoSuchElementException. No scheduler is applied here, so the query
     * runs on the subscribing thread.
     */
    override fun getResultByLocalGuid(localGuid: String): Single<TestResult> {
        return Single.using<TestResult, TestResultBinding>(
            { db.getResultAsBinding(localGuid) },
            { binding: TestResultBinding ->
                if (binding.cursor.moveToFirst()) {
                    Single.just(binding.asTestResult)
                } else {
                    Single.error(NoSuchElementException("No result for guid: $localGuid"))
                }
            },
            { binding: TestResultBinding -> IOUtils.safeClose(binding.cursor) },
            false
        )
    }

    /**
     * Only the first row's id reaches the subscriber, because a Single ignores later onSuccess
     * calls.
     */
    override fun getLocalIdFromGuid(guid: String): Single<Long> {
        return Single.create<Long> { e: SingleEmitter<Long> ->
            val c = db.getLocalIdFromGuid(guid)
            try {
                while (c.moveToNext()) {
                    e.onSuccess(c.getLong(0))
                }
            } finally {
                IOUtils.safeClose(c)
            }
        }.subscribeOn(Schedulers.a())
    }

    /**
     * Fails with "No data" when the result has no download readings.
     */
    override fun getDownloadReadingsForResult(localGuid: String): Observable<GraphDataPoint> {
        return readingsCursor(localGuid, true)
            .flattenAsObservable(graphPointCursorFlattener)
    }

    override fun getUploadReadingsForResult(localGuid: String): Observable<GraphDataPoint> {
        return readingsCursor(localGuid, false)
            .flattenAsObservable(graphPointCursorFlattener)
    }

    /**
     * Completes only when deleteResult returns true. No scheduler is applied, so the delete runs
     * on the subscribing thread.
     */
    override fun deleteResultItem(localGuid: String): Completable {
        return Completable.create { e: CompletableEmitter ->
            if (db.deleteResult(localGuid)) {
                e.onComplete()
            } else {
                e.a(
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
        }.subscribeOn(Schedulers.a())
    }

    override fun updateSpeedTestResultWithNotes(
        localGuid: String,
        notes: String
    ): Completable {
        return Completable.fromAction { db.updateResultWithNotes(localGuid, notes) }
            .subscribeOn(Schedulers.a())
    }

    /**
     * Errors, including "No data", become an empty list, so one result without readings does not
     * fail the whole list. Points are added to testResult in place, and the same instance is
     * returned.
     */
    private fun addDownloadReadings(testResult: TestResult): Single<TestResult> {
        return getDownloadReadingsForResult(testResult.getGuid())
            .toList()
            .onErrorReturn { emptyList() }
            .map { pts: List<GraphDataPoint> ->
                pts.map { p: GraphDataPoint ->
                    testResult.addDownloadProgress(
                        p.progress,
                        p.value
                    )
                }
                testResult
            }
    }

    private fun addUploadReadings(testResult: TestResult): Single<TestResult> {
        return getUploadReadingsForResult(testResult.getGuid())
            .toList()
            .onErrorReturn { emptyList() }
            .map { pts: List<GraphDataPoint> ->
                pts.map { p: GraphDataPoint ->
                    testResult.addUploadProgress(p.progress, p.value)
                }
                testResult
            }
    }

    override fun backFillResultsWithGuids(): Completable {
        return Completable.fromAction { db.backFillResultsWithGuids() }
            .subscribeOn(Schedulers.a())
    }
}
