/*
 * Wraps an already serialized JSON string as a report payload and returns it unchanged from
 * toJson.
 */
package com.dranenor.mobile4.app.data

import com.dranenor.speedtestengine.reporting.models.JsonConvertible
import com.dranenor.speedtestengine.reporting.models.ReportBase

internal class JsonReport(private val jsonStr: String) : ReportBase(), JsonConvertible {
    override fun toJson() = jsonStr
}
