package com.dranenor.speedtestengine.reporting.models

import java.util.Date

/**
 * One event a report source recorded while a report was open (a service-state, display-info or
 * active-subscription change): when it happened, and its JSON form for the report's "events".
 */
interface ReportEntry : JsonConvertible {
    val date: Date
}
