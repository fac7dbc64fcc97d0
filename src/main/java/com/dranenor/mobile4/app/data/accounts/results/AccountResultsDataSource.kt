package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.core.model.query.QuerySortBy
import com.amplifyframework.core.model.query.predicate.QueryPredicate
import com.amplifyframework.datastore.DataStoreItemChange
import com.amplifyframework.datastore.generated.model.GraphSample
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Store of account speed test results held as UnivSpeedTestResult records.
 */
interface AccountResultsDataSource {

    //region DataStore Methods

    fun saveSpeedTestResult(speedTestResult: UnivSpeedTestResult): Single<String>

    // run a query (given sort type and optional query predicate)
    fun fetchSpeedTestResults(sortType: QuerySortBy, searchQuery: QueryPredicate? = null)

    val allSpeedTestResults: Observable<List<UnivSpeedTestResult>>

    // get results for share intent
    fun getAllSpeedTestResultsForShare(query: QueryPredicate? = null): Single<List<UnivSpeedTestResult>>

    fun getSpeedTestResult(guid: String): Single<UnivSpeedTestResult>

    // set the result id the server gave this result
    fun updateSpeedTestResultWithId(guid: String, resultId: Long): Completable

    // delete from dataStore
    fun deleteSpeedTestResult(guid: String): Completable

    // update notes
    fun saveNotesForResultId(guid: String, note: String): Completable

    fun getDownloadReadingsOfResult(guid: String): Single<List<GraphSample>>

    // observe changes to stored results
    fun observeDataChange(): Observable<DataStoreItemChange<UnivSpeedTestResult>>

    //endregion

    fun clearRealTimeObservables()

    /**
     * Starts forwarding every stored change to observeDataChange.
     */
    fun startDatastoreChangeObserve()

    /**
     * Stops forwarding stored changes (when the store goes away or the app is hidden).
     */
    fun stopDatastoreChangeObserve()

    fun getUploadReadingsOfResult(guid: String): Single<List<GraphSample>>
}
