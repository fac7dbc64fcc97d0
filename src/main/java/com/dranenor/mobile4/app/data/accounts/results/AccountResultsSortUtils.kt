/*
 * Sorts a list of speed test results by the field and direction named in a QuerySortBy, and
 * returns a new list without changing the input. The sort key is first turned into a comparator
 * and then applied with a stable sort, so results with equal keys keep their input order.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.amplifyframework.core.model.query.QuerySortBy
import com.amplifyframework.datastore.generated.model.UnivSpeedTestResult

fun sortAccountResults(
    sort: QuerySortBy,
    inputList: List<UnivSpeedTestResult>
): List<UnivSpeedTestResult> {
    // Any QuerySortBy not matched below, such as one on another field, falls back to date
    // ascending.
    val compareRule = sort.getSortComparator()
    return inputList.sortedWith(compareRule)
}

private fun QuerySortBy.getSortComparator(): Comparator<UnivSpeedTestResult> {
    // Speeds are stored as strings and parsed to Long. A null or non-numeric value counts as -1,
    // so ascending order of "12", null and "0" gives null, "0", "12", and descending order puts it
    // last. Connection type compares by enum ordinal, so its order follows the declaration order
    // of the enum.
    return when (this) {
        // Sort by download speed, ascending
        UnivSpeedTestResult.DOWNLOAD_KBPS.ascending() -> Comparator { p0, p1 ->
            compareValues(p0.downloadKbps?.toLongOrNull() ?: -1, p1.downloadKbps?.toLongOrNull() ?: -1)
        }
        // Sort by download speed, descending
        UnivSpeedTestResult.DOWNLOAD_KBPS.descending() -> Comparator { p0, p1 ->
            compareValues(p1.downloadKbps?.toLongOrNull() ?: -1, p0.downloadKbps?.toLongOrNull() ?: -1)
        }

        // Sort by upload speed, ascending
        UnivSpeedTestResult.UPLOAD_KBPS.ascending() -> Comparator { p0, p1 ->
            compareValues(p0.uploadKbps?.toLongOrNull() ?: -1, p1.uploadKbps?.toLongOrNull() ?: -1)
        }
        // Sort by upload speed, descending
        UnivSpeedTestResult.UPLOAD_KBPS.descending() -> Comparator { p0, p1 ->
            compareValues(p1.uploadKbps?.toLongOrNull() ?: -1, p0.uploadKbps?.toLongOrNull() ?: -1)
        }
        // Sort by Date & Time Tested, ascending
        UnivSpeedTestResult.DATE.ascending() -> Comparator { p0, p1 ->
            compareValues(p0.date, p1.date)
        }

        // Sort by Date & Time Tested, descending
        UnivSpeedTestResult.DATE.descending() -> Comparator { p0, p1 ->
            compareValues(p1.date, p0.date)
        }

        // Sort by type, ascending
        UnivSpeedTestResult.CONNECTION_TYPE.ascending() -> Comparator { p0, p1 ->
            compareValues(p0.connectionType.ordinal, p1.connectionType.ordinal)
        }
        // Sort by type, descending
        UnivSpeedTestResult.CONNECTION_TYPE.descending() -> Comparator { p0, p1 ->
            compareValues(p1.connectionType.ordinal, p0.connectionType.ordinal)
        }
        // Default sorting
        else -> Comparator { p0, p1 ->
            compareValues(p0.date, p1.date)
        }
    }
}
