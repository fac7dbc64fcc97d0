/*
 * Keeps speed test results in the Amplify DataStore and exposes them as RxJava streams. Two live
 * observations feed two BehaviorSubjects: fetchSpeedTestResults runs an observeQuery whose
 * snapshots go into resultsSubject, read through allSpeedTestResults, and
 * startDatastoreChangeObserve forwards single item changes into changesSubject, read through
 * observeDataChange. Each observation's Cancelable arrives in its start callback and is kept in a
 * field, so the stop, clear and fetch calls can cancel it. One-shot reads, saves, deletes and note
 * or id updates wrap DataStore callbacks in a Single or Completable, and the update methods chain
 * a lookup by guid into a save of a modified copy.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.core.Amplify
import com.amplifyframework.core.async.Cancelable
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.query.QuerySortBy
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.datastore.DataStoreCategoryBehavior
import com.amplifyframework.datastore.DataStoreItemChange
import com.amplifyframework.datastore.generated.model.GraphSample
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult
import com.dranenor.tools.logging.Logger
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Amplify DataStore-backed implementation of [AccountResultsDataSource].
 */
internal class DataStoreSpeedTestResultStore(
    val dataStore: DataStoreCategoryBehavior = Amplify.DataStore,
) : AccountResultsDataSource {

    /**
     * Set only when the observeQuery start callback runs; it is null when no results query is
     * active or after cancelResultsObservation.
     */
    private var resultsObservation: Cancelable? = null
    private var changesObservation: Cancelable? = null
    /**
     * Holds the latest list, so a new subscriber to allSpeedTestResults gets the current results
     * at once; it emits nothing until the first snapshot or a clear.
     */
    private val resultsSubject = BehaviorSubject.create<List<UnivSpeedTestResult>>()
    /**
     * Replays the most recent item change to late subscribers, and it never completes or errors
     * because observation errors are only logged.
     */
    private val changesSubject = BehaviorSubject.create<DataStoreItemChange<UnivSpeedTestResult>>()

    override fun startDatastoreChangeObserve() {
        // Until this is called, observeDataChange emits nothing; the Cancelable stored in the
        // start callback is what stopDatastoreChangeObserve cancels.
        dataStore.observe(
            UnivSpeedTestResult::class.java,
            { cancelable ->
                changesObservation = cancelable
                Timber.i("Started observing DataStore UnivSpeedTestResult changes")
            },
            { change ->
                Timber.d("Amplify: DataStore change observed: $change")
                changesSubject.onNext(change)
            },
            { exception ->
                Timber.e("Amplify: Error observing DataStore changes: $exception")
                // The error is logged but not forwarded to changesSubject, so subscribers never
                // receive it.
                Logger.logException(exception)
            },
            {
                Timber.i("Observation of DataStore changes completed")
            },
        )
    }

    override fun stopDatastoreChangeObserve() {
        // Does nothing when no observation is running, and clearing the field lets a later start
        // store a fresh Cancelable.
        changesObservation?.cancel()
        changesObservation = null
    }

    override fun clearRealTimeObservables() {
        cancelResultsObservation()
        // An empty list always reaches subscribers, because resultsMatch treats an empty new list
        // as a change even when the previous list was also empty.
        resultsSubject.onNext(listOf())
    }

    override fun fetchSpeedTestResults(sort: QuerySortBy, where: QueryPredicate?) {
        // Cancelling first keeps a single query feeding resultsSubject, so snapshots from an older
        // filter or sort cannot interleave with the new ones.
        cancelResultsObservation()
        // A null where means no filter, and the sort is passed as a one-element list.
        dataStore.observeQuery(
            UnivSpeedTestResult::class.java,
            ObserveQueryOptions(where, listOf(sort)),
            { cancelable ->
                resultsObservation = cancelable
                Timber.i("Started observing DataStore")
            },
            { snapshot ->
                val sorted = sortResults(sort, snapshot.items)
                resultsSubject.onNext(sorted)
            },
            { exception ->
                Timber.e("Amplify: Error fetching speed test results from DataStore: $exception")
                Logger.logException(exception)
            },
            {
                Timber.i("Observation of DataStore completed")
            }
        )
    }

    override fun saveSpeedTestResult(testResult: UnivSpeedTestResult): Single<String> {
        // The Single emits the saved item's guid rather than the id that is logged, so callers can
        // pass it straight to getSpeedTestResult or the other guid-based methods.
        return Single.create<String> { em ->
            dataStore.save(
                testResult,
                { change ->
                    Timber.d("Amplify: Successfully saved the speed test result: ${change.item().id}")
                    em.onSuccess(change.item().guid)
                },
                { error ->
                    Timber.e("Amplify: Error saving the speed test result: $error")
                    // Report the save error to the subscriber
                    em.onError(error)
                    Logger.logException(error)
                },
            )
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    override fun getSpeedTestResult(resultGuid: String): Single<UnivSpeedTestResult> {
        // Takes only the first match for the guid; when nothing matches it fails with a
        // RuntimeException, which the notes, id update and readings methods pass on as their own
        // error.
        return Single.create<UnivSpeedTestResult> { em ->
            dataStore.query(
                UnivSpeedTestResult::class.java,
                Where.matches(UnivSpeedTestResult.GUID.eq(resultGuid)),
                { matches ->
                    if (matches.hasNext()) {
                        val result = matches.next()
                        em.onSuccess(result)
                    } else {
                        val error = RuntimeException(
                            "Could not find the result with the given guid: $resultGuid"
                        )
                        em.onError(error)
                        Logger.logException(error)
                    }
                },
                { exception ->
                    Timber.d("Amplify: Error fetching the speed test result from datastore: $exception")
                    Logger.logException(exception)
                    em.onError(exception)
                }
            )
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    override fun getUploadReadingsOfResult(resultGuid: String): Single<List<GraphSample>> {
        // A mapping over getSpeedTestResult, so a missing guid fails this Single in the same way.
        return getSpeedTestResult(resultGuid)
            .map {
                it.uploadGraphPoints
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    override fun getDownloadReadingsOfResult(resultGuid: String): Single<List<GraphSample>> {
        return getSpeedTestResult(resultGuid)
            .map {
                it.downloadGraphPoints
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    override fun observeDataChange(): Observable<DataStoreItemChange<UnivSpeedTestResult>> {
        return changesSubject
    }

    override val allSpeedTestResults: Observable<List<UnivSpeedTestResult>> get() {
        // Each access returns a new filtered stream over the shared subject, and a list is dropped
        // only when resultsMatch says it equals the previous one; for example, a previous list [A
        // with notes "x", B] and a new list [A with notes "y", B] differ in notes, so the new list
        // is emitted.
        return resultsSubject.distinctUntilChanged { prevResults, newResults ->
            resultsMatch(prevResults, newResults)
        }
    }

    override fun saveNotesForResultId(resultGuid: String, notes: String): Completable {
        return getSpeedTestResult(resultGuid)
            .flatMap {
                // Only notes change in the copy, and the guid that the save emits is discarded by
                // ignoreElement.
                val updated = it.copyOfBuilder()
                    .notes(notes)
                    .build()
                // A failed lookup or a failed save ends this with an error.
                saveSpeedTestResult(updated)
            }.ignoreElement()
    }

    // Share
    override fun getAllSpeedTestResultsForShare(where: QueryPredicate?): Single<List<UnivSpeedTestResult>> {
        // Unlike fetchSpeedTestResults, this runs one query and emits a single list sorted by date
        // with the newest first; the filter is added only when where is non-null.
        return Single.create<List<UnivSpeedTestResult>> { emitter ->
            val query = Where
                .sorted(UnivSpeedTestResult.DATE.descending())
                .let { if (where != null) it.matches(where) else it }
            dataStore.query(
                UnivSpeedTestResult::class.java,
                query,
                { results ->
                    emitter.onSuccess(results.asSequence().toList())
                },
                { error ->
                    Timber.d("DataStore could not fetch results to share: $error")
                    Logger.logException(error)
                    emitter.onError(error)
                },
            )
        }
    }

    /**
     * Deleting a guid that has no match completes without error, so repeating a delete does not
     * fail.
     */
    override fun deleteSpeedTestResult(resultGuid: String): Completable {
        return Completable
            .create { emitter ->
                dataStore.query(
                    UnivSpeedTestResult::class.java,
                    Where.matches(UnivSpeedTestResult.GUID.eq(resultGuid)),
                    { matches ->
                        if (matches.hasNext()) {
                            val match = matches.next()
                            // Only the first match is deleted, even if more than one result shares
                            // the guid.
                            dataStore.delete(
                                match,
                                { change ->
                                    Timber.d("Amplify: Deleted a result: ${change.item().id}")
                                    emitter.onComplete()
                                },
                                { error ->
                                    Timber.d("Amplify: Delete failed: $error")
                                    Logger.logException(error)
                                    emitter.onError(error)
                                },
                            )
                        } else {
                            emitter.onComplete()
                        }
                    },
                    { error ->
                        Timber.d("Amplify: Delete query failed: $error")
                        Logger.logException(error)
                        emitter.onError(error)
                    },
                )
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    /**
     * Stores timeNanos as a decimal string in resultId, so 1500000000 becomes "1500000000";
     * because resultsMatch compares resultId, a later results snapshot that holds the changed item
     * passes the distinct filter.
     */
    override fun updateSpeedTestResultWithId(resultGuid: String, timeNanos: Long) =
        getSpeedTestResult(resultGuid)
            .flatMap { testResult ->
                val updated = testResult.copyOfBuilder()
                    .resultId(timeNanos.toString())
                    .build()
                saveSpeedTestResult(updated)
            }
            .ignoreElement()

    // Whether both lists hold the same results in the same order, with the same notes
    private fun resultsMatch(prevResults: List<UnivSpeedTestResult>, newResults: List<UnivSpeedTestResult>): Boolean {
        // An empty new list never counts as a match, so clears and empty query results always
        // reach subscribers.
        if (newResults.isEmpty()) {
            return false
        }
        if (newResults.size != prevResults.size) {
            return false // Different sizes, not a match
        }
        // Compares position by position on resultId and notes only, so a new list that differs
        // only in other fields, such as speeds, is suppressed.
        for (i in newResults.indices) {
            val newResult = prevResults[i]
            val oldResult = newResults[i]
            if (newResult.resultId != oldResult.resultId || newResult.notes != oldResult.notes) {
                return false
            }
        }
        return true
    }

    /**
     * Leaves resultsSubject as it is; clearRealTimeObservables is the call that also empties it.
     */
    private fun cancelResultsObservation () {
        resultsObservation?.cancel()
        resultsObservation = null
    }
}
