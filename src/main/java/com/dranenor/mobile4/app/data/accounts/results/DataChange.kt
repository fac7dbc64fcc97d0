/*
 * Describes one change to speed test results: a new result, an update or deletion by guid, or
 * clearing all.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.dranenor.speedtestengine.SpeedTestResult

sealed class DataChange {
    data class Created(val result: SpeedTestResult) : DataChange()
    data class Updated(val guid: String) : DataChange()
    data class Deleted(val guid: String) : DataChange()
    object DeleteAll : DataChange()
}
