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
import io.reactivex.D
import io.reactivex.b
import io.reactivex.subjects.c
import io.reactivex.u
import timber.log.a

class AccountResultsDataSourceImpl(val dataStore: DataStoreCategoryBehavior = Amplify.DataStore) : AccountResultsDataSource {

    private var cancelable: Cancelable? = null
    private val _speedTestAccountResults: c<List<UnivSpeedTestResult>> = c.h()

    //For observing DataStore changes
    private var dataStoreChangeCancelable: Cancelable? = null
    private val _dataStoreChangeSubject: c<DataStoreItemChange<UnivSpeedTestResult>> = c.h()

    override fun observeDataChange(): u<DataStoreItemChange<UnivSpeedTestResult>> =
        _dataStoreChangeSubject

    override val allSpeedTestResults: u<List<UnivSpeedTestResult>>
        get() {
            return _speedTestAccountResults
                .distinctUntilChanged { old, new ->
                    isSameList(oldResults = old, newResults = new)
                }
        }

    private fun isSameList(
        oldResults: List<UnivSpeedTestResult>,
        newResults: List<UnivSpeedTestResult>
    ): Boolean {
        //An empty list always counts as a change so it is emitted
        if (newResults.isEmpty())
            return false

        // A size change always counts as new data, so adding or deleting a result is emitted even
        // before any ids are compared.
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
        // Same size with the same resultId and notes at every position means the list is dropped
        // as a duplicate. For example, [r1 "a"] after [r1 "a"] with only graph samples changed is
        // not emitted, but [r1 "b"] after [r1 "a"] is.
        return true
    }

    override fun getDownloadReadingsOfResult(resultGuid: String): D<List<GraphSample>> {
        return getSpeedTestResult(resultGuid)
            .x { result -> result.downloadGraphPoints }
            .N(io.reactivex.schedulers.a.a())
    }

    override fun getUploadReadingsOfResult(resultGuid: String): D<List<GraphSample>> {
        return getSpeedTestResult(resultGuid)
            .x { result ->
                result.uploadGraphPoints
            }
            .N(io.reactivex.schedulers.a.a())
    }

    override fun getSpeedTestResult(resultGuid: String): D<UnivSpeedTestResult> {
        return D.h { emitter ->
            dataStore.query(
                UnivSpeedTestResult::class.java,
                Where.matches(UnivSpeedTestResult.GUID.eq(resultGuid)),
                { items ->
                    if (items.hasNext()) {
                        // Only the first matching item is emitted, and any further matches for the
                        // guid are ignored.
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
                    a.a_4.a("Amplify: Error fetching the speed test result from datastore: $failure")
                    O2DevMetrics.alarm(failure)
                    emitter.onError(failure)
                }
            )
        }.N(io.reactivex.schedulers.a.a())
    }

    override fun clearRealTimeObservables() {
        stopRealTimeObservable()
        // An empty list is never treated as a duplicate by isSameList, so subscribers receive this
        // clear even if the last emitted list was already empty.
        _speedTestAccountResults.onNext(listOf())
    }

    override fun fetchSpeedTestResults(sort: QuerySortBy, predicate: QueryPredicate?) {

        // The previous observation is cancelled first so that two live queries never push
        // competing snapshots into the same result stream.
        stopRealTimeObservable()

        dataStore.observeQuery(
            UnivSpeedTestResult::class.java,
            ObserveQueryOptions(predicate, listOf(sort)),
            {
                this.cancelable = it
                a.a_4.j("Started observing DataStore")
            },
            { snapshot ->
                val list = snapshot.items
                // Each snapshot is re-sorted with the same sort that was passed to the query
                // before it is emitted.
                val sortedList = sort.sortAccountResults(list)
                _speedTestAccountResults.onNext(sortedList)
            },
            {
                // Errors are only logged and alarmed. Nothing is sent to the result stream, so
                // existing subscribers stay subscribed and keep the last list.
                a.a_4.c("Amplify: Error fetching speed test results from DataStore: $it")
                O2DevMetrics.alarm(it)
            },
            { a.a_4.j("Observation of DataStore completed") }
        )
    }

    /*
    One-off query of the results, newest first, optionally filtered by the predicate.
     */
    override fun getAllSpeedTestResultsForShare(predicate: QueryPredicate?): D<List<UnivSpeedTestResult>> {
        return D.h { emitter ->
            var queryOptions: QueryOptions = Where.sorted(UnivSpeedTestResult.DATE.descending())
            var list: List<UnivSpeedTestResult>

            // With a null predicate, every result is returned, sorted only by date with the newest
            // first.
            predicate?.let {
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
                    a.a_4.a("DataStore could not fetch results to share: $failure")
                    O2DevMetrics.alarm(failure)
                    emitter.onError(failure)
                }
            )
        }
    }

    /**
     * The numeric id is stored as text, so 42L is saved as "42".
     */
    override fun updateSpeedTestResultWithId(resultGuid: String, resultId: Long): b =
        getSpeedTestResult(resultGuid)
            .r { result ->
                saveSpeedTestResult(
                    result.copyOfBuilder()
                        .resultId(resultId.toString())
                        .build()
                )
            }
            .v()

    override fun saveNotesForResultId(resultGuid: String, notes: String): b =
        getSpeedTestResult(resultGuid)
            .r { result ->
                saveSpeedTestResult(
                    result.copyOfBuilder()
                        .notes(notes)
                        .build()
                )
            }
            .v()

    // Saves to the DataStore and emits the saved guid; on failure the all-zero guid is emitted instead.
    override fun saveSpeedTestResult(testResult: UnivSpeedTestResult): D<String> {
        // The failure path calls onSuccess rather than onError. Callers that chain on this save,
        // such as the update methods above, therefore complete even when the save fails.
        return D.h { entry ->
            dataStore.save(
                testResult,
                {
                    a.a_4.a("Amplify: Successfully saved the speed test result: ${it.item().id}")
                    entry.onSuccess(it.item().guid)
                },
                { failure ->
                    a.a_4.c("Amplify: Error saving the speed test result: $failure")
                    entry.onSuccess("00000000-0000-0000-0000-000000000000")
                    O2DevMetrics.alarm(failure)
                }
            )
        }.N(io.reactivex.schedulers.a.a())
    }

    /**
     * Completion does not depend on the delete outcome. Query and delete failures are only logged
     * and alarmed, and any error thrown while issuing the query is turned into completion.
     */
    override fun deleteSpeedTestResult(resultGuid: String): b =
        b.fromAction {
            dataStore.query(
                UnivSpeedTestResult::class.java,
                Where.matches(UnivSpeedTestResult.GUID.eq(resultGuid)),
                { items ->
                    if (items.hasNext()) {
                        // When no result matches the guid, nothing is deleted and nothing is
                        // logged.
                        val result = items.next()
                        dataStore.delete(result,
                            {
                                a.a_4.a("Amplify: Deleted a result: ${(it.item() as UnivSpeedTestResult).id}")
                            },
                            {
                                a.a_4.a("Amplify: Delete failed: $it")
                                O2DevMetrics.alarm(it)
                            })
                    }
                },
                { failure ->
                    a.a_4.a("Amplify: Delete query failed: $failure")
                    O2DevMetrics.alarm(failure)
                }
            )
        }.onErrorComplete().subscribeOn(io.reactivex.schedulers.a.a())

    /**
     * The reference is cleared after cancelling, so a second call does nothing and a later fetch
     * starts from no active observation.
     */
    private fun stopRealTimeObservable() {
        if (cancelable != null) {
            cancelable?.cancel()
            cancelable = null
        }
    }

    override fun startDatastoreChangeObserve() {
        dataStore.observe(
            UnivSpeedTestResult::class.java,
            {
                dataStoreChangeCancelable = it
                a.a_4.j("Started observing DataStore UnivSpeedTestResult changes")
            },
            { change ->
                a.a_4.a("Amplify: DataStore change observed: $change")
                // Every change is forwarded as-is, including graph sample updates that
                // allSpeedTestResults would filter out.
                _dataStoreChangeSubject.onNext(change)
            },
            { error ->
                a.a_4.c("Amplify: Error observing DataStore changes: $error")
                O2DevMetrics.alarm(error)
            },
            { a.a_4.j("Observation of DataStore changes completed") }
        )
    }

    override fun stopDatastoreChangeObserve() {
        // This does nothing when no change observation was started, and clearing the reference
        // keeps repeated calls from cancelling twice.
        dataStoreChangeCancelable?.cancel()
        dataStoreChangeCancelable = null
    }
}
