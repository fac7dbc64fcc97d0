package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.core.model.query.QuerySortBy
import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.datastore.DataStoreItemChange
import com.amplifyframework.datastore.generated.model.GraphSample
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult
import io.reactivex.B
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Store of account speed test results held as UnivSpeedTestResult records.
 */
interface AccountResultsDataSource {

    //region DataStore Methods

    fun saveResult(speedTestResult: UnivSpeedTestResult): B<String>

    // run a query (given sort type and optional query predicate)
    fun fetchSpeedTestResults(sortType: QuerySortBy, searchQuery: QueryPredicate? = null)

    fun observeSpeedTestResults(): Observable<List<UnivSpeedTestResult>>

    // get results for share intent
    fun getAllSpeedTestResultsForShare(query: QueryPredicate? = null): B<List<UnivSpeedTestResult>>

    fun getSpeedTestResult(guid: String): B<UnivSpeedTestResult>

    // set the time for this result
    fun setResultTime(guid: String, time: Long): Completable

    // delete from dataStore
    fun deleteResult(guid: String): Completable

    // update notes
    fun updateNotes(guid: String, note: String): Completable

    fun getGraphSamples(guid: String): B<List<GraphSample>>

    // observe changes to stored results
    fun observeResultChanges(): Observable<DataStoreItemChange<UnivSpeedTestResult>>

    //endregion

    fun resetSync()

    /**
     * responsible for dumping all results from dataStore.
     */
    fun clearResults()

    /**
     * AccountSignOutHandler calls this during sign-out.
     */
    fun clearAll()

    fun getGraphSamplesByGuid(guid: String): B<List<GraphSample>>
}
