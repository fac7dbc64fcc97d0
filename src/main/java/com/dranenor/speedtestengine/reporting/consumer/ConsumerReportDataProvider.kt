package com.dranenor.speedtestengine.reporting.consumer

import io.reactivex.o
import org.json.JSONObject

interface ConsumerReportDataProvider {
    /**
     * A null value means this provider adds nothing to the report.
     */
    val data: o<JSONObject>?
}
