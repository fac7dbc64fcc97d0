/*
 * Events for stored results. Updated and Deleted identify a result by guid, Created carries the
 * whole result, and Cleared has no payload.
 */
package com.dranenor.mobile4.app.data.accounts.results

import com.dranenor.speedtestengine.SpeedTestResult

sealed class ResultChange {

    data class Updated constructor(val guid: String) : ResultChange()

    data class Deleted constructor(val guid: String) : ResultChange()

    object Cleared : ResultChange()

    data class Created constructor(val result: SpeedTestResult) : ResultChange()
}
