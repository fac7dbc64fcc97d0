/*
 * Bridges the Amplify DataStore for UnivSpeedTestResult records to RxJava streams.
 * fetchSpeedTestResults starts a live observeQuery whose snapshots are sorted and pushed into a
 * BehaviorSubject, which allSpeedTestResults exposes with repeated lists filtered out; each fetch
 * cancels the previous query first, so one query feeds the subject. startDatastoreChangeObserve
 * and stopDatastoreChangeObserve separately feed single-item changes into a second subject.
 * One-off reads, saves, edits and deletes wrap the DataStore callbacks in Single or Completable,
 * and edits first load the record by guid, then save a rebuilt copy. Failures are logged and
 * reported through O2DevMetrics.alarm.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.core.Amplify
import com.amplifyframework.core.async.Cancelable
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.query.QueryOptions
import com.amplifyframework.core.model.query.QuerySortBy
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.datastore.DataStoreCategoryBehavior
import com.amplifyframework.datastore.DataStoreItemChange
import com.amplifyframework.datastore.generated.model.GraphSample
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult
import com.dranenor.tools.logging.O2DevMetrics
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import timber.log.Timber

class AccountResultsDataSourceImpl(val dataStore: DataStoreCategoryBehavior = Amplify.DataStore) : AccountResultsDataSource {

    /**
     * Handle of the running observeQuery. It is assigned in the query's start callback and cleared
     * by stopRealTimeObservable.
     */
    private var cancelable: Cancelable? = null
    /**
     * A BehaviorSubject, so a new subscriber at once receives the last sorted list. It is never
     * completed or errored, so query failures never reach subscribers.
     */
    private val _speedTestAccountResults: BehaviorSubject<List<UnivSpeedTestResult>> = BehaviorSubject.create()

    //For observing DataStore changes
    private var dataStoreChangeCancelable: Cancelable? = null
    /**
     * Replays the most recent item change to new subscribers and stays open across stop and
     * restart of the change observation.
     */
    private val _dataStoreChangeSubject: BehaviorSubject<DataStoreItemChange<UnivSpeedTestResult>> = BehaviorSubject.create()

    override fun observeDataChange(): Observable<DataStoreItemChange<UnivSpeedTestResult>> =
        _dataStoreChangeSubject

    /**
     * Each access builds a new chain, and every subscriber compares each list only against the one
     * it received just before, using isSameList.
     */
    override val allSpeedTestResults: Observable<List<UnivSpeedTestResult>>
        get() {
            return _speedTestAccountResults
                .distinctUntilChanged { old, new ->
                    isSameList(oldResults = old, newResults = new)
                }
        }

    /**
     * Returning true drops the new list. For example, old [resultId "1", notes "a"] and new
     * [resultId "1", notes "a"] with different graph points gives true and is dropped, while new
     * notes "b" gives false and is emitted. Items are compared by position, so the same records in
     * another order count as a change.
     */
    private fun isSameList(
        oldResults: List<UnivSpeedTestResult>,
        newResults: List<UnivSpeedTestResult>
    ): Boolean {
        //An empty list always counts as a change so it is emitted
        if (newResults.isEmpty())
            return false

        // Checking sizes first also keeps the index loop below within the bounds of oldResults.
        if (newResults.size != oldResults.size)
            return false

        // For the length of the list ignore Updates to the `GraphSamples` (upload/download graph points)
        // assuming if the `resultId` and `notes` remain the same, the `GraphSamples`
        // also remained unchanged.
        newResults.indices.forEach { position ->
            if (oldResults[position].resultId != newResults[position].resultId
                || oldResults[position].notes != newResults[position].notes
            )
                return false
        }
        return true
    }

    /**
     * Maps the loaded record to its download points; a lookup error, including a guid that is not
     * found, passes through unchanged.
     */
    override fun getDownloadReadingsOfResult(resultGuid: String): Single<List<GraphSample>> {
        return getSpeedTestResult(resultGuid)
            .map { result -> result.downloadGraphPoints }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    override fun getUploadReadingsOfResult(resultGuid: String): Single<List<GraphSample>> {
        return getSpeedTestResult(resultGuid)
            .map { result ->
                result.uploadGraphPoints
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    /**
     * Only the first matching item is used, and any further items with the same guid are ignored.
     * A guid with no match ends in an error, not in an empty result.
     */
    override fun getSpeedTestResult(resultGuid: String): Single<UnivSpeedTestResult> {
        return Single.create { emitter ->
            dataStore.query(
                UnivSpeedTestResult::class.java,
                Where.matches(UnivSpeedTestResult.GUID.eq(resultGuid)),
                { items ->
                    if (items.hasNext()) {
                        emitter.onSuccess(items.next())
                    } else {
                        // The query succeeded but returned no result for this guid
                        RuntimeException("Could not find the result with the given guid: $resultGuid")
                            .let {
                                emitter.onError(it)
                                O2DevMetrics.alarm(it)
                            }
                    }
                },
                { failure ->
                    Timber.Forest.d("Amplify: Error fetching the speed test result from datastore: $failure")
                    O2DevMetrics.alarm(failure)
                    emitter.onError(failure)
                }
            )
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    /**
     * Cancels the live query, then emits an empty list. Because isSameList treats an empty list as
     * a change, subscribers receive it even when the last list was already empty.
     */
    override fun clearRealTimeObservables() {
        stopRealTimeObservable()
        _speedTestAccountResults.onNext(listOf())
    }

    /**
     * Cancelling first stops an older query from pushing its snapshots into the same subject after
     * the new one starts.
     */
    override fun fetchSpeedTestResults(sort: QuerySortBy, predicate: QueryPredicate?) {

        stopRealTimeObservable()

        dataStore.observeQuery(
            UnivSpeedTestResult::class.java,
            ObserveQueryOptions(predicate, listOf(sort)),
            {
                this.cancelable = it
                Timber.Forest.i("Started observing DataStore")
            },
            { snapshot ->
                val list = snapshot.items
                // Each snapshot is sorted again with the same sort before it is published, so
                // subscribers see the order that sortAccountResults gives.
                val sortedList = sortAccountResults(sort, list)
                _speedTestAccountResults.onNext(sortedList)
            },
            {
                // The error is only logged and alarmed; the subject keeps its last list and
                // subscribers get no error.
                Timber.Forest.e("Amplify: Error fetching speed test results from DataStore: $it")
                O2DevMetrics.alarm(it)
            },
            { Timber.Forest.i("Observation of DataStore completed") }
        )
    }

    /*
    One-off query of the results, newest first, optionally filtered by the predicate.
     */
    override fun getAllSpeedTestResultsForShare(predicate: QueryPredicate?): Single<List<UnivSpeedTestResult>> {
        // Unlike the other methods here, there is no subscribeOn, so the query starts on the
        // thread that subscribes. All items are read into a list before success is signalled.
        return Single.create { emitter ->
            var queryOptions: QueryOptions = Where.sorted(UnivSpeedTestResult.DATE.descending())
            var list: List<UnivSpeedTestResult>

            predicate?.let {
                // Adds the filter to the date-descending sort; with a null predicate every record
                // is returned.
                queryOptions = queryOptions.matches(it)
            }
            dataStore.query(
                UnivSpeedTestResult::class.java,
                queryOptions,
                { items ->
                    list = items.asSequence().toList()
                    emitter.onSuccess(list)
                },
                { failure ->
                    Timber.Forest.d("DataStore could not fetch results to share: $failure")
                    O2DevMetrics.alarm(failure)
                    emitter.onError(failure)
                }
            )
        }
    }

    /**
     * The id is stored as a string, so 42L becomes "42". The save runs only if the guid is found;
     * otherwise the lookup error ends the Completable.
     */
    override fun updateSpeedTestResultWithId(resultGuid: String, resultId: Long): Completable =
        getSpeedTestResult(resultGuid)
            .flatMap { result ->
                saveSpeedTestResult(
                    result.copyOfBuilder()
                        .resultId(resultId.toString())
                        .build()
                )
            }
            .ignoreElement()

    /**
     * Replaces the notes entirely. Because notes take part in isSameList, a changed value is not
     * filtered out of allSpeedTestResults.
     */
    override fun saveNotesForResultId(resultGuid: String, notes: String): Completable =
        getSpeedTestResult(resultGuid)
            .flatMap { result ->
                saveSpeedTestResult(
                    result.copyOfBuilder()
                        .notes(notes)
                        .build()
                )
            }
            .ignoreElement()

    // Saves to the DataStore and emits the saved guid; a failed save ends with its error.
    override fun saveSpeedTestResult(testResult: UnivSpeedTestResult): Single<String> {
        return Single.create { entry ->
            dataStore.save(
                testResult,
                {
                    Timber.Forest.d("Amplify: Successfully saved the speed test result: ${it.item().id}")
                    // Emits the guid of the item that DataStore reports as saved, while the log
                    // line shows its id.
                    entry.onSuccess(it.item().guid)
                },
                { failure ->
                    Timber.Forest.e("Amplify: Error saving the speed test result: $failure")
                    entry.onError(failure)
                    O2DevMetrics.alarm(failure)
                }
            )
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    /**
     * Completes once the matching result is deleted, or at once when none matches. Query and
     * delete failures are logged, alarmed and end it with their error.
     */
    override fun deleteSpeedTestResult(resultGuid: String): Completable =
        Completable.create { emitter ->
            dataStore.query(
                UnivSpeedTestResult::class.java,
                Where.matches(UnivSpeedTestResult.GUID.eq(resultGuid)),
                { items ->
                    if (items.hasNext()) {
                        val result = items.next()
                        // Only the first record with this guid is deleted.
                        dataStore.delete(result,
                            {
                                Timber.Forest.d("Amplify: Deleted a result: ${(it.item() as UnivSpeedTestResult).id}")
                                emitter.onComplete()
                            },
                            {
                                Timber.Forest.d("Amplify: Delete failed: $it")
                                O2DevMetrics.alarm(it)
                                emitter.onError(it)
                            })
                    } else {
                        // A guid with no match completes without error, so deleting the same
                        // result twice does not fail.
                        emitter.onComplete()
                    }
                },
                { failure ->
                    Timber.Forest.d("Amplify: Delete query failed: $failure")
                    O2DevMetrics.alarm(failure)
                    emitter.onError(failure)
                }
            )
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /**
     * Safe to call with no query running; the null check makes repeated calls do nothing.
     */
    private fun stopRealTimeObservable() {
        if (cancelable != null) {
            cancelable?.cancel()
            cancelable = null
        }
    }

    /**
     * The handle is assigned only once the start callback runs, and stopDatastoreChangeObserve
     * cancels through that handle.
     */
    override fun startDatastoreChangeObserve() {
        dataStore.observe(
            UnivSpeedTestResult::class.java,
            {
                dataStoreChangeCancelable = it
                Timber.Forest.i("Started observing DataStore UnivSpeedTestResult changes")
            },
            { change ->
                Timber.Forest.d("Amplify: DataStore change observed: $change")
                // Every create, update or delete of a UnivSpeedTestResult is pushed here,
                // including those made through this class's own save and delete methods.
                _dataStoreChangeSubject.onNext(change)
            },
            { error ->
                Timber.Forest.e("Amplify: Error observing DataStore changes: $error")
                O2DevMetrics.alarm(error)
            },
            { Timber.Forest.i("Observation of DataStore changes completed") }
        )
    }

    override fun stopDatastoreChangeObserve() {
        dataStoreChangeCancelable?.cancel()
        dataStoreChangeCancelable = null
    }
}
