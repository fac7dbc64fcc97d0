/*
 * Sorts datastore speed-test records in memory to match a QuerySortBy. It supports download speed,
 * upload speed, date and connection type, each ascending or descending. Any other sort falls back
 * to ascending date.
 */
@file:JvmName("ResultSorter")

package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.core.model.query.QuerySortBy
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult

/**
 * The when branches match `by` using equals against descriptors built from the model's field keys.
 * Because `field` is DOWNLOAD_KBPS, the first two branches cover download speed.
 */
private fun createComparator(by: QuerySortBy): Comparator<UnivSpeedTestResult> {
    val field = UnivSpeedTestResult.DOWNLOAD_KBPS
    return when (by) {
        field.ascending() ->
            compareBy<UnivSpeedTestResult> {
                // A missing or unparseable speed counts as -1, so in ascending order it comes
                // before every real speed of 0 or more.
                it.downloadKbps?.toLongOrNull() ?: -1L
            }
        field.descending() ->
            compareByDescending<UnivSpeedTestResult> {
                it.downloadKbps?.toLongOrNull() ?: -1L
            }
        UnivSpeedTestResult.UPLOAD_KBPS.ascending() ->
            compareBy<UnivSpeedTestResult> {
                it.uploadKbps?.toLongOrNull() ?: -1L
            }
        UnivSpeedTestResult.UPLOAD_KBPS.descending() ->
            compareByDescending<UnivSpeedTestResult> {
                it.uploadKbps?.toLongOrNull() ?: -1L
            }
        UnivSpeedTestResult.DATE.ascending() ->
            compareBy<UnivSpeedTestResult> {
                it.date
            }
        UnivSpeedTestResult.DATE.descending() ->
            compareByDescending<UnivSpeedTestResult> {
                it.date
            }
        UnivSpeedTestResult.CONNECTION_TYPE.ascending() ->
            compareBy<UnivSpeedTestResult> {
                // This sorts by the enum's declaration order, not by its name.
                it.connectionType.ordinal
            }
        UnivSpeedTestResult.CONNECTION_TYPE.descending() ->
            compareByDescending<UnivSpeedTestResult> {
                it.connectionType.ordinal
            }
        else ->
            compareBy<UnivSpeedTestResult> {
                it.date
            }
    }
}

/**
 * sortedWith gives a new list and leaves inputList unchanged. The sort is stable, so records that
 * compare equal keep their input order.
 */
fun sortResults(
    sort: QuerySortBy,
    inputList: List<UnivSpeedTestResult>
): List<UnivSpeedTestResult> {

    return inputList.sortedWith(createComparator(sort))
}
